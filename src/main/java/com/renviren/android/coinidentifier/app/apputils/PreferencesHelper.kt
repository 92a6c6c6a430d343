package com.renviren.android.coinidentifier.app.apputils

import android.content.SharedPreferences

/** Typed reads and writes on one preferences file. */
class PreferencesHelper(private val preferences: SharedPreferences) {
    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
