/*
 * A delegated property over the app's private "preference" file. It picks the stored type at
 * runtime from the default when reading and from the new value when writing.
 */
package com.sp.helper.kotlin.ext

import android.content.Context
import com.sp.helper.utils.AppUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under [name], [default] until written.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {
    /**
     * Lazy, so AppUtils.getApp() is first called on the first read or write, not when the delegate
     * is made.
     */
    private val prefs by lazy { AppUtils.getApp().getSharedPreferences("preference", Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The default's runtime type picks the getter: Preference("count", 0) reads getInt, and a
        // String or null default reads getString. Any other type fails the String? cast.
        when (default) {
            is Long -> getLong(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> getString(name, default as String?)
        } as T
    }

    /**
     * apply() updates memory at once and writes the file in the background.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, value as String?)
        }.apply()
    }
}
