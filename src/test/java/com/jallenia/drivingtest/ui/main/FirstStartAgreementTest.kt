/*
 * The privacy-agreement dialog appears on MainActivity's first start; accepting it dismisses it
 * within 700 ms, and a later start shows no new dialog.
 */
package com.jallenia.drivingtest.ui.main

import android.os.Looper
import android.view.View
import com.cszsdrivingtest.note.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstStartAgreementTest {
    @Test fun firstStartAsksForTheAgreementAndALaterStartDoesNot() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.tv_not_allow))
        dialog.findViewById<View>(R.id.ll_allow).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertFalse(dialog.isShowing)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The latest dialog is still the same object, so the second start opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
