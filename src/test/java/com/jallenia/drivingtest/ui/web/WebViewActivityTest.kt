/*
 * Checks that a page opened from the main screen loads in WebViewActivity with exactly the address
 * passed to openWebPage.
 */
package com.jallenia.drivingtest.ui.web

import com.jallenia.drivingtest.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test fun loadsTheUrlItWasGiven() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openWebPage("https://docs.example/autoQuestion/yszc.html")
        // Builds the web screen from the intent MainActivity started, so the address travels in
        // that intent; the WebView's shadow records what it loaded.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://docs.example/autoQuestion/yszc.html", shadowOf(web.mDataBinding.webView).lastLoadedUrl)
    }
}
