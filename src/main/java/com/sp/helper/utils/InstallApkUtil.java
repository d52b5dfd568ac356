/*
 * Turns a file path or a content Uri into an ACTION_VIEW intent typed as an APK package and starts
 * it, which hands the file to the system installer. The path overload picks the Uri form by
 * platform level and then delegates to the Uri overload.
 */
package com.sp.helper.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer.
 */
public class InstallApkUtil {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * From Android 7 on the file is shared through the app's FileProvider
     * (authority "&lt;package&gt;.fileprovider").
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        installApk(context, uri);
    }

    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK lets the installer be started from a context that is not an Activity. The read
        // grant lets the installer open the FileProvider content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
