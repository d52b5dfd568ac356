package com.sp.helper.utils;

/**
 * Static shorthand for {@link SPUtils}: the same store, so a value put here is read there.
 * A number key is stored under its decimal text.
 */
public class LocalUtils {
    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(int key, int value) {
        SPUtils.getInstance().put(String.valueOf(key), value);
    }

    public static int getInt(String key) {
        return SPUtils.getInstance().getInt(key);
    }

    public static boolean getBoolean(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }
}
