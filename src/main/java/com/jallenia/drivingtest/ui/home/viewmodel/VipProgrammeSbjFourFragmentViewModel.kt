package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.StageEnum

/** Subject 4's VIP study plan, under the names its page calls. */
class VipProgrammeSbjFourFragmentViewModel : VipProgrammeSbjOneFragmentViewModel(StageEnum.STAGE4) {
    fun getStudyPlanData() = studyPlanData()
    fun getQuestionList() = questionList()
    fun loadQuestionList() = loadQuestions()
}
