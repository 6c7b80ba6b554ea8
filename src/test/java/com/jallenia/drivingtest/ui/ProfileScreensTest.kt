/*
 * Drives the city, car type and stage, person and settings screens. start builds each activity
 * from an explicit intent and then drains the main looper so posted work finishes before the
 * assertions. One anonymous subscriber on the default EventBus collects StudyStageEvent and
 * UserInfoChangeEvent posts into events, so tests can count what each screen broadcasts. Dialog
 * buttons are clicked on the most recently shown dialog.
 */
package com.jallenia.drivingtest.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

/** City choice, car type and stage, the person screen and settings, started as the home and mine tabs start them. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Keeps the collected events in arrival order. JUnit creates a new test instance for each
     * test, so every test starts with an empty list.
     */
    private val events = mutableListOf<Any>()
    private val listener = object {
        @Subscribe fun on(e: StudyStageEvent) { events += e }
        @Subscribe fun on(e: UserInfoChangeEvent) { events += e }
    }
    init { EventBus.getDefault().register(listener) }
    @After fun unregister() = EventBus.getDefault().unregister(listener)

    /**
     * The intent is built explicitly so the FROM_SELECT extra can be added when a test asks for
     * it.
     */
    private fun <T : Activity> start(cls: Class<T>, fromSelect: Boolean = false) = Robolectric.buildActivity(cls,
        Intent(RuntimeEnvironment.getApplication(), cls).apply { if (fromSelect) putExtra("FROM_SELECT", true) })
        .setup().get().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * findViewHolderForAdapterPosition only returns rows that are laid out, so the row is scrolled
     * to and the looper idled first. The !! fails the test if the row is still missing.
     */
    private fun RecyclerView.row(i: Int): View { scrollToPosition(i); idle(); return findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * Always acts on the latest dialog, so it must follow the click that opened the intended
     * dialog.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test fun searchNarrowsTheCitiesAndATapSavesOne() {
        val a = start(ChooseCityActivity::class.java)
        val rv = a.mDataBinding.recyclerView
        assertEquals(10, rv.adapter!!.itemCount)
        a.mDataBinding.etSearch.setText("S")
        // The search narrows the ten cities to three, and clearing it restores all ten.
        assertEquals(3, rv.adapter!!.itemCount)
        a.mDataBinding.etSearch.setText("")
        assertEquals(10, rv.adapter!!.itemCount)
        rv.row(0).performClick()
        assertEquals("北京", UserSession.getCity().name)
        // The first sync of a logged-out user offers login; closing that closes the screen.
        assertFalse(a.isFinishing)
        dialogClick(R.id.tv_close)
        assertTrue(a.isFinishing)
        // No dialog is closed this time, yet the screen finishes right after the pick.
        val b = start(ChooseCityActivity::class.java)
        b.mDataBinding.recyclerView.row(1).performClick()
        assertEquals("成都", UserSession.getCity().name)
        assertTrue(b.isFinishing)
    }

    @Test fun carTypeAndStageAreSavedAndOnlyTheHomeTabGetsTheStage() {
        val a = start(ConfigurationSelectionActivity::class.java)
        // Child 1 of the car-type row and stage row 3 are saved as GOODS_TRAIN and STAGE4.
        a.mDataBinding.llCarType.getChildAt(1).performClick()
        a.mDataBinding.recyclerView.row(3).performClick()
        a.mDataBinding.tvSure.performClick()
        assertEquals(CarTypeEnum.GOODS_TRAIN, UserSession.getCarType())
        assertEquals(StageEnum.STAGE4, UserSession.studyStage)
        // single() fails unless exactly one event was collected, so saving the car type and stage
        // together posts one StudyStageEvent and no UserInfoChangeEvent.
        assertEquals(StageEnum.STAGE4, (events.single() as StudyStageEvent).studyCarStageEnum)
        assertTrue(a.isFinishing)
        val b = start(ConfigurationSelectionActivity::class.java, fromSelect = true)
        // Reopened with FROM_SELECT, the screen shows the saved car type as selected.
        assertTrue(b.mDataBinding.llCarType.getChildAt(1).isSelected)
        b.mDataBinding.recyclerView.row(0).performClick()
        b.mDataBinding.tvSure.performClick()
        assertEquals(StageEnum.STAGE1, UserSession.studyStage)
        // Saving STAGE1 on this path adds no collected event, so the count stays at one.
        assertEquals(1, events.size)
    }

    @Test fun personRenamesRefusingAnEmptyNameAndLogsOut() {
        // A saved login gives the screen a nickname to edit and allows logout.
        UserSession.saveLogin("老王", null, null)
        val a = start(PersonActivity::class.java)
        a.mDataBinding.llNickname.performClick()
        val name = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_nickname)
        // Confirming with the field untouched shows the length hint toast and keeps the old name.
        dialogClick(R.id.tv_sure)
        assertEquals("请输入2-12位昵称", ShadowToast.getTextOfLatestToast())
        assertEquals("老王", UserSession.getNickName())
        name.setText("小李")
        dialogClick(R.id.tv_sure)
        assertEquals("小李", UserSession.getNickName())
        assertEquals("小李", a.mDataBinding.tvNickname.text.toString())
        a.mDataBinding.tvLogout.performClick()
        dialogClick(R.id.dialog_btn_sure)
        assertFalse(UserSession.isLogin())
        // events is never cleared within a test, so this counts every UserInfoChangeEvent since
        // the listener registered, including any from saveLogin.
        assertEquals(2, events.count { it is UserInfoChangeEvent })
        assertTrue(a.isFinishing)
    }

    @Test fun settingsOpenTheAgreementAndHideLogoutWhenLoggedOut() {
        val a = start(SetActivity::class.java)
        // Nothing logs in during this test, so the logout entry starts hidden.
        assertEquals(View.GONE, a.mDataBinding.tvLogout.visibility)
        a.mDataBinding.tvAgreement.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        // The agreement opens WebViewActivity with ProjectJsonConfig.serviceLink in its url extra.
        assertEquals(ProjectJsonConfig.serviceLink, next.getStringExtra("url"))
    }
}
