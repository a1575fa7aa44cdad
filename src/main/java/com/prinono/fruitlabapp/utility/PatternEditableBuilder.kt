/*
 * Collects patterns with their colours and listeners; build then wraps the text and puts a
 * ClickableSpan on every match of each pattern, in the order the patterns were added.
 */
package com.prinono.fruitlabapp.utility

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.regex.Pattern

/**
 * Builds text in which every match of the added patterns is coloured and, with a listener,
 * clickable; the listener receives the matched text (e.g. "#tag" or "@name").
 */
class PatternEditableBuilder {

    interface SpannableClickedListener {
        fun onSpanClicked(text: String?)
    }

    private class SpannablePatternItem(
        val pattern: Pattern,
        val textColor: Int,
        val listener: SpannableClickedListener?
    )

    /**
     * Kept in insertion order, and all are applied on every build, so one builder can format many
     * texts.
     */
    private val patterns = ArrayList<SpannablePatternItem>()

    fun addPattern(pattern: Pattern, textColor: Int, listener: SpannableClickedListener?): PatternEditableBuilder {
        patterns.add(SpannablePatternItem(pattern, textColor, listener))
        return this
    }

    fun build(text: CharSequence?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        for (item in patterns) {
            // Spans leave the characters unchanged, so match offsets stay valid while spans are
            // added; where matches of two patterns overlap, both spans are set.
            val matcher = item.pattern.matcher(builder)
            while (matcher.find()) {
                val match = matcher.group()
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A null listener still colours the match, but a tap then does nothing;
                        // each span reports its own match, e.g. "#tag".
                        item.listener?.onSpanClicked(match)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = item.textColor
                        ds.isUnderlineText = false
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
