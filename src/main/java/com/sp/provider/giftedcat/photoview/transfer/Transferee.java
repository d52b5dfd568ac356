/*
 * Shows the pictures of a TransferConfig in a full-screen dialog with a ViewPager, one PhotoView
 * page per picture, with the optional spinner and page counter on top. show reads the config when
 * it runs, so apply must be called first. The pager creates and destroys pages. Two arrays indexed
 * by page position track each page's live view and whether its load has started, and load checks
 * them so that each page view asks for its picture at most once. Tapping any page dismisses the
 * dialog.
 */
package com.sp.provider.giftedcat.photoview.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sp.provider.giftedcat.photoview.view.image.PhotoView;

import java.util.List;

/**
 * Full-screen picture viewer: swipe between the pictures of a {@link TransferConfig}, tap to close.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        // Filtered once here; every index below is a position in this list.
        final List<String> images = config.getImages();
        // If there are no pictures, nothing is shown.
        if (images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.getProgressIndicator() != null) {
            // Added after the pager, so the indicators draw above it.
            config.getProgressIndicator().attach(root);
        }
        if (config.getIndexIndicator() != null) {
            config.getIndexIndicator().attach(root);
        }
        final PhotoView[] pages = new PhotoView[images.size()];
        final boolean[] loaded = new boolean[images.size()];
        // Clamps the start index into range: 7 with three pictures gives 2, and -1 gives 0.
        final int start = Math.min(Math.max(config.getNowThumbnailIndex(), 0), images.size() - 1);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(v -> dialog.dismiss());
                // Resetting loaded means that a page destroyed and later created again loads its
                // picture into the new view.
                pages[position] = photoView;
                loaded[position] = false;
                container.addView(photoView);
                // Without justLoadHitImage, every created page loads at once, including the
                // neighbours the pager builds around the current page. With it, only the start
                // page loads here and the rest wait for onPageSelected.
                if (!config.isJustLoadHitImage() || position == start) {
                    load(position, images, pages, loaded);
                }
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Clearing the slot stops load from writing into a view that has been removed.
                pages[position] = null;
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (config.getIndexIndicator() != null) {
                    config.getIndexIndicator().onShow(position, images.size());
                }
                // Loads the selected page if its view exists and no load has started; otherwise
                // load returns without doing anything.
                load(position, images, pages, loaded);
            }
        });
        pager.setCurrentItem(start, false);
        if (config.getIndexIndicator() != null) {
            // Set directly because selecting the page that is already current raises no
            // page-change event, as happens when start is 0.
            config.getIndexIndicator().onShow(start, images.size());
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }

    private void load(int position, List<String> images, PhotoView[] pages, boolean[] loaded) {
        PhotoView photoView = pages[position];
        // Skips pages with no view, pages already requested and configs with no loader.
        if (photoView == null || loaded[position] || config.getImageLoader() == null) {
            return;
        }
        // Marked before the request, so a repeated selection does not start a second one.
        loaded[position] = true;
        if (config.getProgressIndicator() != null) {
            config.getProgressIndicator().onStart();
        }
        // The grid thumbnail, when its cell is on screen, serves as the placeholder. The loader's
        // done callback hides the spinner and runs on both success and failure.
        config.getImageLoader().showImage(images.get(position), photoView, config.getThumbnail(position), () -> {
            if (config.getProgressIndicator() != null) {
                config.getProgressIndicator().onFinish();
            }
        });
    }
}
