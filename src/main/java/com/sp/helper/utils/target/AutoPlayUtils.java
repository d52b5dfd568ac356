package com.sp.helper.utils.target;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Autoplay for video rows in a scrolling list: plays the first row whose player is wholly on
 * screen, and releases the playing video once its row leaves the visible range.
 */
public class AutoPlayUtils {

    /** Starts the first fully visible player with the given id; false when no row in range has one. */
    public static boolean onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) continue;
            View view = child.findViewById(jzvdId);
            if (view instanceof Jzvd && view.getVisibility() == View.VISIBLE) {
                Jzvd player = (Jzvd) view;
                Rect rect = new Rect();
                if (player.getLocalVisibleRect(rect) && rect.height() == player.getHeight()) {
                    if (player.state != Jzvd.STATE_PLAYING) player.startButton.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /** Releases the playing video when its row is outside first..last (percent: the share of a row still counted as visible). */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        if (Jzvd.CURRENT_JZVD == null) return;
        int position = Jzvd.CURRENT_JZVD.positionInList;
        if (position < 0) return;
        if (position < firstVisiblePosition || position > lastVisiblePosition) {
            Jzvd.releaseAllVideos();
            return;
        }
        Rect rect = new Rect();
        Jzvd.CURRENT_JZVD.getLocalVisibleRect(rect);
        if (rect.height() < Jzvd.CURRENT_JZVD.getHeight() * percent) Jzvd.releaseAllVideos();
    }
}
