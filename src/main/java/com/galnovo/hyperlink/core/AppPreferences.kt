/*
 * Wraps one private SharedPreferences file, opened once at construction, with typed getters and
 * setters. Every write goes through apply, so the next read sees the new value at once while the
 * disk write happens in the background.
 */
package com.galnovo.hyperlink.core

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's SharedPreferences; unset values read as null, false and 0.
 */
@Singleton
class AppPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Removes every key in this file, after which each getter returns its default value.
     */
    fun clearAll() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "hyperlink_preferences"
    }
}
