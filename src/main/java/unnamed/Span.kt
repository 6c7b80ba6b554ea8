package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Styled text built in blocks. A block's style (colour, size in px, "line-through"/"underline",
 * click) covers all the text appended in it; inner blocks keep their own style on top.
 */
class SpanDsl : SpannableStringBuilder() {
    var textColor: Int? = null
    var textSize: Int? = null
    var textDecorationLine: String? = null
    private var click: (() -> Unit)? = null

    fun setColor(c: Int) { textColor = c }
    fun setClick(f: () -> Unit) { click = f }
    fun build(): CharSequence = this

    fun span(s: CharSequence, block: SpanDsl.() -> Unit = {}) = nest { append(s); block() }
    /** With a block: a nested part in colour [c]; without: colours the current block. */
    fun color(c: Int, block: (SpanDsl.() -> Unit)? = null) { if (block == null) textColor = c else nest { textColor = c; block() } }
    fun textLine(s: CharSequence, onClick: () -> Unit) = span(s) { textDecorationLine = "underline"; click = onClick }

    private fun nest(block: SpanDsl.() -> Unit) = apply {
        val c = SpanDsl().apply(block)
        val s = length
        append(c.toString())
        fun set(what: Any) = setSpan(what, s, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        c.textColor?.let { set(ForegroundColorSpan(it)) }
        c.textSize?.let { set(AbsoluteSizeSpan(it)) }
        when (c.textDecorationLine) { "line-through" -> set(StrikethroughSpan()); "underline" -> set(UnderlineSpan()) }
        c.click?.let { f -> set(object : ClickableSpan() {
            override fun onClick(v: View) = f()
            override fun updateDrawState(ds: TextPaint) {}
        }) }
        TextUtils.copySpansFrom(c, 0, c.length, null, this, s)
    }
}

fun span(block: SpanDsl.() -> Unit) = SpanDsl().apply(block)
fun SpanDsl.text(s: CharSequence, block: SpanDsl.() -> Unit = {}) = span(s, block)
