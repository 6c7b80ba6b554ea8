/*
 * Builds a remaining-time line: a label ending in a half-width colon, then the time value colored
 * red by LabelRedStyle.
 */
package com.jallenia.drivingtest.util

/**
 * 剩余时间文本构建器（带冒号）
 */
internal fun RemainingTimeLabel(time: String): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildRemainingTimeLabel() {
        text("剩余时间:")
        styled(time, LabelRedStyle)
    }
    return { buildRemainingTimeLabel() }
}
private object LabelRedStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) { span.color("#FF0010") }
}
