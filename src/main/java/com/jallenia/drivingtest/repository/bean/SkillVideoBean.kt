package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A skill video on the subject one and four pages. */
@Keep
data class SkillVideoBean(
    val id: Int?,
    val url: String?,
    val surface: String?,
    val intro: String?
)
