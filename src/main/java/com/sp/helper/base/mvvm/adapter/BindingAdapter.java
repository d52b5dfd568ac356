/*
 * Loads images into ImageViews through Glide and sets image sources directly. Each loadImage
 * overload and the placeholder- and error-only variants fill in defaults and forward to one of two
 * showImage methods. Those two differ only in whether the placeholder and error images arrive as
 * resource ids or as Drawables. In both, the corner value decides between a plain center crop and
 * a center crop followed by rounding. The class holds no state, and every method is static.
 */
package com.sp.helper.base.mvvm.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sp.helper.common.R;

public class BindingAdapter {
    public static void loadImage(ImageView imageView, String url) {
        // R.color.transparent serves as both placeholder and error image, so the view shows that
        // colour while loading or after a failed load. A corner of 0 means no rounding.
        showImage(imageView, url, R.color.transparent, R.color.transparent, 0);
    }

    public static void loadImage(ImageView imageView, String url, int corner) {
        showImage(imageView, url, R.color.transparent, R.color.transparent, corner);
    }

    public static void loadImagePlaceHolder(ImageView imageView, String url, Drawable defaultImg) {
        // The null error argument still resolves to the Drawable overload, because defaultImg is
        // typed as a Drawable.
        showImage(imageView, url, defaultImg, null, 0);
    }

    public static void loadImageError(ImageView imageView, String url, Drawable errorImg) {
        showImage(imageView, url, null, errorImg, 0);
    }

    public static void loadImage(ImageView imageView, String url, Drawable defaultImg, Drawable errorImg) {
        showImage(imageView, url, defaultImg, errorImg, 0);
    }

    public static void loadImage(ImageView imageView, String url, Drawable defaultImg, Drawable errorImg, int corner) {
        showImage(imageView, url, defaultImg, errorImg, corner);
    }

    /**
     * Resource-id form; the int values are passed to Glide's placeholder(int) and error(int).
     */
    public static void loadImage(ImageView imageView, String url, int defaultImg, int errorImg) {
        showImage(imageView, url, defaultImg, errorImg, 0);
    }

    public static void loadImage(ImageView imageView, String url, int defaultImg, int errorImg, int corner) {
        showImage(imageView, url, defaultImg, errorImg, corner);
    }

    public static void showImage(ImageView aiv, String url, int defaultImg, int errorImg, int corner) {
        // Any corner of zero or below takes the unrounded path. For example, corner 12 goes to the
        // else branch and gets CenterCrop followed by RoundedCorners(12).
        if (corner <= 0) {
            Glide.with(aiv.getContext())
                    .load(url)
                    .placeholder(defaultImg)
                    .error(errorImg)
                    .transform(new CenterCrop())
                    .into(aiv);
        } else {
            Glide.with(aiv.getContext())
                    .load(url)
                    .placeholder(defaultImg)
                    .error(errorImg)
                    .transform(new CenterCrop(), new RoundedCorners(corner))
                    .into(aiv);
        }
    }

    /**
     * Mirrors the int overload line for line, so a change to one branch should be copied to the
     * other.
     */
    public static void showImage(ImageView aiv, String url, Drawable defaultImg, Drawable errorImg, int corner) {
        if (corner <= 0) {
            Glide.with(aiv.getContext())
                    .load(url)
                    .placeholder(defaultImg)
                    .error(errorImg)
                    .transform(new CenterCrop())
                    .into(aiv);
        } else {
            Glide.with(aiv.getContext())
                    .load(url)
                    .placeholder(defaultImg)
                    .error(errorImg)
                    .transform(new CenterCrop(), new RoundedCorners(corner))
                    .into(aiv);
        }
    }

    /**
     * Sets the image directly, without Glide, placeholder or transformation.
     */
    public static void setSrc(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public static void setSrc(ImageView imageView, int imgRes) {
        imageView.setImageResource(imgRes);
    }

}
