package com.sp.provider.giftedcat.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sp.provider.compoments.mediaselect.MediaSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the media picker in its photo-album mode (images only) and returns the chosen paths under
 * "select_result" to the given request code.
 */
public class MultiImageSelector {
    /**
     * The picker's image-only mode.
     */
    private static final int MODE_ALBUM = 33;

    private int count = 9;
    private ArrayList<String> origin;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /**
     * The album has no camera cell; callers offer capture as a menu item of their own.
     */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        this.count = 1;
        return this;
    }

    public MultiImageSelector multi() {
        return this;
    }

    /**
     * The images already chosen, shown as selected; empty entries (add-slots) are left out.
     */
    public MultiImageSelector origin(List<String> images) {
        origin = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                if (!TextUtils.isEmpty(image)) {
                    origin.add(image);
                }
            }
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MediaSelectActivity.class);
        intent.putExtra("key_max_select_num", count);
        intent.putExtra("key_select_model", MODE_ALBUM);
        if (origin != null) {
            intent.putStringArrayListExtra("select", origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
