/*
 * Extends the JzvdStd player with a fullscreen mode that keeps portrait orientation and with a
 * separate control layout for vertical videos. The first gotoFullscreen call from the normal
 * screen moves the player out of its parent into the activity's decor view and then enters
 * vertical fullscreen. gotoNormalScreen sets the orientation state back to -1 and restores the
 * vertical flag given to setVertical. The orientation field is what isFullscreen checks, and
 * isVertical decides in setAllControlsVisiblity whether the time labels and seek bar or only the
 * thin bottom progress bar show.
 */
package com.sp.provider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.sp.helper.utils.L;
import com.sp.provider.R;

public class JzvdStdVertical extends JzvdStd {
    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;

    /**
     * -1 outside fullscreen, otherwise VERTICAL or HORIZONTAL for the fullscreen mode in use.
     */
    private int orientation = -1;
    /**
     * The value given to setVertical, kept so leaving fullscreen can restore isVertical.
     */
    private boolean originOrientation;

    private boolean isVertical = false;

    public JzvdStdVertical(Context context) {
        super(context);
    }

    public JzvdStdVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setVertical(boolean isVertical) {
        this.originOrientation = isVertical;
        this.isVertical = originOrientation;
    }


    /**
     * Fullscreen keeps the normal-screen state, so orientation tells whether the player is
     * fullscreen.
     */
    public boolean isFullscreen() {
        return orientation != -1;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        L.d("JzvdStdVertical--------onPrepared Volume--------");
    }


    @Override
    public void gotoFullscreen() {
        // Fullscreen always uses the full control layout, whatever setVertical chose.
        isVertical = false;
        switch (orientation){
            case HORIZONTAL:
                gotoHorizontalFullscreen();
                return;
            // No break here: from the normal screen the player is first moved into the window,
            // then falls through to vertical fullscreen.
            case -1:
                setWindow();
            case VERTICAL:
                gotoVerticalFullscreen();
                return;
        }
    }
    private void gotoHorizontalFullscreen() {
        fullscreenButton.setVisibility(VISIBLE);
        orientation = HORIZONTAL;
        setScreenNormal();
        JZUtils.hideStatusBar(jzvdContext);
        // Requests the inherited FULLSCREEN_ORIENTATION, unlike the vertical mode, which keeps
        // NORMAL_ORIENTATION.
        JZUtils.setRequestedOrientation(jzvdContext, FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(jzvdContext);    //hide ActionBar and navigationBar
        fullscreenButton.setImageResource(R.drawable.ic_turn_around);

        backButton.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
    }
    public void gotoVerticalFullscreen() {
        orientation = VERTICAL;
        fullscreenButton.setVisibility(VISIBLE);
        // Keeps the base player's normal-screen control state even while in this fullscreen mode.
        setScreenNormal();
        JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);

        fullscreenButton.setImageResource(R.drawable.ic_turn_around);
        backButton.setVisibility(VISIBLE);
        topContainer.setVisibility(VISIBLE);
    }


    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        // After the base player restores the normal screen, the retry button is hidden and the
        // enlarge icon replaces the turn-around icon.
        mRetryBtn.setVisibility(INVISIBLE);
        fullscreenButton.setVisibility(VISIBLE);
        fullscreenButton.setImageResource(R.drawable.jz_enlarge);
        isVertical = originOrientation;
        orientation = -1;
        JZUtils.setRequestedOrientation(jzvdContext, NORMAL_ORIENTATION);
    }

    /**
     * 设置进入全屏
     */
    private void setWindow() {
        // Saves the parent, layout params, child index and size in inherited fields before
        // removeView, since the index and size must be read while the player is still attached.
        gotoFullscreenTime = System.currentTimeMillis();
        ViewGroup vp = (ViewGroup) this.getParent();
        jzvdContext = vp.getContext();
        blockLayoutParams = this.getLayoutParams();
        blockIndex = vp.indexOfChild(this);
        blockWidth = this.getWidth();
        blockHeight = this.getHeight();

        vp.removeView(this);
        cloneAJzvd(vp);
        // The old parent is pushed onto the inherited CONTAINER_LIST before the player is added to
        // the decor view, filling the whole window.
        CONTAINER_LIST.add(vp);

        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView())
                .addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        JZUtils.hideStatusBar(jzvdContext);
        JZUtils.hideSystemUI(jzvdContext);    //hide ActionBar and navigationBar
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // The top bar is always shown whatever topCon says, and the isVertical branch below
        // overrides bottomPro.
        topContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
        // The vertical layout hides the times and seek bar and leaves only the thin bottom
        // progress bar; otherwise the reverse.
        if (isVertical){
            currentTimeTextView.setVisibility(View.INVISIBLE);
            totalTimeTextView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            bottomProgressBar.setVisibility(View.VISIBLE);
        }else {
            currentTimeTextView.setVisibility(View.VISIBLE);
            totalTimeTextView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            bottomProgressBar.setVisibility(View.INVISIBLE);
        }

    }


}
