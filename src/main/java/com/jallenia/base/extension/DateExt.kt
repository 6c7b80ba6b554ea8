package com.jallenia.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" for a date alone. */
fun String.toDate(): Date =
    SimpleDateFormat(if (length > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd", Locale.CHINA).parse(this)!!

fun Date.toFormatStringYearMonthDay(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this)

fun Date.toFormatStringYearMonthDay2(): String = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(this)
