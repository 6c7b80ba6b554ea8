package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jallenia.base.config.AppInfo

// View visibility, sizes, drawables and compound drawables.
fun View.visible() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.invisible() { visibility = View.INVISIBLE }

fun dpToPx(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
val Int.dp get() = dpToPx(this)
object DimensionUtils {
    fun sp2px(sp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun drawableOf(@DrawableRes id: Int) = ContextCompat.getDrawable(AppInfo.app, id)

fun TextView.setIconDrawable(@DrawableRes id: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
fun TextView.clearIconDrawable() = setIconDrawable(0)
/** Puts the drawable after the text (the fold arrow of a list footer). */
object TextViewUtils { fun setDrawable(tv: TextView, @DrawableRes id: Int) = tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0) }
object TextStyleUtils { fun strikeThrough(tv: TextView) { tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG } }


/** Draws a laid-out view into a bitmap; null while it has no size. */
object ScreenshotHelper {
    fun captureView(v: View): Bitmap? = if (v.width <= 0 || v.height <= 0) null
        else Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
}
