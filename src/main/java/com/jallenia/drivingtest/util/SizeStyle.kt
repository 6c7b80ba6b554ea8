package com.jallenia.drivingtest.util

import unnamed.SpanDsl

/** Text sizes (sp) of the dialogs' spans. */
object SizeStyle {
    const val SIZE_16 = 16
    const val SIZE_20 = 20
}

/** The span DSL's size in sp: of the current block, or of a nested block's text. */
fun SpanDsl.size(size: Int, block: (SpanDsl.() -> Unit)? = null) {
    if (block == null) textSize = sp(size) else span("") { textSize = sp(size); block() }
}
