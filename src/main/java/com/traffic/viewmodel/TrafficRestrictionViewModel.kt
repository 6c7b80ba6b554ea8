package com.traffic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talbetix.base.BaseLibViewModel
import com.talbetix.base.BaseModel
import com.talbetix.base.ReflectHolder
import java.io.InputStream
import java.util.Calendar

/** A city's restricted plate tail numbers, Monday to Sunday; an empty entry is a free day (assets/traffic_restriction.json). */
class RestrictionBean(val city: String, val tails: List<String>) : BaseModel()

/** Today's restricted plate tail numbers for a city, from the bundled weekday table. */
class TrafficRestrictionViewModel : BaseLibViewModel<ReflectHolder<RestrictionBean>>() {
    val restriction = MutableLiveData<String>()

    fun load(table: InputStream, city: String) {
        val list: List<RestrictionBean> = table.reader().use { Gson().fromJson(it, object : TypeToken<List<RestrictionBean>>() {}.type) }
        // Calendar counts Sunday as 1; the table starts on Monday.
        val weekday = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7
        val tails = list.firstOrNull { it.city == city }?.tails?.getOrNull(weekday)
        restriction.value = if (tails.isNullOrEmpty()) "今日不限行" else "今日限行尾号：$tails"
    }
}
