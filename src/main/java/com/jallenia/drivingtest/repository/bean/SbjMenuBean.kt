package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A question number in the answer sheet: status 1 right, 2 wrong, else unanswered. */
@Keep
data class SbjMenuBean(
    val number: Int,
    val status: Int,
    val isXinGui: Int
)
