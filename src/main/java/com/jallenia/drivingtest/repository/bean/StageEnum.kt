package com.jallenia.drivingtest.repository.bean

/** A study stage: subject number (as in bank keys and member info) and its title. */
enum class StageEnum(val subject: Int, val title: String) {
    STAGE0(0, "全科"),
    STAGE1(1, "科目一"),
    STAGE2(2, "科目二"),
    STAGE3(3, "科目三"),
    STAGE4(4, "科目四")
}
