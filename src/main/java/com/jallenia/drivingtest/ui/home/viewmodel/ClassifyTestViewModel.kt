/*
 * Loads the stage's practice categories from QuestionBankSource and keeps the 新规题 and 章节练习 entries
 * by title. loadClassifyList takes its stage as an argument. loadCityQuestions uses the stage
 * stored by initStage, so initStage should run first; otherwise it reads STAGE1.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.StageEnum

/** The stage's practice categories, its 新规题 and 章节练习 entries, and the city's own questions. */
class ClassifyTestViewModel : BaseViewModel<BaseRepository>() {

    private var stage = StageEnum.STAGE1

    val classifyList = MutableLiveData<List<ClassifyPracticeBean>>()
    val cityQuestionIds = MutableLiveData<List<Int>>()
    var newRuleBean: ClassifyPracticeBean? = null
        private set
    var chapterBean: ClassifyPracticeBean? = null
        private set

    fun initStage(stage: StageEnum) {
        this.stage = stage
    }

    fun loadClassifyList(stage: StageEnum) {
        val list = QuestionBankSource.classifyList(stage.subject)
        // Both entries are matched by exact title and stay null when no category has that title.
        newRuleBean = list.firstOrNull { it.title == "新规题" }
        chapterBean = list.firstOrNull { it.title == "章节练习" }
        classifyList.value = list
    }

    fun loadCityQuestions() {
        // Only the question ids of the city's questions are kept.
        cityQuestionIds.value = QuestionBankSource.cityQuestions(stage.subject).map { it.qid }
    }

    /** The question ids of the category or entry [id]. */
    fun getQuestionIds(id: String, callback: (List<Int>) -> Unit) =
        callback(QuestionBankSource.questionIds(id.toInt()))
}
