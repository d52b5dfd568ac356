/*
 * Adds a white text label to the viewer's frame and rewrites it with the current page number.
 */
package com.sp.provider.giftedcat.photoview.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows "n/m" at the top of the picture viewer.
 */
public class NumberIndexIndicator {
    private TextView textView;

    public NumberIndexIndicator() {
    }

    public void attach(FrameLayout parent) {
        // attach must run before onShow; until then onShow does nothing.
        textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Converts 40 dp to pixels, for example 120 px at density 3.0.
        lp.topMargin = (int) (40 * parent.getResources().getDisplayMetrics().density);
        parent.addView(textView, lp);
    }

    public void onShow(int position, int count) {
        if (textView != null) {
            // position is zero-based, so position 0 of 5 shows "1/5".
            textView.setText((position + 1) + "/" + count);
        }
    }
}
