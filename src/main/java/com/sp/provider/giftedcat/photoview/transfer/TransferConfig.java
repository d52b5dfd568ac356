/*
 * Holds the viewer's settings, built through Builder, whose bindRecyclerView is the last step and
 * returns the finished config. Transferee reads it through the package-private getters. getImages
 * gives the filtered list to page through, and getThumbnail returns the drawable of the matching
 * grid cell for use as a placeholder. setMax, setNowThumbnailIndex and setSourceImageList can
 * still change a built config before it is shown.
 */
package com.sp.provider.giftedcat.photoview.transfer;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.provider.giftedcat.photoview.GlideImageLoader;
import com.sp.provider.giftedcat.photoview.style.index.NumberIndexIndicator;
import com.sp.provider.giftedcat.photoview.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * What the picture viewer shows: the pictures of a grid (empty add-slots left out, at most max of
 * them), which one to open at, and the grid whose thumbnails stand in while a picture loads.
 */
public class TransferConfig {
    private List<String> sourceImageList = new ArrayList<>();
    /**
     * Integer.MAX_VALUE means there is no cap on the number of pictures.
     */
    private int max = Integer.MAX_VALUE;
    /**
     * Index of the picture to open at; Transferee clamps it to the filtered list.
     */
    private int nowThumbnailIndex;
    /**
     * false by default, so every page the pager creates starts loading at once.
     */
    private boolean justLoadHitImage;
    private ProgressBarIndicator progressIndicator;
    private NumberIndexIndicator indexIndicator;
    private GlideImageLoader imageLoader;
    private RecyclerView recyclerView;
    /**
     * View id of the ImageView inside each grid cell; getThumbnail uses it together with
     * recyclerView.
     */
    private int imageId;

    private TransferConfig() {
    }

    public static Builder build() {
        return new Builder();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList;
    }

    /**
     * Builds a new list on each call, skipping null or empty entries and adding nothing more once
     * max are kept. For example, ["a", "", "b", "c"] with max 2 gives ["a", "b"]. sourceImageList
     * must not be null.
     */
    List<String> getImages() {
        List<String> images = new ArrayList<>();
        for (String image : sourceImageList) {
            if (!TextUtils.isEmpty(image) && images.size() < max) {
                images.add(image);
            }
        }
        return images;
    }

    int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    ProgressBarIndicator getProgressIndicator() {
        return progressIndicator;
    }

    NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The grid thumbnail of the picture at position, or null when it is not on screen.
     */
    Drawable getThumbnail(int position) {
        if (recyclerView == null) {
            return null;
        }
        // Only cells that are currently laid out have a holder; positions scrolled off screen
        // return null, and the page then has no placeholder.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        ImageView imageView = holder.itemView.findViewById(imageId);
        return imageView == null ? null : imageView.getDrawable();
    }

    public static class Builder {
        /**
         * The builder fills this one instance directly, and bindRecyclerView hands it out, so
         * later calls on the same builder still change that config.
         */
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /**
         * true: a picture is loaded only when its page is shown, not ahead of time.
         */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        /**
         * Ends the chain by returning the config instead of the builder, so it must be the last
         * call.
         */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
