/*
 * Shows text cut to a set number of lines with a coloured " ...more" suffix, and animates its
 * height open or shut when clicked. setText keeps the full text and adds #/@ token spans.
 * onPreDraw sets clickability and re-cuts the text while collapsed. onClick runs a ValueAnimator
 * from the current height to the target from animateTo. The animator's listener swaps maxLines and
 * the text at start and end. Collapsed state is read from maxLines, not from a flag.
 */
package com.prinono.fruitlabapp.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.prinono.fruitlabapp.R
import java.util.regex.Pattern
import timber.log.Timber

class ExpandableTextView : AppCompatTextView, View.OnClickListener {

    private var mAnimator: ValueAnimator? = null
    /**
     * Full text from the last setText; deEllipsize restores it because the cut text is set without
     * replacing it.
     */
    private var mOriginalText: CharSequence? = null
    /**
     * Line count kept when collapsed, default 1; layout lines are indexed as collapseMaxLine - 1.
     */
    private var collapseMaxLine = 1
    private var spanClickListener: PatternEditableBuilder.SpannableClickedListener? = null
    /**
     * True while the running animation collapses; only then does onAnimationEnd re-cut the text,
     * and animatorReverse flips it.
     */
    private var isCollapsing = false

    companion object {
        private const val POSTFIX = " ...more\n"
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * With no AttributeSet, collapseMaxLine stays 1; the TypedArray is recycled in finally even if
     * reading fails.
     */
    private fun init(attributeSet: AttributeSet? = null) {
        setOnClickListener(this)

        initAnimator()

        attributeSet?.apply {
            context?.theme?.apply {
                val typedArray = obtainStyledAttributes(
                    attributeSet,
                    R.styleable.ExpandableTextView,
                    styleAttribute,
                    styleAttribute
                )
                typedArray?.apply {
                    collapseMaxLine = try {
                        typedArray.getInteger(0, 1)
                    } finally {
                        typedArray.recycle()
                    }
                }
            }
        }
    }

    private fun initAnimator() {

        // onClick replaces the -1 values before each start; every frame writes the value as the
        // layout height.
        mAnimator = ValueAnimator.ofInt(-1, -1).setDuration(450)

        mAnimator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                updateHeight(animator.animatedValue as Int)
            }
        }

        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            // When expanding, the line limit and full text are restored before the first frame, so
            // the text can fill the growing height.
            override fun onAnimationStart(animation: Animator) {
                if (isCollapsed) {
                    isCollapsing = false
                    maxLines = Int.MAX_VALUE
                    deEllipsize()
                } else {
                    isCollapsing = true
                }
            }

            // Only a finished collapse reapplies the limit and suffix; either way the height
            // returns to WRAP_CONTENT.
            override fun onAnimationEnd(animation: Animator) {
                if (!isCollapsed && isCollapsing) {
                    maxLines = collapseMaxLine
                    ellipsizeColored()
                    Timber.i("OnAnimationEnd")
                    isCollapsing = false
                }
                setWrapContent()
            }
        })
    }

    /**
     * Keeps the full text and passes tokens starting with # or @ to PatternEditableBuilder with a
     * colour and spanClickListener. LinkMovementMethod lets those spans receive touches. The
     * listener used is the one held at this call, so setSpanClickListener must run first.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        mOriginalText = text
        val builder = PatternEditableBuilder()
        val spanText =
            builder.addPattern(
                Pattern.compile("[#@][A-Za-z0-9_.-]+"),
                ContextCompat.getColor(context, R.color.captionGray2), spanClickListener
            )
                .build(text)
        movementMethod = LinkMovementMethod.getInstance()

        super.setText(spanText, type)
    }

    // Cuts the text after the last collapsed line and appends the coloured POSTFIX.
    internal fun ellipsizeColored() {
        // Needs a laid-out layout. Lines shorter than 18 characters swap their last character for
        // the 9-character POSTFIX; longer lines are cut back so POSTFIX fits inside them.
        var endLineIndex = layout.getLineEnd(collapseMaxLine - 1)
        val currentText = text
        val currentLineStart = layout.getLineStart(collapseMaxLine - 1)
        val lineLength = endLineIndex - currentLineStart
        val fullText = SpannableStringBuilder(currentText)
        try {
            val spannable: SpannableStringBuilder
            if (lineLength < 18) {
                spannable = SpannableStringBuilder(
                    fullText.subSequence(
                        0,
                        endLineIndex
                    )
                )
                Timber.i("Condition Triggered. $spannable")
                // If an earlier pass already added POSTFIX, the text is set unchanged, so repeated
                // onPreDraw calls do not append it twice.
                if (spannable.subSequence(currentLineStart, endLineIndex).toString().contains(POSTFIX)) {
                    setTextNoCaching(spannable)
                    return
                }
                Timber.i("Condition Not Returned. $spannable")
                // Example: a line end of 40 swaps character 39 for POSTFIX, giving length 48, and
                // the span colours 39..48.
                spannable.replace(
                    endLineIndex - 1,
                    endLineIndex, POSTFIX
                )
                endLineIndex = spannable.length
            } else {
                // Example: a line end of 100 becomes 91; characters 0..91 are kept, 82..91 become
                // POSTFIX, and the span colours 82..91.
                endLineIndex -= POSTFIX.length
                spannable = SpannableStringBuilder(
                    fullText.subSequence(
                        0,
                        endLineIndex
                    )
                )

                spannable.replace(
                    endLineIndex - POSTFIX.length,
                    endLineIndex, POSTFIX
                )
            }
            val foregroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.captionGray2
                )
            )
            spannable.setSpan(
                foregroundColorSpan, endLineIndex - POSTFIX.length,
                endLineIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Timber.i("New Spannable -> $spannable")
            setTextNoCaching(spannable)
        } catch (e: IndexOutOfBoundsException) {
            Timber.i("Exception : ${e.printStackTrace()}")
        }
    }

    internal fun deEllipsize() = super.setText(mOriginalText)

    /**
     * Skips the override, so mOriginalText keeps the full text and no spans are rebuilt over the
     * cut copy.
     */
    private fun setTextNoCaching(text: CharSequence) {
        super.setText(text, BufferType.NORMAL)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * Text that fits in collapseMaxLine lines is not clickable and is shown in full unless
     * collapsed. Longer text is clickable and, while collapsed and not animating, is re-cut before
     * each draw.
     */
    override fun onPreDraw(): Boolean {
        if (lineCount <= collapseMaxLine) {
            if (isCollapsed) {
                return true
            } else {
                deEllipsize()
                isClickable = false
            }
        } else {
            isClickable = true
            if (!mAnimator?.isRunning!!)
                if (isCollapsed) {
                    ellipsizeColored()
                }
        }

        Timber.i("onLayout Is Clickable ? $isClickable")
        return super.onPreDraw()
    }

    /**
     * A click during a run reverses it; otherwise the full text is restored before the target
     * height is computed.
     */
    override fun onClick(v: View?) {
        Timber.i("Is Clickable ? $isClickable")
        if (!isClickable) {
            return
        }

        if (mAnimator?.isRunning == true) {
            animatorReverse()
        } else if (mAnimator != null) {

            deEllipsize()

            val animateTo = animateTo()
            val currentHeight = height

            mAnimator?.apply {
                setIntValues(currentHeight, animateTo)
                animatorStart()
            }
        }
    }

    private fun animatorReverse() {
        Timber.i("Animation Reverse")
        isCollapsing = isCollapsing.not()
        mAnimator?.reverse()
    }

    private fun animatorStart() {
        Timber.i("Animate Start")
        mAnimator?.start()
    }

    /**
     * Collapsed: full layout height plus compound padding. Expanded: bottom of line
     * collapseMaxLine - 1 plus bottom paddings, e.g. 80 + 0 + 8 + 8 = 96. An out-of-range line
     * gives 0.
     */
    private fun animateTo(): Int {
        val maxHeight: Int
        if (isCollapsed) {
            maxHeight = layout.height + paddingHeight
        } else {
            try {
                val heightToLineEnd =
                    layout.getLineBottom(collapseMaxLine - 1) + layout.bottomPadding

                maxHeight = heightToLineEnd + paddingHeight
            } catch (e: IndexOutOfBoundsException) {
                return 0
            }
        }
        return maxHeight
    }

    private val paddingHeight: Int
        private get() = compoundPaddingBottom + compoundPaddingTop

    /**
     * Any maxLines value other than Int.MAX_VALUE counts as collapsed.
     */
    internal val isCollapsed: Boolean
        get() = Int.MAX_VALUE != maxLines

    private fun updateHeight(animatedValue: Int) {
        val params = layoutParams
        params.height = animatedValue
        layoutParams = params
    }

    internal fun setWrapContent() {
        val params = layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = params
    }

    fun setSpanClickListener(spanClickListener: PatternEditableBuilder.SpannableClickedListener) {
        this.spanClickListener = spanClickListener
    }
}
