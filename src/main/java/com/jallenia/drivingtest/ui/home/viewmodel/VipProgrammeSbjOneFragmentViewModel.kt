package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import unnamed.UserSession

/**
 * A stage's VIP study plan, computed from the answer records: the plan's questions (the stage's bank
 * for the user's car type and city) answered right, mock exams passed at [PASS_SCORE] or more against
 * [EXAM_TARGET], and the pre-exam paper (the must-do questions of 3 difficulty stars or more, as
 * MustDoActivity picks them) answered right.
 */
open class VipProgrammeSbjOneFragmentViewModel(private val stage: StageEnum = StageEnum.STAGE1) :
    BaseViewModel<BaseRepository>() {
    companion object {
        /**
         * This is stricter than AnswerActivityViewModel.PASS_SCORE (90), which the home head uses.
         */
        const val PASS_SCORE = 95
        const val EXAM_TARGET = 10
    }

    private val studyPlan = MutableLiveData<VipStudyPlanBean>()
    private var questions: List<Int> = emptyList()

    fun studyPlanData(): LiveData<VipStudyPlanBean> = studyPlan

    /** The plan's question ids; empty until [loadQuestions]. */
    fun questionList() = questions

    fun loadQuestions() {
        // The same bank that loadStudyPlan counts.
        questions = QuestionBankSource.questions(stage.subject).map { it.qid }
    }

    fun loadStudyPlan() {
        val bank = QuestionBankSource.questions(stage.subject)
        val records = UserSession.getAnswerRecords(stage)
        // Each question counts once, as right only when its record says so; unanswered questions
        // are not right.
        fun right(list: List<QuestionBankEntity>) = list.count { records[it.qid]?.right == true }
        val paper = bank.filter(QuestionBankSource::isMustDo)
        val passed = UserSession.getGrades(stage).count { (it.score ?: 0) >= PASS_SCORE }
        // Passes are capped at the target, so 12 passes show as 10 of 10.
        studyPlan.value = VipStudyPlanBean(bank.size, right(bank), EXAM_TARGET, minOf(passed, EXAM_TARGET), paper.size, right(paper))
    }
}
