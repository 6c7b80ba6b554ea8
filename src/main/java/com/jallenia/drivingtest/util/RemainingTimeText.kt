/*
 * Shows the same red time value as RemainingTimeLabel, but the label has no colon, so the time
 * follows 剩余时间 directly.
 */
package com.jallenia.drivingtest.util

/**
 * 剩余时间文本构建器
 */
internal fun RemainingTimeText(time: String): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildRemainingTimeText() {
        text("剩余时间")
        styled(time, RedStyle)
    }
    return { buildRemainingTimeText() }
}

private object RedStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#FF0010")
    }
}
