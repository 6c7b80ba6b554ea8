package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.readAsset
import com.jallenia.drivingtest.ui.mine.adapter.ThreeForcesBean

/** The 三力 test's introduction: its questions and answers (assets/three_forces.json) and the 三力 questions. */
class ThreeForcesViewModel : BaseViewModel<BaseRepository>() {
    private val itemList = MutableLiveData<List<ThreeForcesBean>>()
    private val questionList = MutableLiveData<List<QuestionBankEntity>>()

    fun getItemList(): LiveData<List<ThreeForcesBean>> = itemList
    fun getQuestionList(): LiveData<List<QuestionBankEntity>> = questionList

    fun loadItems() {
        itemList.value = readAsset<List<ThreeForcesBean>>("three_forces.json")
    }

    fun loadQuestions() {
        questionList.value = QuestionBankSource.sanLiQuestions()
    }
}
