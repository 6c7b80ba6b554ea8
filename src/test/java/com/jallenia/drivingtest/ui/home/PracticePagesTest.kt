/*
 * Robolectric tests that open each practice screen the way the subject pages do: they call the
 * screen's static startActivity on a bare host Activity, then build the screen from the Intent the
 * host's shadow recorded. Each later tap is checked by taking the next Intent the screen started.
 * For practice taps this is usually an AnswerActivity Intent, and its "IDS" extra holds the
 * question ids in the order they will be asked. Answer records and collections go in through
 * UserSession, and a pause/resume or a recreate makes the screens read them again. Robolectric's
 * nextStartedActivity removes each Intent it returns, so each expected start is read exactly once,
 * in the order it happened.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ClassifyTestActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.home.adapter.ClassifyAdapter
import com.jallenia.drivingtest.ui.home.fragment.WrongAndCollectFragment
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserSession
import java.time.Duration

/** The practice pages started as the subject pages start them. */
@RunWith(RobolectricTestRunner::class)
class PracticePagesTest {
    /**
     * Every test uses STAGE1, and ids holds that subject's question ids in bank order, which is
     * the order sequential practice expects.
     */
    private val stage = StageEnum.STAGE1
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host whose shadow
     * records only that test's starts.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = QuestionBankSource.questions(stage.subject).map { it.qid }

    /**
     * Moves the main looper's clock forward by ms, 600 by default, and runs every task that falls
     * due within that time.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Takes the Intent from the host, checks its target, runs the screen through create, start and
     * resume, and idles. It returns the controller so tests can pause, resume or recreate the
     * screen.
     */
    private fun <T : Activity> started(cls: Class<T>) = Robolectric.buildActivity(cls, next(cls)).setup().also { idle() }

    /**
     * from is the Activity whose shadow recorded the start, so taps made inside a screen pass that
     * screen, not the host.
     */
    private fun next(cls: Class<*>, from: Activity = host): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun answerIds(from: Activity) = next(AnswerActivity::class.java, from).getIntegerArrayListExtra("IDS")

    /**
     * Returns only rows that are laid out; for any other position the !! throws.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The four counters read in order: total, done, right, accuracy.
     */
    private fun SequentialExerciseActivity.counts() = mDataBinding.run {
        listOf(tvTotalCount, tvDoneCount, tvRightCount, tvAccuracy).map { it.text.toString() }
    }

    private fun sequential() = SequentialExerciseActivity.startActivity(host, stage, "顺序练习", ids)
        .let { started(SequentialExerciseActivity::class.java) }

    @Test fun sequentialPracticeCountsTheRecordsAndStartsOnTheStageIds() {
        val controller = sequential()
        val a = controller.get()
        // With no records, total is the bank size and the other counters are zero.
        assertEquals(listOf("${ids.size}", "0", "0", "0%"), a.counts())
        UserSession.saveAnswerRecord(stage, ids[0], true)
        UserSession.saveAnswerRecord(stage, ids[1], false)
        // After the pause and resume, the two records (one right) read as done 2, right 1,
        // accuracy 1 of 2 = 50%.
        controller.pause().resume()
        assertEquals(listOf("${ids.size}", "2", "1", "50%"), a.counts())
        a.mDataBinding.btnStartPractice.performClick()
        // Sequential practice sends the full id list unchanged and in bank order.
        assertEquals(ids, answerIds(a))
        a.mDataBinding.btnVipPractice.performClick()
        next(VipActivity::class.java, a)
        a.mDataBinding.toolbar.tvRight.performClick()
        next(TranscriptsActivity::class.java, a)
    }

    @Test fun randomPracticeKeepsItsShuffledOrder() {
        val a = sequential().get()
        a.mDataBinding.btnRandomExercise.performClick()
        val first = answerIds(a)
        // The random list is a permutation of the stage's ids, and UserSession stores it so the
        // order can be used again.
        assertEquals(ids.sorted(), first.sorted())
        assertEquals(first, UserSession.getRandomIds())
        idle()
        a.mDataBinding.btnRandomExercise.performClick()
        // A second tap, made after 600 ms of looper time, must send the stored order and not a new
        // shuffle.
        assertEquals(first, answerIds(a))
    }

    @Test fun classifiedPracticeListsTheCategoriesAndOpensATappedEntry() {
        ClassifyTestActivity.startActivity(host, stage)
        val a = started(ClassifyTestActivity::class.java).get()
        val adapter = a.mDataBinding.recyclerView.adapter as ClassifyAdapter
        assertEquals(listOf("题型分类", "内容分类", "专项练习"), adapter.data.map { it.title })
        assertEquals("共3章", a.mDataBinding.tvChapterCount.text.toString())
        // entry is the second child of the first category. Row 1 of the nested list R.id.rv inside
        // outer row 0 is the view that opens it.
        val entry = adapter.data[0].children!![1]
        a.mDataBinding.recyclerView.row(0).findViewById<RecyclerView>(R.id.rv).row(1).performClick()
        val ids = answerIds(a)
        assertEquals(QuestionBankSource.questionIds(entry.id!!), ids)
        // The ids sent must match the bank's ids for entry.id, and their count must match the
        // entry's question_num.
        assertEquals(entry.question_num, ids.size)
    }

    @Test fun wrongAndCollectedListsPractiseAndClearOnlyTheirOwnAfterAsking() {
        // Sets up one wrong question (103) and one collected question (101), so each list has
        // exactly one row.
        UserSession.saveAnswerRecord(stage, 103, false)
        UserSession.setCollected(stage, 101, true)
        WrongAndCollectActivity.startActivity(host, stage = stage)
        val c = started(WrongAndCollectActivity::class.java)
        var a = c.get()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which equals the
        // position here.
        fun page(i: Int) = (a.supportFragmentManager.findFragmentByTag("f$i") as WrongAndCollectFragment).mDataBinding
        fun shown(i: Int) = page(i).run { tvCount.text.toString() to (0 until recyclerView.adapter!!.itemCount).map { (recyclerView.row(it) as TextView).text.toString() } }
        // Each row shows its stem after its number, so the first row starts with "1. ".
        val stem = { qid: Int -> "1. " + QuestionBankSource.questionsByIds(listOf(qid))[0].stem }
        assertEquals("错题共1题" to listOf(stem(103)), shown(0))
        page(0).tvPractice.performClick()
        assertEquals(listOf(103), answerIds(a))

        a.mDataBinding.tvCollectRecord.performClick()
        idle()
        assertEquals("收藏题共1题" to listOf(stem(101)), shown(1))
        a.mDataBinding.tvClear.performClick()
        // tvClear only opens a confirmation dialog, and the collection stays unchanged until
        // tv_sure is tapped.
        assertEquals(listOf(101), UserSession.getCollectIds(stage))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("收藏题共0题" to emptyList<String>(), shown(1))
        // Clearing the collected page leaves the wrong list untouched.
        assertEquals(emptyList<Int>() to listOf(103), UserSession.getCollectIds(stage) to UserSession.getWrongIds(stage))

        // Recreated, the pager shows its restored pages, and the button clears the one on screen.
        a.mDataBinding.tvWrongRecord.performClick()
        // a is reassigned, so page() and shown() read the fragments of the recreated activity.
        a = c.recreate().get().also { idle() }
        a.mDataBinding.tvClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("错题共0题" to emptyList<String>(), shown(0))
    }
}
