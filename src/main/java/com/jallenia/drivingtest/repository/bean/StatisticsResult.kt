package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** The user's answer and exam figures shown on the mine page (rates in percent). */
@Keep
data class StatisticsResult(
    val answer_num: Int,
    val answer_true_rate: Int,
    val exam_num: Int,
    val exam_pass_rate: Int
)
