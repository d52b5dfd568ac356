package com.sp.helper.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/**
 * The Application for code without a Context, the version name, and double-click guards.
 */
public class AppUtils {
    private static final long CLICK_INTERVAL = 500;
    private static Application app;
    private static long lastClick;
    private static long lastClick3;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static String getVersionName() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return true when the click may proceed: none came in the last half second.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean proceed = now - lastClick >= CLICK_INTERVAL;
        if (proceed) {
            lastClick = now;
        }
        return proceed;
    }

    /**
     * Same as {@link #isFastClick()}, timed apart from it for the feed text.
     */
    public static boolean isFastClick3() {
        long now = SystemClock.elapsedRealtime();
        boolean proceed = now - lastClick3 >= CLICK_INTERVAL;
        if (proceed) {
            lastClick3 = now;
        }
        return proceed;
    }
}
