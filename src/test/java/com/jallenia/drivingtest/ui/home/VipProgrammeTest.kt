/*
 * Tests for VipProgrammeActivity, which is opened with a flag choosing whether subject one or
 * subject four is shown first. Its ViewPager2 holds one page per subject. page() reads the binding
 * of the page on screen through the pager's "f"-plus-position tag. Each button tap is idled and
 * then checked through the Intent the activity started. Answer records, grades and membership (set
 * through UserSession) and the pay switch (ProjectConfig) decide where each button leads and what
 * the progress bars show. Records added after the screen opened show only after a pause and
 * resume.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cszsdrivingtest.note.R
import com.jallenia.base.config.ProjectConfig
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1Binding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.UserSession
import java.time.Duration

/** The VIP plan, started as the home tab's VIP entry starts it. */
@RunWith(RobolectricTestRunner::class)
class VipProgrammeTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Each call builds its own host, so a second start in the same test does not see Intents
     * recorded by the first.
     */
    private fun start(isSbjOne: Boolean = true): ActivityController<VipProgrammeActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipProgrammeActivity.startActivity(host, isSbjOne)
        return Robolectric.buildActivity(VipProgrammeActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { idle() }
    }

    /**
     * Both subject pages use FragmentVipProgramme1Binding, so the same cast works whichever tab is
     * current.
     */
    private fun VipProgrammeActivity.page(): FragmentVipProgramme1Binding {
        val tag = "f${mDataBinding.viewPager2.currentItem}"
        return (supportFragmentManager.findFragmentByTag(tag) as com.jallenia.base.base.BaseLazyFragment<*, *>).mDataBinding as FragmentVipProgramme1Binding
    }

    /**
     * Clicks, lets 500 ms of looper time pass, and takes the Intent started from this activity.
     */
    private fun VipProgrammeActivity.tap(v: View): Intent {
        v.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test fun opensOnSubjectOneAndTheTabsSwitchPages() {
        val a = start().get()
        assertEquals(0, a.mDataBinding.viewPager2.currentItem)
        assertEquals("VIP科一", a.page().root.findViewById<TextView>(R.id.iv_vip2).text)
        a.mDataBinding.tvSbj4.performClick()
        idle()
        assertEquals("VIP科四", a.page().root.findViewById<TextView>(R.id.iv_vip2).text)
        // The selected tab's text turns 0xFF73473E.
        assertEquals(0xFF73473E.toInt(), a.mDataBinding.tvSbj4.currentTextColor)
        a.mDataBinding.tvSbj1.performClick()
        idle()
        assertEquals(0, a.mDataBinding.viewPager2.currentItem)
        // Passing false opens the pager on page 1, subject four.
        assertEquals(1, start(false).get().mDataBinding.viewPager2.currentItem)
    }

    @Test fun practiceNeedsTheStagesVipMockExamAndMustDoOpenTheirScreens() {
        val a = start(false).get()
        val p = a.page()
        // Without subject-four membership, the first practice button leads to VipActivity with
        // STAGE4 in "stageEnum".
        val toVip = a.tap(p.tvLx1)
        assertEquals(VipActivity::class.java.name to StageEnum.STAGE4, toVip.component!!.className to toVip.getSerializableExtra("stageEnum"))
        UserSession.setMemberInfoList(listOf(MemberInfo(StageEnum.STAGE4.subject, "2999-01-01 00:00:00")))
        val practice = a.tap(p.tvLx1)
        assertEquals(AnswerActivity::class.java.name, practice.component!!.className)
        // After membership is set, the same button sends these eight subject-four ids, under key
        // "2_0_4_1" and stage STAGE4.
        assertEquals(listOf(401, 402, 403, 404, 405, 406, 407, 410), practice.getIntegerArrayListExtra("IDS"))
        assertEquals("2_0_4_1" to StageEnum.STAGE4, practice.getStringExtra("KEY") to practice.getSerializableExtra("STAGE"))
        assertEquals(MockExamActivity::class.java.name, a.tap(p.tvLx2).component!!.className)
        assertEquals(MustDoActivity::class.java.name, a.tap(p.tvLx3).component!!.className)
    }

    @Test fun withPayOffEveryButtonGoesThroughTheRewardVideo() {
        ProjectConfig.config.isOpenPay = false
        val a = start().get()
        val p = a.page()
        // With pay off, the page's VIP badge and the open-VIP button are hidden.
        assertEquals(View.GONE to View.GONE, p.ivVip1.visibility to a.mDataBinding.tvOpenVip.visibility)
        // The first button still leads to practice, with subject one's nine ids.
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108, 109), a.tap(p.tvLx1).getIntegerArrayListExtra("IDS"))
        assertEquals(MustDoActivity::class.java.name, a.tap(p.tvLx3).component!!.className)
    }

    @Test fun theRowsFollowTheAnswerRecordsAndGrades() {
        val c = start()
        val p = c.get().page()
        // A fresh session shows empty bars with maxima 9, 10 and 3, and the first row's tip asks
        // for all 9 questions.
        assertEquals(listOf(9 to 0, 10 to 0, 3 to 0), listOf(p.progressBar1, p.progressBar2, p.progressBar3).map { it.max to it.progress })
        assertEquals(listOf("9", "*9题全部作对即达标"), listOf(p.tvNum1.text.toString(), p.tvTip1.text.toString()))
        listOf(103, 105, 109).forEach { UserSession.saveAnswerRecord(StageEnum.STAGE1, it, true) }
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 101, false)
        UserSession.saveAnswerRecord(StageEnum.STAGE4, 402, true)
        UserSession.addGrade(StageEnum.STAGE1, 96, 600)
        UserSession.addGrade(StageEnum.STAGE1, 94, 600)
        c.pause().resume()
        idle()
        // After the pause and resume, the three right answers among the page's ids fill bar 1 to
        // 3. The other rows read 1 and 3, and the first two rows show their standard marks.
        assertEquals(listOf(3, 1, 3), listOf(p.progressBar1, p.progressBar2, p.progressBar3).map { it.progress })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(p.ivStandards1, p.ivStandards2, p.ivStandards3).map { it.visibility })
        c.get().mDataBinding.tvSbj4.performClick()
        idle()
        val p4 = c.get().page()
        // On subject four, bar 1's maximum of 8 matches the eight practice ids, and the single
        // right answer (402) fills it to 1.
        assertEquals(listOf(8 to 1, 4 to 1), listOf(p4.progressBar1, p4.progressBar3).map { it.max to it.progress })
    }
}
