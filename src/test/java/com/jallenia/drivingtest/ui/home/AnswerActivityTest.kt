/*
 * Exercises the answering screen in practice, multiple choice, skill unlocks and the timed exam.
 * start lets AnswerActivity's own startActivity helper build the intent on a plain host, then
 * builds AnswerActivity from that recorded intent, so the extras are exactly what the helper
 * sends. Each question is an AnswerFragment found by its pager tag. Because the main looper is
 * paused, every tap is followed by idleFor so delayed reactions run before the assertions.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.adapter.SbjMenuItemAdapter
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PracticeKeys
import unnamed.UserSession
import java.time.Duration

/** AnswerActivity started as ClassifyTestActivity starts it: a practice key, question ids, STAGE1. */
@RunWith(RobolectricTestRunner::class)
class AnswerActivityTest {
    /**
     * Questions are started under this stage, and every UserSession read below uses the same
     * stage.
     */
    private val stage = StageEnum.STAGE1
    /**
     * Advances the paused main looper's clock by ms and runs everything due by then. The 50 ms
     * default covers immediate posts.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(type: ExamTypeEnum, vararg ids: Int): AnswerActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AnswerActivity.startActivity(host, type, PracticeKeys.buildKey(7, 1, stage.subject, 1), ArrayList(ids.toList()), stage)
        return Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { idle() }
    }

    /**
     * Finds the fragment tagged f plus the current item. The cast fails if that page is not an
     * AnswerFragment.
     */
    private fun AnswerActivity.page() = supportFragmentManager
        .findFragmentByTag("f${mDataBinding.viewPager.currentItem}") as AnswerFragment

    private fun RecyclerView.tap(i: Int) {
        // The !! fails if the row is not laid out, so callers tap only rows already on screen.
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    /** Taps option [i] of the current question and waits for the page's reaction. */
    private fun AnswerActivity.answer(i: Int) {
        page().mDataBinding.rvAnswer.tap(i)
        // The 600 ms wait, longer than the default, gives the page time for its delayed reaction,
        // such as turning to the next question.
        idle(600)
    }

    @Test
    fun rightMovesOnWrongShowsTheAnswerAndIsRecordedAndTheMenuJumps() {
        val a = start(ExamTypeEnum.LIAN_XI, 101, 103, 403)
        assertTrue(a.page().mDataBinding.tvTitle.text.startsWith("判断题\n\n驾驶机动车"))
        // Option 0 on question 101 is right and moves to page 1. Option 0 on 103 is wrong, so the
        // page stays and shows the result panel with answer C and choice A.
        a.answer(0)
        assertEquals(1, a.mDataBinding.viewPager.currentItem)
        a.answer(0)
        val b = a.page().mDataBinding
        assertEquals(1, a.mDataBinding.viewPager.currentItem)
        assertEquals(listOf("回答错误", "答案：C", "您选择：A"), listOf(b.tvAnswerResult, b.tvRightAnswer, b.tvMyAnswer).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.clAnswerResult.visibility)
        // Only 103 is listed as wrong, and the records map each answered id to whether it was
        // right.
        assertEquals(listOf(103), UserSession.getWrongIds(stage))
        assertEquals(mapOf(101 to true, 103 to false), UserSession.getAnswerRecords(stage).mapValues { it.value.right })
        a.mDataBinding.tvCollect.performClick()
        // Collecting acts on the shown question, 103, and the button text changes with it.
        assertEquals(listOf(103) to "已收藏", UserSession.getCollectIds(stage) to a.mDataBinding.tvCollect.text.toString())

        a.mDataBinding.tvProgress.performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        idle()
        // Statuses follow the questions in order: 101 right gives 1, 103 wrong gives 2 and the
        // unanswered 403 gives 0. Each status gives its cell its own number colour.
        assertEquals(listOf(1, 2, 0), (menu.adapter as SbjMenuItemAdapter).data.map { it.status })
        val cell = { i: Int -> menu.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_number) }
        assertEquals(listOf(0xFF21C17C, 0xFF2984FF, 0xFFC1C1C1).map { it.toInt() }, (0..2).map { cell(it).currentTextColor })
        menu.tap(2)
        idle()
        assertEquals(2, a.mDataBinding.viewPager.currentItem)
    }

    @Test
    fun multipleChoiceNeedsTwoPicksBeforeItsConfirmSubmits() {
        val a = start(ExamTypeEnum.LIAN_XI, 101, 103, 403)
        // Jumping without smooth scroll lands directly on 403, a multiple-choice question with a
        // confirm button.
        a.mDataBinding.viewPager.setCurrentItem(2, false)
        idle()
        val b = a.page().mDataBinding
        assertEquals(View.VISIBLE, b.tvSure.visibility)
        b.rvAnswer.tap(0)
        // With a single pick, confirm only shows a toast and records nothing for 403.
        b.tvSure.performClick()
        assertEquals("请至少选择两项", ShadowToast.getTextOfLatestToast())
        assertNull(UserSession.getAnswerRecords(stage)[403])
        b.rvAnswer.tap(1)
        b.rvAnswer.tap(3)
        // After taps on options 1 and 3 as well, confirming grades the answer right and records
        // it.
        b.tvSure.performClick()
        assertEquals("回答正确", b.tvAnswerResult.text.toString())
        assertEquals(true, UserSession.getAnswerRecords(stage)[403]?.right)
    }

    @Test
    fun theSixthSkillUnlockOfANonVipShowsTheVipDialog() {
        val a = start(ExamTypeEnum.LIAN_XI, 101, 103)
        val b = a.page().mDataBinding
        // Each of the five cover taps shows the dialog holding gif_iv. After five, the used count
        // is 5 and the counter reads zero remaining.
        repeat(5) {
            b.llSkillsCoverButton.performClick()
            assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.gif_iv))
        }
        assertEquals(listOf(5, "还剩余0次"), listOf(UserSession.getUsedUnlockCount(), b.tvUnlockCount.text.toString()))
        // The next unlock shows a dialog whose confirm button opens VipActivity.
        b.tvUnlockSkill.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_sure).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // With membership for the stage's subject, the unlock shows the gif dialog again and the
        // used count stays at 5.
        UserSession.setMemberInfoList(listOf(MemberInfo(stage.subject, null)))
        b.tvUnlockSkill.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.gif_iv))
        assertEquals(5, UserSession.getUsedUnlockCount())
    }

    @Test
    fun anExamIsScoredAndGradedOnSubmitAndWhenTimeRunsOut() {
        val a = start(ExamTypeEnum.KAO_SHI, 101, 102, 103)
        assertEquals("45:00", a.mDataBinding.tvTime.text.toString())
        a.answer(0)
        // Two answers turn the pager to the last question. Only one of the two answers counts as
        // right.
        a.answer(1)
        assertEquals(2, a.mDataBinding.viewPager.currentItem)
        a.mDataBinding.tvSubmit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        // 1 right out of 3 gives 100 × 1 / 3, shown as 33, and the exam is marked as failed.
        val result = ShadowDialog.getLatestDialog()
        assertEquals(listOf("考试不合格", "得分：33分", "答对：1题"),
            listOf(R.id.tv_title, R.id.text1, R.id.text2).map { result.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(33), UserSession.getGrades(stage).map { it.score })

        start(ExamTypeEnum.KAO_SHI, 101, 102, 103)
        // Idling 45 minutes plus one second runs the new exam's timer out. That saves a second
        // grade of 0 with using_time 2700, which is 45 × 60. The submitted exam's using_time reads
        // 1.
        idle(45 * 60 * 1000L + 1000)
        assertEquals(listOf(33 to 1, 0 to 2700), UserSession.getGrades(stage).map { it.score to it.using_time })
    }
}
