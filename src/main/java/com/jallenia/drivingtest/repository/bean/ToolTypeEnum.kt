package com.jallenia.drivingtest.repository.bean

/** The tools on the mine page. */
enum class ToolTypeEnum { ERROR_SBJ, FAVORITE, INFO, ACHIEVEMENT, TEST, FEEDBACK, COMPENSATE, KF }
