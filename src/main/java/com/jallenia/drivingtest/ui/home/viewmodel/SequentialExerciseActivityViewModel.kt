/*
 * loadQuestions stores the stage, bank id and question ids. refresh then checks those ids against
 * the stage's answer records and publishes the four counts. Calling refresh before loadQuestions
 * counts an empty list against STAGE1.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import unnamed.UserSession

/** The practice page's question list and its counts (total, done, right, accuracy in %) from the answer records. */
class SequentialExerciseActivityViewModel : BaseViewModel<BaseRepository>() {

    var stage = StageEnum.STAGE1
        private set
    var bankId = ""
        private set
    var ids: List<Int> = emptyList()
        private set

    val totalCount = MutableLiveData<Int>()
    val doneCount = MutableLiveData<Int>()
    val rightCount = MutableLiveData<Int>()
    val accuracy = MutableLiveData<Int>()

    fun loadQuestions(stage: StageEnum, bankId: String, ids: List<Int>) {
        this.stage = stage
        this.bankId = bankId
        this.ids = ids
    }

    fun refresh() {
        val records = UserSession.getAnswerRecords(stage)
        // An id without a record counts as not done, and an id repeated in ids counts each time.
        val done = ids.mapNotNull { records[it] }
        val right = done.count { it.right }
        totalCount.value = ids.size
        doneCount.value = done.size
        rightCount.value = right
        // For example, 7 right of 9 done gives 77, since integer division truncates. With nothing
        // done the result is 0, which avoids dividing by zero.
        accuracy.value = if (done.isEmpty()) 0 else right * 100 / done.size
    }
}
