/*
 * Shared builder value with no arguments: plain lead-in text, then the agreement title in blue
 * with no click handler.
 */
package com.jallenia.drivingtest.util

/**
 * 购买即同意 + 协议文本构建器
 */
internal val PurchaseAgreementText: SpanBuilder.() -> Unit = {
    text("购买即同意")
    styled("《驾考笔记会员协议》", AgreementBlueStyle)
}

private object AgreementBlueStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.color("#3D7EFF")
    }
}
