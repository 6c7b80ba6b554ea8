package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import unnamed.UserSession

/** The last 三力 exam's achievement and wrong questions, from the answer records. */
class ThreeExamScoresViewModel : BaseViewModel<BaseRepository>() {
    private val achievement = MutableLiveData<AchievementEntity>()
    private var errorQuestions: List<QuestionBankEntity>? = null

    fun getAchievement(): LiveData<AchievementEntity> = achievement
    fun getErrorQuestions() = errorQuestions

    fun fetchAchievement() {
        UserSession.getSanLiAchievement()?.let { achievement.value = it }
    }

    fun fetchErrorQuestion() {
        errorQuestions = QuestionBankSource.questionsByIds(UserSession.getSanLiWrongIds())
    }
}
