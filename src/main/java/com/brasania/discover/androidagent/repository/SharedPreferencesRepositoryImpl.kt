/*
 * Implements the settings as delegated properties. string and boolean build ReadWriteProperty
 * objects keyed by the property's own name, so renaming a property moves it to a new, empty key.
 * Reads fall back to the given default. Writes go through apply, which changes the in-memory
 * values at once and writes to disk later.
 */
package com.brasania.discover.androidagent.repository

import android.content.SharedPreferences
import com.brasania.discover.androidagent.DiscoverApplication
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps every setting in the app's private "ConfigKey" preferences, each under its property's name.
 */
internal class SharedPreferencesRepositoryImpl : SharedPreferencesRepository {

    /**
     * Looked up on every access rather than held in a field.
     */
    private val preferences: SharedPreferences
        get() = DiscoverApplication.getPreferencesInstance()

    private fun string(default: String) = object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            preferences.getString(property.name, default) ?: default

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            preferences.edit().putString(property.name, value).apply()
    }

    private fun boolean(default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) =
            preferences.getBoolean(property.name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.edit().putBoolean(property.name, value).apply()
    }

    override var UUID by string("")
    override var userName by string("")
    override var connected by boolean(false)
    /**
     * No Long delegate exists here, so the key is written out by hand; it matches the property
     * name, as the delegates would use.
     */
    override var intervalTime: Long
        get() = preferences.getLong("intervalTime", 28800L)
        set(value) = preferences.edit().putLong("intervalTime", value).apply()
    override var notificationActive by boolean(true)
    override var experimentalMode by boolean(false)
    override var screenSize by string("0")
    override var URL by string("")
    override var cloudURL by string("")
    override var token by string("")
    override var experimentalConnected by boolean(false)
    override var lastExperimentalReport by string("")

    override fun getLastReport(): String = preferences.getString("lastReport", "") ?: ""

    override fun setLastReport(date: Date?) {
        // A null date stores an empty string; otherwise the text from Date.toString is stored, so
        // getLastReport returns text, not a Date.
        preferences.edit().putString("lastReport", date?.toString() ?: "").apply()
    }
}
