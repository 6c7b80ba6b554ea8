package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import unnamed.UserSession

/**
 * The transcripts: the mock exam grades that the answer records hold for subjects 1 and 4. For the
 * chosen subject it gives the grades (newest first), the highest score and its scores' line (the
 * first data set for subject 1, the second for subject 4); the pass line comes with the fetch.
 */
class TranscriptsViewModel : BaseViewModel<BaseRepository>() {
    companion object {
        /** The chart's x values run 1..7 (the screen labels seven points): the last 7 exams. */
        private const val CHART_POINTS = 7
    }

    private val passDataSet = MutableLiveData<LineDataSet>()
    private val firstDataSet = MutableLiveData<LineDataSet>()
    private val secondDataSet = MutableLiveData<LineDataSet>()
    private val gradeList = MutableLiveData<List<GradeDetails>>()
    private val maxScore = MutableLiveData<Int?>()
    private var subject = StageEnum.STAGE1.subject
    private var grades: Map<Int, List<GradeDetails>>? = null

    fun getPassDataSet(): LiveData<LineDataSet> = passDataSet
    fun getFirstDataSet(): LiveData<LineDataSet> = firstDataSet
    fun getSecondDataSet(): LiveData<LineDataSet> = secondDataSet
    fun getGradeList(): LiveData<List<GradeDetails>> = gradeList
    fun getMaxScore(): LiveData<Int?> = maxScore

    /** Shows this subject's grades, once they are fetched. */
    fun loadSubject(subject: Int) {
        this.subject = subject
        publish()
    }

    /** Reads the recorded grades, draws the pass line and shows the chosen subject. */
    fun fetchGrades() {
        grades = listOf(StageEnum.STAGE1, StageEnum.STAGE4).associate { it.subject to UserSession.getGrades(it) }
        val pass = AnswerActivityViewModel.PASS_SCORE.toFloat()
        passDataSet.value = LineDataSet((1..CHART_POINTS).map { Entry(it.toFloat(), pass) }, "及格线")
        publish()
    }

    private fun publish() {
        val list = grades?.get(subject) ?: return
        gradeList.value = list.reversed()
        maxScore.value = list.mapNotNull { it.score }.maxOrNull()
        val points = list.takeLast(CHART_POINTS).mapIndexed { i, grade -> Entry(i + 1f, (grade.score ?: 0).toFloat()) }
        (if (subject == StageEnum.STAGE4.subject) secondDataSet else firstDataSet).value = LineDataSet(points, "成绩")
    }
}
