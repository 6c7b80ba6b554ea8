/*
 * Follows the path from a launcher helper to the answering screen. A host activity calls the
 * screen's startActivity helper, and the recorded intent builds that screen. A tap then asks it to
 * start AnswerActivity, and that second recorded intent builds AnswerActivity. The assertions read
 * exam type, subject and ids from AnswerActivity's view model, so they check what both screens
 * passed along.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mock exam and must-do pages, started as SubjectOneFragment and SubjectFourFragment start them. */
@RunWith(RobolectricTestRunner::class)
class MockExamAndMustDoTest {
    /**
     * A plain activity used only as the starting context. Its shadow records the intents that the
     * launch lambdas send.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Starts [cls] as its launcher does, taps [start] and starts the AnswerActivity that it asks for. */
    private fun <T : Activity> answer(cls: Class<T>, launch: () -> Unit, start: (T) -> Unit): AnswerActivity {
        launch()
        // If launch started nothing, nextStartedActivity is null and this build fails.
        val activity = Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
        start(activity)
        return Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test fun mockExamOfStageOneRunsItsQuestionsAsAnExam() {
        // Captured in the lambda so the question count can be read after answer returns.
        var page: MockExamActivity? = null
        val exam = answer(MockExamActivity::class.java, { MockExamActivity.startActivity(host, StageEnum.STAGE1) }) {
            page = it
            it.mDataBinding.tvStartExam.performClick()
        }
        // 小车, 全国: subject 1's bank without the city questions.
        assertEquals("考试题数：9题", page!!.mDataBinding.tvQuestionCount.text.toString())
        val vm = exam.mViewModel
        assertEquals(ExamTypeEnum.KAO_SHI to StageEnum.STAGE1, vm.getExamType() to vm.getSubject())
        // Sorting makes the check ignore question order. The ids equal subject one's unfiltered
        // bank.
        assertEquals((101..109).toList(), vm.ids.sorted())
    }

    @Test fun mustDoPractisesTheStagesHardQuestions() {
        val vm = answer(MustDoActivity::class.java, { MustDoActivity.startActivity(host, StageEnum.STAGE4) }) {
            it.mDataBinding.tvStartPractice.performClick()
        }.mViewModel
        assertEquals(ExamTypeEnum.LIAN_XI to StageEnum.STAGE4, vm.getExamType() to vm.getSubject())
        // Compared unsorted, so the must-do ids come in this exact order.
        assertEquals(listOf(402, 403, 406, 410), vm.ids)
    }
}
