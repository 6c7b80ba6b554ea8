package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.VideoSource
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.TopProviderBean
import unnamed.PracticeKeys
import unnamed.UserSession

/**
 * A theory subject's page (subject 1, or 4 in [SubjectFourFragmentViewModel]): the question lists that
 * its entries open, each under its practice key, and its feed: the head (the city's questions, the
 * answered part of the bank, the share of mock exams passed) and the skill videos. List types: 1 the
 * bank in order, 2 the 精选 selection (its first 500 questions, 100 for motorcycles), 6 the 臻选 most
 * missed ones (error rate 30% or more), 8 the bank in random order.
 */
open class SubjectOneFragmentViewModel(private val stage: StageEnum = StageEnum.STAGE1) :
    BaseViewModel<BaseRepository>() {
    private val listData = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()
    /**
     * Each list type's ids, filled on first use and replaced by refreshQuestions.
     */
    private val questions = HashMap<Int, List<Int>>()

    fun getListData(): LiveData<List<HomeSubjectAdapterTypeModel>> = listData

    /** The list's practice key, under which its answers' position is kept. */
    fun getPracticeKey(type: Int) = PracticeKeys.buildKey(type, 0, stage.subject, UserSession.getCarType().categoryId)

    /**
     * A cached type 8 keeps its shuffled order until it is refreshed.
     */
    fun getQuestions(type: Int) = questions[type] ?: refreshQuestions(type)

    /** Reads the list again for the user's car type and city. */
    fun refreshQuestions(type: Int): List<Int> {
        val bank = QuestionBankSource.questions(stage.subject)
        val ids = when (type) {
            // Takes the first questions in the bank's order.
            2 -> bank.take(if (UserSession.getCarType() == CarTypeEnum.MOTORCYCLE) 100 else 500)
            // A null error_rate counts as 0 and is left out.
            6 -> bank.filter { (it.error_rate ?: 0f) >= 0.3f }
            else -> bank
        }.map { it.qid }
        // Any type other than 2 or 6 gives the whole bank; only type 8 is shuffled.
        return (if (type == 8) ids.shuffled() else ids).also { questions[type] = it }
    }

    /** Reads every list and the feed again; [owner] is the page that asks. */
    fun loadData(owner: LifecycleOwner?) {
        // Refreshing all four lists picks up a new car type or city and reshuffles type 8.
        listOf(1, 2, 6, 8).forEach { refreshQuestions(it) }
        refreshList()
    }

    fun refreshList() {
        val answered = UserSession.getAnswerRecords(stage).keys
        // The head counts against list 1, which is the whole bank.
        val ids = getQuestions(1)
        val grades = UserSession.getGrades(stage)
        // A null score counts as 0. For example, 3 passes out of 4 grades gives 75.
        val passed = grades.count { (it.score ?: 0) >= AnswerActivityViewModel.PASS_SCORE }
        val head = TopProviderBean(QuestionBankSource.cityQuestions(stage.subject).size, ids.count { it in answered },
            ids.size, if (grades.isEmpty()) 0 else passed * 100 / grades.size)
        // Item type 0 is the head and item type 1 is the videos.
        listData.value = listOf(HomeSubjectAdapterTypeModel(0, head), HomeSubjectAdapterTypeModel(1, VideoSource.skillVideos(stage)))
    }
}
