package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A traffic sign category and its signs. */
@Keep
data class TrafficSignBean(
    val id: Int?,
    val name: String?,
    val sign_count: Int?,
    val sign: List<TrafficSignResult>?
)
