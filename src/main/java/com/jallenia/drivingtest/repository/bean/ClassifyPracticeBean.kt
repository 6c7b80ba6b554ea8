package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A practice category and its entries. */
@Keep
data class ClassifyPracticeBean(
    val id: Int?,
    val title: String?,
    val question_num: Int?,
    val children: List<ClassifyPracticeItemBean>?
)
