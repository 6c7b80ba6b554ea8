package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A row of a subject page: its provider type and the data that provider binds. */
@Keep
data class HomeSubjectAdapterTypeModel(
    val type: Int,
    val data: Any?
)
