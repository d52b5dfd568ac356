/*
 * Runtime-permission helpers built on the support library check whether permissions are granted
 * and ask the activity to request the missing ones. The answer reaches the activity's
 * onRequestPermissionsResult under the given request code. cheackAllPermissionAndRequest walks the
 * fixed PERMISSIONS list and considers only dangerous entries. The array-based methods request
 * every ungranted name they are given in a single call.
 */
package com.sp.helper.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 6.0权限申请
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PermissionUtils {

    /**
     * Request codes for callers to pass in and to match in their result callback; none is used
     * inside this class.
     */
    public static final int REQUEST_LOCATION = 101;
    public static final int REQUEST_EXTERNAL_STORAGE = 102;
    public static final int REQUEST_CALL_PHONE = 103;
    public static final int REQUEST_CAMERA = 104;
    public static final int REQUEST_READ_CONTACTS = 105;
    public static final int REQUEST_RECORD_AUDIO = 106;
    public static final int REQUEST_READ_PHONE_STATE = 107;

    public static final int REQUEST_MORE_PERMISSIONS_CODE_VIDEO = 108;

    /**
     * Order matters: cheackAllPermissionAndRequest asks for the first dangerous, ungranted entry.
     * Fine location is listed twice, so once it is granted both entries are skipped.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
    };



    /**
     * True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
     */
    public static boolean cheackPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * At most one permission is requested per call: the first missing runtime one in PERMISSIONS order.
     * Later entries wait for another call.
     */
    public static void cheackAllPermissionAndRequest(Activity activity, int REQUEST_CODE) {
        for (String permission : PERMISSIONS) {
            // Permissions whose base protection level is not dangerous are skipped, since they are
            // not granted through the runtime dialog.
            if (isRuntimePermission(activity, permission) && !cheackPermission(activity, permission)) {
                requestPermissions(activity, permission, REQUEST_CODE);
                return;
            }
        }
    }

    /**
     * 检查权限并请求(6.0 请求权限)
     */
    public static boolean cheackPermissionAndRequest(Activity activity, String permission, int requestCode) {
        return cheackMorePermissionAndRequest(activity,new String[]{permission},requestCode);
    }

    public static void requestPermissions(@NonNull Activity activity, @NonNull String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static boolean isRuntimePermission(Context context, String permission) {
        try {
            PermissionInfo info = context.getPackageManager().getPermissionInfo(permission, 0);
            // Masking with PROTECTION_MASK_BASE drops flag bits so only the base level is
            // compared. A name the package manager does not know is treated as runtime and so gets
            // requested.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }



    /**
     * 检查权限并请求(6.0 请求权限)
     */
    public static boolean cheackMorePermissionAndRequest(Activity activity, @NonNull String[] permission, int requestCode) {
        // Unlike cheackAllPermissionAndRequest, no dangerous-level filter is applied; every
        // ungranted name is collected in input order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < permission.length; i++) {

            if (!cheackPermission(activity, permission[i])) {
                list.add(permission[i]);
            }
        }

        // True means nothing is missing and no request is made. False means a request has been
        // started, and the outcome arrives later through the activity callback.
        if (list.size() == 0) {
            return true;
        } else {
            // The list is non-empty here, so toArray returns an array holding exactly the missing
            // names.
            requestPermissions(activity, list.toArray(new String[1]), requestCode);
            return false;
        }
    }

    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }
}
