package com.sp.provider.giftedcat.photoview.view.image;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One full-screen picture of a viewer page, shown whole.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
