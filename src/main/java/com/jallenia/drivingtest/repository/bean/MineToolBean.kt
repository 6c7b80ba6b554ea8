package com.jallenia.drivingtest.repository.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/** A tool on the mine page. */
@Keep
data class MineToolBean(
    @DrawableRes val icon: Int,
    val title: String?,
    val type: ToolTypeEnum
)
