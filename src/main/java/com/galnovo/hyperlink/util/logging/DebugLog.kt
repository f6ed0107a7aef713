package com.galnovo.hyperlink.util.logging

import android.util.Log

/**
 * Writes the app's debug messages to logcat, all under the same tag.
 */
object DebugLog {

    private const val TAG = "Hyperlink"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }
}
