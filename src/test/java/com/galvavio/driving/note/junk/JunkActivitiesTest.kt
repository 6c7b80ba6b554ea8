package com.galvavio.driving.note.junk

import android.app.Activity
import android.view.ViewGroup
import com.jallenia.junk.`R$layout`
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkActivitiesTest {
    private fun <T : Activity> layoutOf(cls: Class<T>): Int {
        val activity = Robolectric.buildActivity(cls).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(1, content.childCount)
        return content.getChildAt(0).sourceLayoutResId
    }

    @Test fun eachJunkActivityShowsItsLayout() {
        assertEquals(`R$layout`.dnt_com_galvavio_driving_note_abgdxpf145_activity_agsjxi8, layoutOf(JunkActivity::class.java))
        assertEquals(`R$layout`.dnt_com_galvavio_driving_note_abgdxpf145_activity_amqymwb48, layoutOf(JunkScreenActivity::class.java))
    }
}
