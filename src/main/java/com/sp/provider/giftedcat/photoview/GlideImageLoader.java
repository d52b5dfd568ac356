/*
 * Wraps a Glide request: it loads a URL into an ImageView, shows the given drawable until the
 * image arrives, and runs a callback when the request ends, whether it succeeds or fails. The
 * context passed to with is kept and used to scope each request.
 */
package com.sp.provider.giftedcat.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads the viewer's pictures with Glide and reports when a picture is there (or failed).
 */
public class GlideImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new loader that holds only the context.
     */
    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public void showImage(String url, ImageView imageView, Drawable placeholder, Runnable onDone) {
        // onDone must not be null, because both outcomes call it.
        Glide.with(context).load(url).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false keeps Glide's own failure handling, and the caller's spinner
                // still stops when the load fails.
                onDone.run();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onDone.run();
                // Returning false lets Glide set the drawable into imageView as usual.
                return false;
            }
        }).into(imageView);
    }
}
