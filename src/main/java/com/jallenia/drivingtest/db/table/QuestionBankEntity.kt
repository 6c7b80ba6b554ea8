package com.jallenia.drivingtest.db.table

import androidx.annotation.Keep

/** A bank question. question_type 3 is multiple choice; right_key holds the option numbers. */
@Keep
data class QuestionBankEntity(
    val qid: Int,
    val question_type: Int?,
    val stem: String?,
    val stem_voice: String?,
    val options: List<String>?,
    val right_key: String?,
    val analysis: String?,
    val skill: String?,
    val skill_gif: String?,
    val skill_voice: String?,
    val picturt_video_url: String?,
    val error_rate: Float?,
    val difficulty_star: Int?,
    val is_xingui: Int?,
    val is_memory: Int?,
    val city_id: Int?
)
