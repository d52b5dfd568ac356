/*
 * Thin wrappers over android.util.Log. The one-argument forms use the fixed tag SPBOX and the
 * two-argument forms take the caller's tag.
 */
package com.sp.helper.utils;

import android.util.Log;

/**
 * Log shorthand with the app's tag.
 */
public class L {
    private static final String TAG = "SPBOX";

    public static void d(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
