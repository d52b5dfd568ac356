// Stand-in for TUIKit's ToastUtil: shows a toast from any thread, with the context TUIKit.init got.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            TUIKitLog.e("ToastUtil", message);
            return;
        }
        BackgroundTasks.getInstance().runOnUiThread(() -> Toast.makeText(context, message, duration).show());
    }
}
