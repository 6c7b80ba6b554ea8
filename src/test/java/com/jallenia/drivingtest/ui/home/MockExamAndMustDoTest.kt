package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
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
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Starts [cls] as its launcher does, then taps [start] and returns the AnswerActivity intent. */
    private fun <T : Activity> answerIntent(cls: Class<T>, launch: () -> Unit, start: (T) -> Unit): Intent {
        launch()
        val activity = Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
        start(activity)
        return shadowOf(activity).nextStartedActivity.also { assertEquals(AnswerActivity::class.java.name, it.component!!.className) }
    }

    @Test fun mockExamOfStageOneRunsItsQuestionsAsAnExam() {
        var page: MockExamActivity? = null
        val intent = answerIntent(MockExamActivity::class.java, { MockExamActivity.startActivity(host, StageEnum.STAGE1) }) {
            page = it
            it.mDataBinding.tvStartExam.performClick()
        }
        // 小车, 全国: subject 1's bank without the city questions.
        assertEquals("考试题数：9题", page!!.mDataBinding.tvQuestionCount.text.toString())
        assertEquals(ExamTypeEnum.KAO_SHI, intent.getSerializableExtra("EXAM_TYPE"))
        assertEquals(StageEnum.STAGE1, intent.getSerializableExtra("STAGE"))
        assertEquals((101..109).toList(), intent.getIntegerArrayListExtra("IDS")!!.sorted())
    }

    @Test fun mustDoPractisesTheStagesHardQuestions() {
        val intent = answerIntent(MustDoActivity::class.java, { MustDoActivity.startActivity(host, StageEnum.STAGE4) }) {
            it.mDataBinding.tvStartPractice.performClick()
        }
        assertEquals(ExamTypeEnum.LIAN_XI, intent.getSerializableExtra("EXAM_TYPE"))
        assertEquals(StageEnum.STAGE4, intent.getSerializableExtra("STAGE"))
        assertEquals(listOf(402, 403, 406, 410), intent.getIntegerArrayListExtra("IDS"))
    }
}
