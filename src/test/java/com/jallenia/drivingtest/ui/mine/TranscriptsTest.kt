/*
 * Checks the transcripts screen against grades stored through UserSession.addGrade: the empty
 * state, the rows, the best score, the chart and the subject tabs. open starts the screen through
 * its own startActivity from a host, so the stage arrives in the intent as the app sends it. It
 * also keeps the controller so the last test can recreate the screen. rows and lines read back
 * what the list and the chart hold after the main looper has idled.
 */
package com.jallenia.drivingtest.ui.mine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.adapter.TranscriptsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.UserSession

/** The transcripts, started as the mine tab starts them, on the grades the mock exams record. */
@RunWith(RobolectricTestRunner::class)
class TranscriptsTest {
    private val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    /**
     * Set by open and used by recreate, so open must run first.
     */
    private lateinit var controller: ActivityController<TranscriptsActivity>

    private fun open(stage: StageEnum): TranscriptsActivity {
        TranscriptsActivity.startActivity(host, stage)
        controller = Robolectric.buildActivity(TranscriptsActivity::class.java, shadowOf(host).nextStartedActivity)
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Every row must be bound for the !! to hold, which is true for the few rows these tests make.
     */
    private fun TranscriptsActivity.rows() = (0 until mDataBinding.rcvTranscripts.adapter!!.itemCount).map {
        mDataBinding.rcvTranscripts.findViewHolderForAdapterPosition(it)!!.itemView
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Each line of the chart as its y values. */
    private fun TranscriptsActivity.lines() = mDataBinding.lcTranscripts.data.dataSets.map { set ->
        (0 until set.entryCount).map { set.getEntryForIndex(it).y.toInt() }
    }

    @Test fun noGradesShowTheEmptyViewThatOpensTheMockExam() {
        val page = open(StageEnum.STAGE1)
        val b = page.mDataBinding
        // With no grades, the best score shows "--" and the point shows "0".
        assertEquals("--" to "0", b.tvHistoryMaxPoint.text.toString() to b.tvPoint.text.toString())
        val adapter = b.rcvTranscripts.adapter as TranscriptsAdapter
        assertEquals(true, adapter.hasEmptyView())
        // The empty view's button opens the mock exam for the same subject.
        adapter.emptyLayout!!.findViewById<TextView>(R.id.tv_to_exam).performClick()
        val next = shadowOf(page).nextStartedActivity
        val exam = Robolectric.buildActivity(MockExamActivity::class.java, next).setup().get()
        assertEquals("小车科目一模拟考试", exam.mDataBinding.toolbar.tvTitle.text.toString())
    }

    @Test fun gradesListNewestFirstWithTheHighestAndTheChartAndTheTabsSwitchSubject() {
        // Grades are 80 in 600 s and 95 in 500 s for 科目一, and 50 in 1200 s for 科目四.
        UserSession.addGrade(StageEnum.STAGE1, 80, 600)
        UserSession.addGrade(StageEnum.STAGE1, 95, 500)
        UserSession.addGrade(StageEnum.STAGE4, 50, 1200)
        val page = open(StageEnum.STAGE1)
        val b = page.mDataBinding
        val rows = page.rows()
        // Rows list the newest grade first. 500 s reads as 8分20秒 because 8 × 60 + 20 = 500, and 95
        // ranks as 马路老司机.
        assertEquals(listOf("95分", "80分"), rows.map { it.text(R.id.tv_score) })
        assertEquals("8分20秒" to "马路老司机", rows[0].text(R.id.tv_time) to rows[0].text(R.id.tv_level))
        assertEquals("95分" to "95", b.tvHistoryMaxPoint.text.toString() to b.tvPoint.text.toString())
        // The first line is a pass line of seven points at 90. The second holds the grades oldest
        // first, 80 then 95.
        assertEquals(listOf(List(7) { 90 }, listOf(80, 95)), page.lines())
        // The chart draws its labels through the screen's formatter.
        b.lcTranscripts.layout(0, 0, 600, 300)
        // The 600 by 300 layout gives the chart a size to draw at; nothing is asserted about the
        // drawing itself.
        b.lcTranscripts.draw(Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)))

        // Switching to 科目四 rebuilds the rows, the best score and the chart from that subject's
        // grades alone, and 50 ranks as 马路杀手.
        b.tvSbj4.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("50分"), page.rows().map { it.text(R.id.tv_score) })
        assertEquals("马路杀手" to "50分", page.rows()[0].text(R.id.tv_level) to b.tvHistoryMaxPoint.text.toString())
        assertEquals(listOf(List(7) { 90 }, listOf(50)), page.lines())

        b.tvSbj1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("95分", "80分"), page.rows().map { it.text(R.id.tv_score) })
        assertEquals(listOf(List(7) { 90 }, listOf(80, 95)), page.lines())
        // Recreated, it draws the pass line and the shown subject's line alone.
        assertEquals(listOf(List(7) { 90 }, listOf(80, 95)), controller.recreate().get().lines())
    }
}
