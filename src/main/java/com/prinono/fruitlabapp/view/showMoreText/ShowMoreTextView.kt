/*
 * A TextView that cuts its text to a set number of lines or characters and appends a colored,
 * clickable "... more" suffix; tapping it restores the full text with a "... less" suffix that
 * collapses it again. setShowingLine or setShowingChar picks the mode, then the shared
 * SaveState.isCollapse flag decides between truncating on the next layout pass (addShowMore) and
 * showing the expanded text at once (showLessButton). Truncation runs in a one-shot global-layout
 * listener because line ends are known only after layout. mainText keeps the full text that
 * expanding restores. Every truncated or suffixed text is passed through getClickableUserName,
 * which turns mentions or @words into clickable spans.
 */
package com.prinono.fruitlabapp.view.showMoreText

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.comments.CommentMention

import timber.log.Timber

class ShowMoreTextView : AppCompatTextView {
    /**
     * True selects character-count truncation, false line-count; set by setShowingChar and
     * setShowingLine.
     */
    private var isCharEnable: Boolean = false
    /**
     * Full untruncated text that the "more" click restores; captured in onFinishInflate, in
     * setShowingLine/setShowingChar, and on the first layout pass.
     */
    private var mainText: String? = null
    /**
     * Limits the layout listener to capturing mainText once, so later runs triggered by
     * collapsing, when the text already ends with the less suffix, do not overwrite it.
     */
    private var isAlreadySet: Boolean = false
    private var showingChar: Int = 0
    private var showingLine = 1
    private var showMore = " more"
    private var showLess = " less"
    private val dotdot = "..."
    /**
     * Extra characters dropped in line mode on top of the suffix length before the suffix is
     * appended.
     */
    private val MAGIC_NUMBER = 5
    private var showMoreTextColor = Color.YELLOW
    private var showLessTextColor = Color.YELLOW

    private lateinit var onTagListener: (uid: String, isTagOnly: Boolean) -> Unit

    fun setListener(otl: (uid: String, isTagOnly: Boolean) -> Unit) {
        this.onTagListener = otl
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        mainText = text.toString()
        Timber.w("onFinishInflate " + mainText)
    }

    /**
     * Registers a global-layout listener that removes itself after one pass. Char mode: "Hello
     * wonderful world" with showingChar 5 becomes "Hello... more"; line mode trims the visible
     * lines as traced below; then the suffix is colored and made clickable.
     */
    private fun addShowMore() {
        val vto: ViewTreeObserver = viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val local = text.toString()
                if (!isAlreadySet) {
                    mainText = text.toString()
                    isAlreadySet = true
                }

                if (isCharEnable) {
                    // This check logs a stack trace and leaves the text untruncated.
                    if (showingChar >= local.length) {
                        try {
                            throw Exception("Character count cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }
                    var lessText = ""
                    try {

                        // A negative showingChar makes both substrings throw; the outer catch then
                        // leaves lessText empty.
                        try {
                            lessText = local.substring(0, showingChar) + dotdot + showMore
                        } catch (e: IndexOutOfBoundsException) {
                            lessText = local.substring(0, showingChar)

                        }
                        SaveState.isCollapse = true

                    } catch (e: IndexOutOfBoundsException) {
                    }
                    text = getClickableUserName(lessText, 0, SpannableString(lessText))
                } else {
                    // If the text already fits in showingLine lines, no suffix is added.
                    if (showingLine >= lineCount) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }
                    // Collect the text of the visible lines, line by line
                    var lineEndIndex = 0
                    var str = ""
                    // getLineEnd(i) is the offset just past line i, so the loop gathers local from
                    // 0 to the end of line showingLine - 1.
                    for (i in 0 until showingLine) {
                        val lineEnd = layout.getLineEnd(i)
                        str += local.substring(lineEndIndex, lineEnd)
                        lineEndIndex = lineEnd
                    }
                    var subText = ""
                    // Defaults give 3 + 5 + 5 = 13: a 40-character slice keeps 27 characters, then
                    // "... more" makes 35; a slice under 13 characters throws here, subText stays
                    // empty and only the suffix is shown.
                    try {
                        subText = str.substring(
                                0,
                                str.length - (dotdot.length + showMore.length + MAGIC_NUMBER)
                        )
                    } catch (e: StringIndexOutOfBoundsException) {
                    }
                    val lessText = subText + dotdot + showMore
                    SaveState.isCollapse = true
                    text = getClickableUserName(lessText, 0, SpannableString(lessText))
                }

                // Must follow the text assignment above, since it spans the tail of the current
                // text.
                setShowMoreColoringAndClickable()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Spans the last dotdot + showMore characters of the current text as clickable and colored;
     * the click lifts the line cap, restores mainText, marks the shared state expanded, then adds
     * the less suffix.
     */
    private fun setShowMoreColoringAndClickable() {
        val ss = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(p0: View) {
                maxLines = Integer.MAX_VALUE
                text = mainText
                Timber.w("expanded : $text")
                SaveState.isCollapse = false
                // Appends the less suffix to the mainText just assigned.
                showLessButton()
            }
        }
        ss.setSpan(
                clickableSpan,
                text.length - (dotdot.length + showMore.length),
                text.length,
                0
        )
        ss.setSpan(
                ForegroundColorSpan(showMoreTextColor),
                text.length - (dotdot.length + showMore.length),
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        movementMethod = LinkMovementMethod.getInstance()
        // The string is only used to locate mentions; spans are added onto ss itself, so the
        // coloring above is kept.
        setText(getClickableUserName(ss.toString(), 0, ss), TextView.BufferType.SPANNABLE)
    }

    /**
     * Appends "..." plus showLess to the current text and makes that tail clickable; the click
     * does not set SaveState.isCollapse itself, because addShowMore sets it to true when it
     * truncates.
     */
    private fun showLessButton() {
        val str = text.toString() + dotdot + showLess
        val ss = SpannableString(str)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(p0: View) {
                // Collapsing restores the line limit in line mode and runs the truncation again.
                if (!isCharEnable) maxLines = showingLine
                addShowMore()
            }
        }

        ss.setSpan(
                clickableSpan,
                str.length - (dotdot.length + showLess.length),
                str.length,
                0
        )
        ss.setSpan(
                ForegroundColorSpan(showLessTextColor),
                str.length - (dotdot.length + showLess.length),
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        movementMethod = LinkMovementMethod.getInstance()
        setText(getClickableUserName(ss.toString(), 0, ss), TextView.BufferType.SPANNABLE)
    }

    /**
     * 0 only logs a stack trace and changes nothing. Other values switch to line mode and cap
     * maxLines; the static SaveState.isCollapse then decides the shown state, so it follows the
     * last expand or collapse of any instance.
     */
    fun setShowingLine(lineNumber: Int) {
        if (lineNumber == 0) {
            try {
                throw Exception("Line Number cannot be 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            isCharEnable = false
            // mainText is read from the current text, so the text must be set before this call.
            mainText = text.toString()
            showingLine = lineNumber
            maxLines = lineNumber

            if (SaveState.isCollapse) {
                addShowMore()
            } else {
                // Expanded branch lifts the line cap and appends the less suffix without waiting
                // for layout.
                maxLines = Integer.MAX_VALUE
                showLessButton()
            }
        }
    }

    /**
     * Same as setShowingLine but for a character count; maxLines is left untouched in the
     * collapsed branch.
     */
    fun setShowingChar(character: Int) {
        if (character == 0) {
            try {
                throw Exception("Character length cannot be 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            isCharEnable = true
            mainText = text.toString()
            showingChar = character
            if (SaveState.isCollapse) {
                addShowMore()
            } else {
                maxLines = Integer.MAX_VALUE
                showLessButton()
            }
        }
    }

    /**
     * Suffix lengths feed the span index math, so set this before setShowingLine or
     * setShowingChar; it applies from the next truncation.
     */
    fun addShowMoreText(text: String) {
        showMore = text
    }

    fun addShowLessText(text: String) {
        showLess = text
    }

    /**
     * Takes a color value, not a resource id, as it goes straight into ForegroundColorSpan.
     */
    fun setShowMoreColor(color: Int) {
        showMoreTextColor = color
    }

    fun setShowLessTextColor(color: Int) {
        showLessTextColor = color
    }

    /**
     * Invoked with the tapped mention; taps are ignored while it is unset.
     */
    lateinit var onMentionsListener: (CommentMention) -> Unit
    var mentions: List<CommentMention?>? = null

    private fun getClickableUserName(
            cleanMsg: String,
            startIndex: Int = 0,
            spannable: SpannableString
    ): SpannableString {

        if (!mentions.isNullOrEmpty()) {
            mentions?.forEach {
                it?.let { notNullComment ->
                    addClickableMentions(cleanMsg, spannable, notNullComment)
                }
            }
            return spannable
        }
        var atIndex: Int
        var endIndex: Int
        try {
            atIndex = cleanMsg.indexOf('@', startIndex)
            // Computed before the atIndex check but only used when an '@' was found.
            endIndex = cleanMsg.indexOf(' ', atIndex)
            if (atIndex != -1) {
                // A mention with no following space runs to the end of the text.
                if (endIndex == -1) {
                    endIndex = cleanMsg.length
                }

                spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        atIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        context,
                                        R.color.yellow
                                )
                        ), atIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                // Excludes the '@', so the listener gets the bare word.
                val clickableUserName = cleanMsg.subSequence(atIndex + 1, endIndex)

                Timber.d("clickableUserName -- > $clickableUserName")

                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(v: View) {
                        Timber.d("ClickableSpan -- > $clickableUserName")
                        if (this@ShowMoreTextView::onTagListener.isInitialized) {
                            onTagListener.invoke(clickableUserName.toString(), false)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.yellow)
                    }
                }, atIndex + 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Each call handles one mention, so recursion depth grows with the number of
                // @words.
                if (cleanMsg.length > endIndex) {
                    getClickableUserName(cleanMsg, endIndex, spannable)
                }

            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return spannable
    }

    /**
     * Spans only the first occurrence of the mention text; a null or non-matching comment leaves
     * the spannable unchanged. Mentions whose type is "tag", in any case, are drawn green, others
     * yellow.
     */
    fun addClickableMentions(
            comment: String?,
            spannableComment: SpannableString,
            commentMention: CommentMention
    ): SpannableString {
        val commentMentionText = commentMention.text.toString()
        if (comment?.contains(commentMention.text.toString()) == true) {
            val start = comment.indexOf(commentMentionText)
            if (start != -1) {
                val end = start + commentMentionText.length

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(v: View) {
                        if (this@ShowMoreTextView::onMentionsListener.isInitialized) {
                            onMentionsListener.invoke(commentMention)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        if (!commentMention.type.isNullOrEmpty() && commentMention.type.equals("tag", true)
                        ) {
                            ds.color =
                                    ContextCompat.getColor(context, R.color.green)
                        } else {
                            ds.color =
                                    ContextCompat.getColor(context, R.color.yellow)

                        }

                    }
                }
                spannableComment.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableComment
    }

    companion object {
        private val TAG = ShowMoreTextView::class.java.name
    }
}
