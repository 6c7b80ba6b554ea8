package com.jallenia.drivingtest.repository.bean

/** How an answer screen runs: practice or exam, normal or 三力. */
enum class ExamTypeEnum { LIAN_XI, KAO_SHI, SAN_LI_LIAN_XI, SAN_LI_KAO_SHI }
