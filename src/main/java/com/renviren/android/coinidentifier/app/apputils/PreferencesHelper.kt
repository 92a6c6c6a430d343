/*
 * Wraps one SharedPreferences file with typed getters and setters, and stores lists as Gson JSON
 * strings.
 */
package com.renviren.android.coinidentifier.app.apputils

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/** Typed reads and writes on one preferences file. */
class PreferencesHelper(private val preferences: SharedPreferences) {
    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * apply writes to disk in the background, but the new value can be read at once through the
     * same preferences object.
     */
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** Stores the list as JSON. */
    fun putList(key: String, list: List<*>) = preferences.edit().putString(key, Gson().toJson(list)).apply()

    /** The list stored under key, read as type; an empty list when there is none. */
    fun getList(key: String, type: Type): Collection<*> =
        preferences.getString(key, null)?.let { Gson().fromJson<Collection<*>>(it, type) } ?: emptyList<Any>()
}
