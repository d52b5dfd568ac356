/*
 * Keeps the player muted outside fullscreen and at full volume in fullscreen, checking
 * isFullscreen when playback starts and when it is prepared, and setting the volume again on every
 * screen change.
 */
package com.sp.provider.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sp.helper.utils.L;

public class JzvdStdVolumeAfterFullscreen extends JzvdStdVertical {
    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;

    /**
     * These private fields are separate from the parent's; isFullscreen reads the parent's
     * orientation.
     */
    private int orientation = -1;
    private boolean originOrientation;

    private boolean isVertical = false;

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void startVideo() {
        super.startVideo();
        if (isFullscreen()) {
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        L.d("JzvdStdVolumeAfterFullscreen--------onPrepared onPrepared--------");
        if (isFullscreen()) {
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    /**
     * Null-checked form for callers that may run before a media interface exists.
     */
    public void setVolume() {
        if (isFullscreen()) {
            if (mediaInterface != null) {
                mediaInterface.setVolume(1, 1);
            }
        } else {
            if (mediaInterface != null) {
                mediaInterface.setVolume(0, 0);
            }
        }
    }

    @Override
    public void gotoFullscreen() {
        // The parent's vertical fullscreen path calls setScreenNormal, which mutes below, so the
        // volume is raised again after super returns.
        super.gotoFullscreen();
        if (mediaInterface != null) {
            mediaInterface.setVolume(1, 1);
        }
    }


    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (mediaInterface != null) {
            mediaInterface.setVolume(1, 1);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (mediaInterface != null) {
            mediaInterface.setVolume(0, 0);
        }
    }
}
