package com.jallenia.drivingtest.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * An exam's time left, shown through [show] once a second from [start] on the main looper; at 0 it
 * calls [onEnd]. It counts from the start on the clock, so late ticks do not stretch the exam's time.
 */
class ExamCountdown(private val totalSeconds: Int, private val show: (String) -> Unit, private val onEnd: () -> Unit) {
    private var startedAt = 0L
    private val ticker = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            update()
            if (secondsLeft <= 0) onEnd() else ticker.postDelayed(this, 1000)
        }
    }

    var secondsLeft = totalSeconds
        private set
    val secondsUsed get() = totalSeconds - secondsLeft

    fun start() {
        startedAt = SystemClock.uptimeMillis()
        update()
        ticker.postDelayed(tick, 1000)
    }

    /** Stops the count where it stands. */
    fun stop() {
        ticker.removeCallbacks(tick)
        if (startedAt > 0) update()
    }

    private fun update() {
        secondsLeft = (totalSeconds - ((SystemClock.uptimeMillis() - startedAt) / 1000).toInt()).coerceAtLeast(0)
        show(clock(secondsLeft))
    }

    companion object {
        /** "mm:ss". */
        fun clock(seconds: Int) = "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
