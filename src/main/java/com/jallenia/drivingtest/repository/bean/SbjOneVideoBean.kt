package com.jallenia.drivingtest.repository.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A skill video: title, cover (url), image (content) and video address (data). */
@Keep
@Parcelize
data class SbjOneVideoBean(
    val title: String?,
    val url: String?,
    val content: String?,
    val data: String?
) : Parcelable

typealias HomeSimpleVideoEntity = SbjOneVideoBean
typealias SubjectTwoVideoModel = SbjOneVideoBean
