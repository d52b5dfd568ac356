/*
 * Wraps one private SharedPreferences file behind a lazily built singleton. Each put writes a
 * single key with apply, so the value can be read back at once while the disk write finishes
 * later. Getters without a default answer -1 for numbers and false for booleans.
 */
package com.sp.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (one SharedPreferences file), shared with {@link LocalUtils}.
 * getString answers null for a key never written.
 */
public class SPUtils {
    private static final String NAME = "spUtils";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            // Uses AppUtils.getApp() rather than a caller's context, so getInstance needs no
            // argument.
            instance = new SPUtils(AppUtils.getApp());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public int getInt(String key) {
        // A stored -1 and a key never written give the same answer; the two-argument form tells
        // them apart by using a different default.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
