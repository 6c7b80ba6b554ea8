/*
 * Builds a progress line where only the current count is blue; for example, current 3 and total 50
 * gives 当前做题进度3/50.
 */
package com.jallenia.drivingtest.util

/**
 * 做题进度文本构建器
 */
internal fun ProgressText(current: Int, total: Int): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildProgressText() {
        text("当前做题进度")
        styled(current.toString(), BlueStyle)
        text("/$total")
    }
    return { buildProgressText() }
}

private object BlueStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#3D7EFF")
    }
}
