package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** The head of the subject one page: city question count, progress and pass rate. */
@Keep
data class TopProviderBean(
    val locationSbjCount: Int,
    val progress: Int,
    val total: Int,
    val examPassRate: Int
)
