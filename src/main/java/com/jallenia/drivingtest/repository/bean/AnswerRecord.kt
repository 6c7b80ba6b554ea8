package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A question's last answer: right or wrong, and when (ms since the epoch). */
@Keep
data class AnswerRecord(val right: Boolean, val time: Long)
