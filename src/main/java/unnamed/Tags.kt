package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.obsadex.drivingtest.databinding.ItemTagBinding

enum class TagType { TEXT }

/** A tag drawn before a text: its words, text size (sp), paddings, colours and corner radius (px). */
class TagStyle(val type: TagType) {
    var text: String? = null
    var textSize = 12f
    var textHorizontalPadding = 0
    var textVerticalPadding = 0
    var textColor = 0
    var backgroundColor = 0
    var radius = 0
}

/** A text view that draws tags before its text, each after those added before it. */
class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private class TagSpan(d: BitmapDrawable) : ImageSpan(d, ALIGN_BASELINE)

    /** Adds [tag] after the tags already shown; the tag's words stand under its picture. */
    fun addTag(tag: TagStyle) {
        val words = tag.text.orEmpty().ifEmpty { return }
        val v = ItemTagBinding.inflate(LayoutInflater.from(context)).tvTag.apply {
            text = words
            textSize = tag.textSize
            setTextColor(tag.textColor)
            setPadding(tag.textHorizontalPadding, tag.textVerticalPadding, tag.textHorizontalPadding, tag.textVerticalPadding)
            background = GradientDrawable().apply { setColor(tag.backgroundColor); cornerRadius = tag.radius.toFloat() }
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(v.measuredWidth.coerceAtLeast(1), v.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        val picture = BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, bitmap.width, bitmap.height) }
        val sb = SpannableStringBuilder(text)
        val at = sb.getSpans(0, sb.length, TagSpan::class.java).maxOfOrNull { sb.getSpanEnd(it) } ?: 0
        sb.insert(at, words)
        sb.setSpan(TagSpan(picture), at, at + words.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = sb
    }
}
