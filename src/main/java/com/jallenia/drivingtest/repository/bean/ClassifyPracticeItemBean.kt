package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** One practice entry of a category. */
@Keep
data class ClassifyPracticeItemBean(
    val id: Int?,
    val title: String?,
    val question_num: Int?
)
