package com.jallenia.drivingtest.repository.bean

/** The kinds of VIP row on the mine page. */
enum class VipTypeEnum { JL, CL }
