package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/** A VIP row on the mine page. */
@Keep
data class VipTypeBean(
    val typeEnum: VipTypeEnum
)
