/*
 * Builds the VIP notice as five styled segments. Gray explanatory text surrounds the daily free
 * limit in bold black and the remaining count in bold red. Each segment has its own private style
 * object, although the three gray ones set the same color.
 */
package com.jallenia.drivingtest.util

/**
 * VIP 提示文案构建器
 */
internal fun VipNotice(dailyLimit: Int, remainingCount: Int): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildVipNotice() {
        // 使用不同颜色和粗细呈现关键数字
        styled("本模块为VIP付费权益，您可开通会员查看完整解题技巧或者观看视频广告可获取免费查看解题技巧（每日可免费查看", GrayStyle)
        // For example, dailyLimit 3 and remainingCount 1 read 每日可免费查看3次，还剩余1次）, which closes the
        // parenthesis opened in the first segment.
        styled(dailyLimit.toString(), BoldBlackStyle)
        styled("次，还剩余", GrayCountStyle)
        styled(remainingCount.toString(), BoldRedStyle)
        styled("次）", GrayTailStyle)
    }
    return { buildVipNotice() }
}
private object GrayStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.color("#666666") } }
private object BoldBlackStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.color("#000000"); span.style("bold") } }
private object GrayCountStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.color("#666666") } }
private object BoldRedStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.color("#FF0010"); span.style("bold") } }
private object GrayTailStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.color("#666666") } }
