/*
 * Walks the 三力 flow: the introduction's list and start buttons, one practice answer, and a timed
 * exam through to its scores screen and retake. Screens start from a bare host activity, and the
 * intent each one starts is built into the next screen, so data travels as it does in the app. The
 * main looper is advanced by hand with idle, because the answer pages move on, reveal options and
 * show dialogs after delays. The idle lengths in the exam test are chosen to outlast those delays.
 */
package com.jallenia.drivingtest.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.jallenia.drivingtest.ui.home.fragment.SanLiKaoShiAnswerFragment
import com.jallenia.drivingtest.ui.home.fragment.SanLiLianXiAnswerFragment
import com.jallenia.drivingtest.ui.mine.activity.ThreeExamScoresActivity
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.time.Duration

/** The 三力 screens as the mine tab opens the introduction, and as it and the scores screen start the rest. */
@RunWith(RobolectricTestRunner::class)
class ThreeForcesTest {
    /**
     * Advances the main looper's clock by ms so that delayed posts due within that span run; the
     * 50 ms default covers work posted with no delay.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A plain activity used only as the caller whose started intents the tests read.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Idles after setup so that posts made while the screen starts have run before it is returned.
     */
    private inline fun <reified A : Activity> open(intent: Intent) =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

    /**
     * Clicks the row at position i. The row must already be bound, or the !! throws. Idling
     * afterwards lets the click's posted effects land.
     */
    private fun RecyclerView.tap(i: Int) {
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    /**
     * Pops the next intent this activity started; each call consumes one, so two calls read two
     * different starts.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun theIntroductionExpandsAQuestionAndStartsPracticeAndExam() {
        val a = open<ThreeForcesTestActivity>(Intent(host(), ThreeForcesTestActivity::class.java))
        val list = a.mDataBinding.recyclerView
        // Tapping row 1 expands only its content, and rows 0 and 2 stay collapsed.
        assertEquals(4, list.adapter!!.itemCount)
        list.tap(1)
        val shown = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_content).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map(shown))

        // Practice gets every 三力 question id in bank order. The exam gets at most 20, and the set
        // check means the test expects a bank of no more than 20 ids, possibly reordered.
        val all = QuestionBankSource.sanLiQuestions().map { it.qid }
        a.mDataBinding.tvStartPractice.performClick()
        val practice = a.started()
        assertEquals(SanLiLianXiAnswerActivity::class.java.name, practice.component!!.className)
        assertEquals(all, practice.getIntegerArrayListExtra("IDS"))
        a.mDataBinding.tvStartExam.performClick()
        val exam = a.started()
        assertEquals(SanLiKaoShiAnswerActivity::class.java.name, exam.component!!.className)
        assertEquals(all.size.coerceAtMost(20), exam.getIntegerArrayListExtra("IDS")!!.size)
        assertEquals(all.toSet(), exam.getIntegerArrayListExtra("IDS")!!.toSet())
    }

    @Test
    fun aWrongPracticeAnswerShowsTheRightOne() {
        val h = host()
        // Option 0 is A and the right answer is C, so the result shows as wrong with both letters.
        // A practice miss leaves the STAGE1 wrong list empty.
        SanLiLianXiAnswerActivity.startActivity(h, ExamTypeEnum.SAN_LI_LIAN_XI, "9_9_9_9_0", arrayListOf(903, 906), StageEnum.STAGE1)
        val a = open<SanLiLianXiAnswerActivity>(h.started())
        // The pager's fragments are found by the tag "f" followed by the page position.
        val b = (a.supportFragmentManager.findFragmentByTag("f0") as SanLiLianXiAnswerFragment).mDataBinding
        b.recycleView.tap(0)
        assertEquals(listOf("回答错误", "答案：C", "您选择：A"), listOf(b.tvAnswerResult, b.tvCorrectAnswer, b.tvYouSelected).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.clAnswerResult.visibility)
        assertEquals(emptyList<Int>(), UserSession.getWrongIds(StageEnum.STAGE1))
    }

    @Test
    fun anExamIsAnsweredSubmittedRecordedAndScored() {
        val h = host()
        SanLiKaoShiAnswerActivity.startActivity(h, ExamTypeEnum.SAN_LI_KAO_SHI, "9_9_9_9_1", arrayListOf(901, 903, 906), StageEnum.STAGE1)
        val a = open<SanLiKaoShiAnswerActivity>(h.started())
        // The exam clock opens at 20 minutes.
        assertEquals("20:00", a.mDataBinding.tvTime.text.toString())
        // Looks the page up again on each call, since the pager moves to the next question after
        // each answer.
        val page = { (a.supportFragmentManager.findFragmentByTag("f${a.mDataBinding.viewPager.currentItem}") as SanLiKaoShiAnswerFragment).mDataBinding }
        fun answer(vararg options: Int) {
            options.forEach { page().recycleView.tap(it) }
            page().tvSure.performClick()
            // The result shows once the answer is in.
            assertEquals(View.VISIBLE, page().clAnswerResult.visibility)
            // Waits past the delay after which the pager moves to the next question.
            idle(1100)
        }

        // 901 is a memory question: its options show only after its note and picture.
        assertEquals(View.GONE, page().recycleView.visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        // The note and picture stay up for about five seconds before the options appear.
        idle(5100)
        assertEquals(View.VISIBLE, page().recycleView.visibility)
        page().tvSure.performClick()
        // Confirming with nothing picked shows the prompt and does not move on.
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast())
        idle(2000)
        answer(1)
        answer(0)
        // After two answers the pager sits on the third question, at index 2.
        assertEquals(2, a.mDataBinding.viewPager.currentItem)
        // 906 takes three options. Answering the last question brings up a dialog, and its cancel
        // leads to the result dialog.
        answer(0, 1, 2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        val result = ShadowDialog.getLatestDialog()
        assertEquals(listOf("考试不合格", "得分：10分"), listOf(R.id.tv_title, R.id.text1).map { result.findViewById<TextView>(it).text.toString() })
        // copy(time = 0) drops the elapsed time, which varies from run to run, so the stored
        // record compares exactly.
        assertEquals(AchievementEntity(0, 3, 2, 1), UserSession.getSanLiAchievement()!!.copy(time = 0))
        result.dismiss()
        idle()

        val s = open<ThreeExamScoresActivity>(a.started())
        assertEquals(listOf("10", "很遗憾，考试成绩不合格！", "1"), listOf(s.mDataBinding.pointText, s.mDataBinding.tipsText, s.mDataBinding.errorNum).map { it.text.toString() })
        s.mDataBinding.restartButton.performClick()
        val retry = s.started()
        // The retake carries only 903, the question answered wrong, and the scores screen closes.
        assertEquals(SanLiKaoShiAnswerActivity::class.java.name to arrayListOf(903), retry.component!!.className to retry.getIntegerArrayListExtra("IDS"))
        assertTrue(s.isFinishing)

        // A record saved directly, with no exam run, makes a newly opened scores screen show 90
        // points and a pass.
        UserSession.saveSanLiAchievement(AchievementEntity(300, 20, 18, 2), listOf(903))
        val pass = open<ThreeExamScoresActivity>(Intent(host(), ThreeExamScoresActivity::class.java)).mDataBinding
        assertEquals("90" to "恭喜您，考试成绩合格！", pass.pointText.text.toString() to pass.tipsText.text.toString())
    }
}
