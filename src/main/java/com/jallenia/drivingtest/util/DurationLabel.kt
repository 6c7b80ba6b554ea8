/*
 * Builds one text segment joining "用时：" and the duration with a full-width colon.
 */
package com.jallenia.drivingtest.util

/**
 * 用时组合文本（中文全角冒号）
 */
internal fun DurationLabel(duration: String): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildDurationLabel() { text("用时：$duration") }
    return { buildDurationLabel() }
}
