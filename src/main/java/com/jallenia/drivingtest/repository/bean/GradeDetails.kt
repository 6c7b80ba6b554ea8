package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** One mock exam result: score, time used in seconds and when it was taken. */
@Keep
data class GradeDetails(
    val score: Int?,
    val using_time: Int?,
    val create_time: String?
)
