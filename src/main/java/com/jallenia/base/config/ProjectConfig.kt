package com.jallenia.base.config

import android.content.Context
import com.google.gson.Gson
import com.jallenia.base.R

/** The project's config, bundled as res/raw/project_config.json and loaded at the app's start. */
object ProjectConfig {
    lateinit var config: Config
        private set

    fun load(context: Context) {
        config = context.resources.openRawResource(R.raw.project_config).reader()
            .use { Gson().fromJson(it, Config::class.java) }
    }

    class Config(
        var isOpenPay: Boolean,
        val isBlackAd: Boolean,
        val isCompliant: Boolean,
        val finishOnRefuse: Boolean,
        val businessId: String,
        val serviceLink: String,
        val policyLink: String,
        private val showWechat: Boolean
    ) {
        fun showWechat() = showWechat
    }
}
