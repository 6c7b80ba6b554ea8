package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A licence information page on the 拿本 tab. */
@Keep
data class DrivingLicenseBean(
    val title: String?,
    val url: String?
)
