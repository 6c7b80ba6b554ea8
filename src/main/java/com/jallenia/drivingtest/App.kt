package com.jallenia.drivingtest

import android.app.Application
import com.jallenia.ad.SQAdManager
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil

/** The app: sets up the config, the user's store and the ad manager at the start. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInfo.app = this
        ProjectConfig.load(this)
        MMKVUtil.init(this)
        SQAdManager.init(this)
    }
}
