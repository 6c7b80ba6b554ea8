package com.jallenia.base.config

import android.app.Application

/** The running app and its distribution channel. */
object AppInfo {
    lateinit var app: Application

    @get:JvmName("channel")
    val channel = "official"

    fun getChannel() = channel
}
