// Stand-in for the picturebrowse library (com.sxh.picturebrowse): opens the full-screen viewer,
// and answers for the page-change listener a viewer reports to.
package com.sxh.picturebrowse.picutils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.sxh.picturebrowse.picmain.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public final class AllUtils {

    public interface BackListeners {
        void backMethod(int position);
    }

    private AllUtils() {
    }

    /** Nothing in the app registers a listener, so there is none to hand back. */
    public static BackListeners getBackListeners() {
        return null;
    }

    /** Opens the viewer on urls at position. The grid's image views are not animated here. */
    public static void startImagePage(Activity activity, List<String> urls, List<ImageView> imageViews, int position) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(ImagePagerActivity.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }
}
