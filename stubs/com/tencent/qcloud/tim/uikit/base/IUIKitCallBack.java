// Stand-in for TUIKit's IUIKitCallBack: the result of a TUIKit call, with the project's extra
// callback for a video recorded by CameraActivity.
package com.tencent.qcloud.tim.uikit.base;

import android.content.Intent;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);

    /** A recorded video: extras camera_video_path and camera_image_path. */
    default void onSuccessVideo(Intent intent) {
    }
}
