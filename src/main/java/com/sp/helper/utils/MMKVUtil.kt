package com.sp.helper.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * A small string store for data kept across starts (download tasks, last-used topics), in its
 * own SharedPreferences file.
 */
object MMKVUtil {
    private const val NAME = "mmkv_store"

    private val prefs: SharedPreferences
        get() = AppUtils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)
}
