package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Key-value store in place of MMKV: SharedPreferences, Gson for lists and objects. App.onCreate calls init. */
object MMKVUtil {
    val gson = Gson()
    private lateinit var context: Context
    val sp: SharedPreferences get() = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun init(c: Context) { context = c.applicationContext }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = if (!sp.contains(key)) default else when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        else -> sp.getString(key, null)
    } as T

    inline fun <reified T> getObject(key: String): T? =
        sp.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    fun save(key: String, value: Any?) = sp.edit().apply {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            else -> putString(key, gson.toJson(value))
        }
    }.apply()
}
