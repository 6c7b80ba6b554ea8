package com.jallenia.drivingtest.db.table

import androidx.annotation.Keep

/** A region or city; id 0 is 全国 (no city). */
@Keep
data class CityEntity(
    val id: Int,
    val parentId: Int,
    val code: String,
    val level: Int,
    val name: String,
    val firstLetter: String
)
