package com.jallenia.drivingtest.db.table

import androidx.annotation.Keep

/** A 三力 exam result: time used in seconds and answer counts. */
@Keep
data class AchievementEntity(
    val time: Int,
    val total: Int,
    val correctCount: Int,
    val errorCount: Int
)
