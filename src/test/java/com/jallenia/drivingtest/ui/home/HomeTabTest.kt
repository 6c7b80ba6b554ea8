/*
 * Drives the home tab inside a fully set up MainActivity. start saves the privacy flag before
 * setup and drains the looper. The home fragment is found under tag tab0 and its pages under f
 * plus the index in its child fragment manager. page makes a page current so the lazy page sets
 * itself up. Navigation is checked by clicking, idling 600 ms and reading the next started intent.
 * comeBack pauses and resumes so pages read UserSession again after a test changes it.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.activity.ClassifyTestActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.activity.VipVideoDetailActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.melneno.activity.AgeCalculationActivity
import com.obsadex.drivingtest.databinding.FragmentDrivingLicenseBinding
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.talbetix.activity.BMILibActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import java.time.Duration

/** The home tab, as the launcher's MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Kept per test instance so comeBack pauses and resumes the same activity that setup started.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var main: MainActivity

    @Before fun start() {
        // Saved before setup, so the flag is already stored when MainActivity starts.
        MMKVUtil.save("agree_privacy", true)
        main = controller.setup().get()
        idle()
    }

    /**
     * With the 0 ms default, only work that is already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A getter, so each use looks the fragment up again.
     */
    private val home get() = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment

    /**
     * Lists the tab labels in tab order.
     */
    private fun tabs() = home.mDataBinding.tabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The page at [i], shown. */
    private fun page(i: Int): BaseLazyFragment<*, *> {
        // Making the page current is what lets a lazy page load. Before this, the f plus i
        // fragment may not be resumed.
        home.mDataBinding.viewPager2.currentItem = i
        idle()
        return home.childFragmentManager.findFragmentByTag("f$i") as BaseLazyFragment<*, *>
    }

    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The 600 ms wait lets a delayed start happen. nextStartedActivity is null when nothing
     * started, and the later screen read then fails.
     */
    private fun View.click(id: Int): Intent {
        findViewById<View>(id).performClick()
        idle(600)
        return shadowOf(main).nextStartedActivity
    }

    /**
     * component!! fails for an implicit intent, which names no class.
     */
    private val Intent.screen get() = component!!.className

    /**
     * The first row of the page's main list, which holds the entries clicked below.
     */
    private fun subjectTop(i: Int) = (page(i).mDataBinding as FragmentSubjectBinding).rvMain.row(0)

    /** Back from another screen: the pages resume and read the user's state again. */
    private fun comeBack() {
        controller.pause().resume()
        idle()
    }

    @Test fun theTabsFollowTheCarType() {
        // The default car type gives five tabs. GOODS_TRAIN leaves three and changes the header
        // label.
        assertEquals(listOf("科目一", "科目二", "科目三", "科目四", "拿本"), tabs())
        UserSession.carType = CarTypeEnum.GOODS_TRAIN
        comeBack()
        assertEquals(listOf("科目一", "科目四", "拿本"), tabs())
        assertEquals("货车(A2/B2)", home.mDataBinding.tvCarType.text.toString())
        // There subject four is the second page, and the VIP plan opens on it.
        home.mDataBinding.viewPager2.currentItem = 1
        idle()
        // The fallback true means a missing IS_SBJ_ONE extra would fail the check.
        assertEquals(false, home.mDataBinding.root.click(R.id.tv_vip).getBooleanExtra("IS_SBJ_ONE", true))
    }

    @Test fun subjectOneEntriesOpenTheirScreens() {
        // One recorded answer before the resume makes the progress read 1 over the subject-one
        // bank size.
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 101, true)
        comeBack()
        val top = subjectTop(0)
        val ids = QuestionBankSource.questions(1).map { it.qid }
        assertEquals("1/${ids.size}", top.findViewById<TextView>(R.id.tv_sequential_progress).text.toString())
        val sequential = top.click(R.id.cpv_sequential)
        assertEquals(SequentialExerciseActivity::class.java.name, sequential.screen)
        // The sequential screen receives every subject-one id, in bank order, under ids.
        assertEquals(ids, sequential.getSerializableExtra("ids"))
        val screens = mapOf(
            R.id.cpv_mock_exam to MockExamActivity::class, R.id.ll_must_do to MustDoActivity::class, R.id.ll_classify to ClassifyTestActivity::class,
            R.id.ll_wrong_collect to WrongAndCollectActivity::class, R.id.ll_traffic_sign to TrafficSignActivity::class, R.id.ll_age_calculation to AgeCalculationActivity::class,
            R.id.ll_bmi to BMILibActivity::class, R.id.ll_vip_programme to VipProgrammeActivity::class, R.id.ll_random_questions to AnswerActivity::class
        )
        // Each entry is clicked on the same row and checked against the next intent started after
        // its click.
        screens.forEach { (id, screen) -> assertEquals(screen.java.name, top.click(id).screen) }
        // The 精选 entry needs the stage's VIP.
        val vip = top.click(R.id.ll_featured)
        // Without membership, the featured entry opens VipActivity and passes the stage as
        // stageEnum.
        assertEquals(VipActivity::class.java.name to StageEnum.STAGE1, vip.screen to vip.getSerializableExtra("stageEnum"))
        UserSession.setMemberInfoList(listOf(MemberInfo(StageEnum.STAGE1.subject, null)))
        // With subject-one membership, the same click opens AnswerActivity with key 2_0_1_1 and
        // all subject-one ids.
        val answer = top.click(R.id.ll_featured)
        assertEquals(AnswerActivity::class.java.name to "2_0_1_1", answer.screen to answer.getStringExtra("KEY"))
        assertEquals(ids, answer.getIntegerArrayListExtra("IDS"))
    }

    @Test fun withPayOffTheVipEntryOpensAfterTheRewardVideo() {
        // Turning pay off changes the programme label and lets the featured entry open
        // AnswerActivity without membership.
        ProjectConfig.config.isOpenPay = false
        comeBack()
        val top = subjectTop(0)
        assertEquals("专项训练", top.findViewById<TextView>(R.id.tv_vip_programme).text.toString())
        assertEquals(AnswerActivity::class.java.name, top.click(R.id.ll_featured).screen)
    }

    @Test fun subjectTwoTabsSwitchTheVideosAndAVideoOpensItsDetail() {
        val rv = (page(1).mDataBinding as FragmentSubjectBinding).rvMain
        // Looked up again on each call, because row 1 may be rebound after the tab switch.
        fun grid() = rv.row(1).findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        fun titles() = ((grid().adapter as com.chad.library.adapter.base.BaseQuickAdapter<SbjOneVideoBean, *>).data).map { it.title }
        assertEquals(listOf("倒车入库", "侧方停车", "坡道定点停车和起步", "直角转弯"), titles())
        rv.row(1).findViewById<View>(R.id.tv_tab2).performClick()
        idle()
        assertEquals(listOf("离合器控制技巧", "方向盘打法", "看点技巧"), titles())
        // The second video passes position 1. The fallback -1 makes a missing POSITION extra fail.
        val detail = grid().row(1).let { it.performClick(); idle(); shadowOf(main).nextStartedActivity }
        assertEquals(VipVideoDetailActivity::class.java.name to 1, detail.screen to detail.getIntExtra("POSITION", -1))
    }

    @Test fun theLicenceTabOpensItsPage() {
        // Index 4 is the licence tab in the default five-tab layout.
        val rv = (page(4).mDataBinding as FragmentDrivingLicenseBinding).recycleView
        rv.row(1).performClick()
        val web = shadowOf(main).nextStartedActivity
        // Row 1 opens the bundled license.html at its road anchor in WebViewActivity.
        assertEquals(WebViewActivity::class.java.name to "file:///android_asset/license.html#road", web.screen to web.getStringExtra("url"))
    }

    @Test fun aStudyStageEventTurnsToItsPageAndTheCityOpensTheCityChoice() {
        // Posting STAGE3 on the default bus turns the pager to index 2 once 500 ms have passed.
        EventBus.getDefault().post(StudyStageEvent(StageEnum.STAGE3))
        idle(500)
        assertEquals(2, home.mDataBinding.viewPager2.currentItem)
        assertEquals(ChooseCityActivity::class.java.name, home.mDataBinding.root.click(R.id.tv_location).screen)
    }
}
