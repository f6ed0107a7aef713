/*
 * Uncaught-exception handler that records memory figures as Crashlytics keys. It then hands the
 * crash to the wrapped previous handler, so normal crash handling still runs.
 */
package com.galnovo.hyperlink.exception

import com.crashlytics.android.Crashlytics

class CrashlyticsHandler(val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {
    val runtime by lazy {
        Runtime.getRuntime()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val maxMemory = runtime.maxMemory()
        val freeMemory = runtime.freeMemory()
        // With total 100 MB and free 40 MB, used is 60 MB; with max 256 MB, available is then 196
        // MB.
        val usedMemory = runtime.totalMemory() - freeMemory
        Crashlytics.setLong("used_memory", usedMemory)
        Crashlytics.setLong("available_memory", maxMemory - usedMemory)
        defaultUncaughtExceptionHandler.uncaughtException(thread, ex)
    }
}
