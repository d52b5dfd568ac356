package com.sp.helper.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sp.helper.base.mvvm.adapter.BindingAdapter;
import com.sp.helper.common.R;

/**
 * Static image loading for code outside data binding; it loads through {@link BindingAdapter}.
 * The given placeholder also shows when the load fails.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        BindingAdapter.loadImage(imageView, url);
    }

    public static void load(Context context, String url, int placeholderRes, ImageView imageView) {
        BindingAdapter.loadImage(imageView, url, placeholderRes, placeholderRes);
    }

    public static void load(Context context, String url, ImageView imageView, Drawable placeholder) {
        BindingAdapter.loadImage(imageView, url, placeholder, placeholder);
    }

    /**
     * An avatar: the default user icon stands in until it loads, or when it fails.
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        load(context, url, R.drawable.ic_default_user_icon, imageView);
    }
}
