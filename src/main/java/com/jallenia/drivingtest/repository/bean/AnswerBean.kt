package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** One option of a question: its number, text, grading (null until graded) and selection. */
@Keep
data class AnswerBean(
    val answerNumber: Int,
    val answer: String?,
    val correct: Boolean? = null,
    var selected: Boolean = false
)
