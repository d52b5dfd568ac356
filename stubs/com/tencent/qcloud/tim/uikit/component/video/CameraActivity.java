// Stand-in for TUIKit's CameraActivity (photo and video capture). There is no camera device here:
// the screen shows a plain preview; "拍照" saves that preview as a JPEG and hands its path to
// mCallBack.onSuccess, and "录像" reports to mCallBack.onError that no video can be recorded.
// Extra camera_type: 257 photo only, 258 video only, 259 both.
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    private static final int ONLY_CAPTURE = 257;
    private static final int ONLY_RECORD = 258;
    private static final int BOTH = 259;

    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuikit_camera_activity);
        int type = getIntent().getIntExtra("camera_type", BOTH);
        View capture = findViewById(R.id.tuikit_camera_capture);
        View record = findViewById(R.id.tuikit_camera_record);
        capture.setVisibility(type == ONLY_RECORD ? View.GONE : View.VISIBLE);
        record.setVisibility(type == ONLY_CAPTURE ? View.GONE : View.VISIBLE);
        capture.setOnClickListener(v -> takePicture());
        record.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onError("CameraActivity", -1, getString(R.string.tuikit_no_video_recorder));
            }
            finish();
        });
        findViewById(R.id.tuikit_camera_cancel).setOnClickListener(v -> finish());
    }

    private void takePicture() {
        View preview = findViewById(R.id.tuikit_camera_preview);
        // This photo is not a camera frame, unlike TUIKit's CameraActivity, which captures from
        // the device camera. It is the preview view drawn into a bitmap, at least 1×1 pixel, so a
        // preview that has not been laid out yet (width or height 0) still gives a JPEG file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()),
                Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        File dir = new File(getCacheDir(), "camera");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (mCallBack != null) {
                mCallBack.onSuccess(file.getAbsolutePath());
            }
        } catch (IOException e) {
            if (mCallBack != null) {
                mCallBack.onError("CameraActivity", -1, e.getMessage());
            }
        }
        finish();
    }
}
