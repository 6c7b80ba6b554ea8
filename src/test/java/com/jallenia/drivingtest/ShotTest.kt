/*
 * Starts whatever activity the package's launch intent names, renders its decor view into a bitmap
 * and writes it as a PNG. Native graphics mode makes the drawing produce real pixels. It then
 * checks the two tabs' labels and that a click moves the selection.
 */
package com.jallenia.drivingtest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.jallenia.drivingtest.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start: builds the manifest's launcher activity, resumes it and saves target/shot.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShotTest {
    @Test fun startOpensMainActivityWithItsTwoTabs() {
        val context = RuntimeEnvironment.getApplication()
        // The !! turns a manifest without a launcher activity, where this returns null, into an
        // immediate failure.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val v = a.window.decorView
        // The decor view's size after setup sets the bitmap's size. A zero width or height makes
        // createBitmap throw.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("target/shot.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val main = a as MainActivity
        val tabs = listOf(main.mDataBinding.tabHome, main.mDataBinding.tabMine)
        assertEquals(listOf("首页", "我的"), tabs.map { it.tvTab.text.toString() })
        // Exactly one tab is selected before and after the click, and the click moves the
        // selection to the second tab.
        assertEquals(listOf(true, false), tabs.map { it.root.isSelected })
        tabs[1].root.performClick()
        assertEquals(listOf(false, true), tabs.map { it.root.isSelected })
        assertTrue(File("target/shot.png").length() > 0)
    }
}
