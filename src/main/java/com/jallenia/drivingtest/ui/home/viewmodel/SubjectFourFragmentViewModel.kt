package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.StageEnum

/** The subject 4 page: subject 1's lists and feed for stage 4, under the names its page calls. */
class SubjectFourFragmentViewModel : SubjectOneFragmentViewModel(StageEnum.STAGE4) {
    fun questionList() = getListData()
    fun refresh() = loadData(null)
    fun loadCategory(type: Int) = refreshQuestions(type)
    fun loadAll() = refreshList()
    fun getTypeName(type: Int) = getTitle(type)
    fun getQuestionIds(type: Int) = getQuestions(type)
}
