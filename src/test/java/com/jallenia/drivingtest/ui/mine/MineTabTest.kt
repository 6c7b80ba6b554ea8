/*
 * Tests for the 我的 tab (MineFragment) inside MainActivity. The controller stores agree_privacy in
 * MMKV before building, so the first-start agreement counts as accepted. The fragment is reached
 * by tapping its tab and found by the tag "tab1". Posting a UserInfoChangeEvent refreshes the
 * login and VIP state, and a pause/resume refreshes the statistics. Each tap is checked through
 * the next Intent MainActivity started.
 */
package com.jallenia.drivingtest.ui.mine

import android.os.Looper
import android.view.View
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.repository.bean.AnswerRecord
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.jallenia.drivingtest.ui.mine.activity.CompensateActivity
import com.jallenia.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.jallenia.drivingtest.ui.mine.activity.FeedbackActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.mine.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import java.time.Duration

/** The 我的 tab, opened as the launcher starts MainActivity and the user taps 我的. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * lazy runs the MMKV write and the build once, on first use, so the flag is stored before the
     * activity reads it.
     */
    private val controller by lazy {
        MMKVUtil.save("agree_privacy", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    private val main get() = controller.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun mine(): MineFragment {
        main.mDataBinding.tabMine.root.performClick()
        idle()
        // Each call taps the tab again and returns the fragment the manager holds under "tab1".
        return main.supportFragmentManager.findFragmentByTag("tab1") as MineFragment
    }
    private fun opened() = shadowOf(main).nextStartedActivity

    @Test fun loggedOutTapOpensLoginAndLoggedInTheProfile() {
        val mine = mine()
        val b = mine.mDataBinding
        assertTrue(main.mDataBinding.tabMine.root.isSelected)
        // When logged out, the name is empty and only the 点击登录 hint shows.
        assertEquals("" to "点击登录", b.tvNickName.text.toString() to b.tvNickName.hint.toString())
        b.ivAvatar.performClick()
        assertEquals(LoginActivity::class.java.name, opened().component!!.className)
        UserSession.saveLogin("小明", null, null)
        EventBus.getDefault().post(UserInfoChangeEvent())
        // Posting the event after saveLogin updates the name without restarting the screen.
        assertEquals("小明", b.tvNickName.text.toString())
        b.llNickName.performClick()
        assertEquals(PersonActivity::class.java.name, opened().component!!.className)
        // The other tab shows, and this page is kept for the way back.
        main.mDataBinding.tabHome.root.performClick()
        idle()
        assertTrue(mine.isHidden)
        // Switching tabs only hides this fragment; tapping 我的 again shows the same instance.
        assertSame(mine, mine())
        assertFalse(mine.isHidden)
    }

    @Test fun statisticsSwitchBetweenTotalAndThisWeek() {
        val b = mine().mDataBinding
        assertEquals("0" to "正确率0%", b.tvAnswerNum.text.toString() to b.tvAnswerTrueRate.text.toString())
        // One question answered wrong long ago, one right now, and a passed mock exam now.
        MMKVUtil.save("answers_1", mapOf(7 to AnswerRecord(false, 0L)))
        UserSession.saveAnswerRecord(StageEnum.STAGE4, 3, true)
        UserSession.addGrade(StageEnum.STAGE1, 95, 600)
        controller.pause().resume()
        fun shown() = listOf(b.tvAnswerNum, b.tvAnswerTrueRate, b.tvExamNum, b.tvExamPassRate).map { it.text.toString() }
        // Total view: 2 answers with 1 right gives 50%; 1 mock exam, passed, gives 100%.
        assertEquals(listOf("2", "正确率50%", "1", "及格率100%"), shown())
        b.tvSbj4.performClick()
        // This-week view: the record timed 0L drops out, leaving the one right answer, so 1 and
        // 100%. The exam taken now still counts.
        assertEquals(listOf("1", "正确率100%", "1", "及格率100%"), shown())
        b.tvSbj1.performClick()
        assertEquals("2", b.tvAnswerNum.text.toString())
    }

    @Test fun eachToolOpensItsScreen() {
        val rv = mine().mDataBinding.recycleView
        // The eight tools in adapter order; the first two both open WrongAndCollectActivity.
        val screens = listOf(WrongAndCollectActivity::class.java, WrongAndCollectActivity::class.java,
            AnswerInfoActivity::class.java, TranscriptsActivity::class.java, ThreeForcesTestActivity::class.java,
            FeedbackActivity::class.java, CompensateActivity::class.java, CustomerServiceActivity::class.java)
        assertEquals(screens.size, rv.adapter!!.itemCount)
        screens.forEachIndexed { i, screen ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val intent = opened()
            assertEquals(screen.name, intent.component!!.className)
            // The first tool opens the wrong list (IS_WRONG true) and the second the collected
            // list, both for STAGE1.
            if (i < 2) assertEquals((i == 0) to StageEnum.STAGE1, intent.getBooleanExtra("IS_WRONG", false) to intent.getSerializableExtra("STAGE_ENUM"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the host starts one screen once per 500 ms
        }
    }

    @Test fun settingsAndSwitchingTheBank() {
        val b = mine().mDataBinding
        b.ivSet.performClick()
        assertEquals(SetActivity::class.java.name, opened().component!!.className)
        b.tvSwitch.performClick()
        val intent = opened()
        assertEquals(ConfigurationSelectionActivity::class.java.name, intent.component!!.className)
        // Switching the bank opens the selection screen with FROM_SELECT true.
        assertTrue(intent.getBooleanExtra("FROM_SELECT", false))
    }

    @Test fun vipStateDrivesTheButtonBadgesAndAdAndPayOffHidesTheVipRows() {
        val b = mine().mDataBinding
        assertEquals("开通会员", b.tvOpenVip.text.toString())
        assertEquals(View.VISIBLE, b.flAd.visibility)
        b.tvOpenVip.performClick()
        assertEquals(VipActivity::class.java.name, opened().component!!.className)
        UserSession.saveLogin("小明", null, null)
        UserSession.setMemberInfoList(listOf(MemberInfo(StageEnum.STAGE4.subject, "2999-01-01 00:00:00")))
        EventBus.getDefault().post(UserInfoChangeEvent())
        // With subject-four membership, the button reads 会员续费 and the tip shows day 1.
        assertEquals("会员续费" to "陪伴您学车的第1天", b.tvOpenVip.text.toString() to b.tvTips.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE),
            listOf(b.ivVip1, b.ivVip2, b.ivVip3, b.ivVip4, b.flAd).map { it.visibility })
        ProjectConfig.config.isOpenPay = false
        EventBus.getDefault().post(UserInfoChangeEvent())
        // With pay off, the next event hides the VIP row ll3 and the VIP state icon.
        assertEquals(View.GONE to View.GONE, b.ll3.visibility to b.ivVipState.visibility)
    }
}
