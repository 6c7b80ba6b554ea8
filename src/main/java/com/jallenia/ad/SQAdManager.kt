package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks whether the app has just come back from the background (true until the next pause). */
object SQAdManager : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var wentBack = false
    private var fromBack = false

    fun init(app: Application) {
        started = 0
        wentBack = false
        fromBack = false
        app.registerActivityLifecycleCallbacks(this)
    }

    fun isFromBack() = fromBack

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && wentBack) fromBack = true
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) wentBack = true
    }

    override fun onActivityPaused(activity: Activity) {
        fromBack = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
