package com.jallenia.drivingtest.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Text of the util builders: each text() or styled() adds one span, which the style calls mark. */
class SpanBuilder(private val context: Context) : SpannableStringBuilder() {
    private var from = 0
    fun text(text: String) { from = length; append(text) }
    fun styled(text: String, style: SpanBuilder.() -> Unit) { text(text); style() }
    private fun mark(what: Any) = setSpan(what, from, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    fun color(color: Int) = mark(ForegroundColorSpan(color))
    fun color(color: String) = color(Color.parseColor(color))
    fun size(px: Int) = mark(AbsoluteSizeSpan(px))
    fun style(style: String) = mark(StyleSpan(if (style == "bold") Typeface.BOLD else Typeface.NORMAL))
    fun clickable(action: () -> Unit) = mark(object : ClickableSpan() { override fun onClick(widget: View) = action() })
    fun colorOf(@ColorRes id: Int) = ContextCompat.getColor(context, id)
}

fun sp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
