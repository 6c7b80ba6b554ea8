package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** One line of a VIP plan's description. */
@Keep
data class IntroBean(
    val text: String?
)
