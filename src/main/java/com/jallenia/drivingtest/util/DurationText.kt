/*
 * Emits the duration label as two unstyled segments: a prefix with a half-width colon, then the
 * value.
 */
package com.jallenia.drivingtest.util

/**
 * 用时文本构建器（两段文本）
 */
internal fun DurationText(duration: String): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildDurationText() {
        text("用时: ")
        text(duration)
    }
    return { buildDurationText() }
}
