package com.sp.helper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.assionhonty.lib.assninegridview.AssNineGridView;

/**
 * Fills the cells of every nine-image grid through {@link ImageLoader}.
 */
public class AccNineGridViewLoader implements AssNineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageLoader.load(context, url, imageView);
    }
}
