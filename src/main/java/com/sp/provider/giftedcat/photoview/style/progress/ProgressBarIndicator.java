/*
 * Adds one hidden spinner to the viewer's frame; onStart shows it and onFinish hides it again.
 */
package com.sp.provider.giftedcat.photoview.style.progress;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the picture viewer while a picture loads.
 */
public class ProgressBarIndicator {
    private ProgressBar progressBar;

    public ProgressBarIndicator() {
    }

    public void attach(FrameLayout parent) {
        progressBar = new ProgressBar(parent.getContext());
        // Stays hidden until the first load starts.
        progressBar.setVisibility(View.GONE);
        parent.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void onStart() {
        // Before attach, both onStart and onFinish do nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onFinish() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
