/*
 * Builds a price line from a VipComboModel: a small currency sign, a large price, then a validity
 * suffix chosen by is_forever. Each part is sized by a private style object passed to styled.
 */
package com.jallenia.drivingtest.util

import com.jallenia.drivingtest.repository.bean.VipComboModel

/**
 * 价格文本构建器
 */
internal fun PriceText(model: VipComboModel): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildPriceText() {
        styled("￥", SmallSizeStyle)
        styled(model.price ?: "", LargeSizeStyle)
        // Only an is_forever string that parses to 1 counts, so null, "0" or non-numeric text take
        // the month branch.
        val isForever = model.is_forever?.toIntOrNull() == 1
        if (isForever) {
            styled(" 有效期:永久", MediumSizeStyle)
        } else {
            // A null months_number yields " 有效期个月" with no count.
            styled(" 有效期${model.months_number ?: ""}个月", ValidityStyle)
        }
    }
    return { buildPriceText() }
}

private object SmallSizeStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.size(sp(10)) } }
private object LargeSizeStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.size(sp(20)) } }
private object MediumSizeStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.size(sp(12)) } }
/**
 * Sets the same 12sp size as MediumSizeStyle, but is a separate object.
 */
private object ValidityStyle : (SpanBuilder) -> Unit { override fun invoke(span: SpanBuilder) { span.size(sp(12)) } }
