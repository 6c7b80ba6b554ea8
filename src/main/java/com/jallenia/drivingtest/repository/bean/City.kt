package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A city as listed on the city picker. */
@Keep
data class City(
    val id: Int,
    val parentId: Int,
    val code: String,
    val level: Int,
    val name: String,
    val firstLetter: String
)
