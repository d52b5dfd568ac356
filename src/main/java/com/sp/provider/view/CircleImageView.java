package com.sp.provider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.R;

/**
 * Round avatar with an optional head frame drawn over it. A positive frame id takes the frame
 * image saved at start under "Frame_" + id; -100 is the certified frame; anything else shows no
 * frame.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Frame id of the certified (official or enterprise) accounts.
     */
    public static final int FRAME_CERTIFIED = -100;

    private final Path clipPath = new Path();
    private int frameId;
    private Drawable frameDrawable;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public int getFrameId() {
        return frameId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
        frameDrawable = null;
        if (frameId == FRAME_CERTIFIED) {
            frameDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_certified_frame);
        } else if (frameId > 0) {
            String link = SPUtils.getInstance().getString("Frame_" + frameId);
            if (!TextUtils.isEmpty(link)) {
                Glide.with(getContext()).load(link).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A later setFrameId wins over a frame still loading for an earlier id.
                        if (CircleImageView.this.frameId == frameId) {
                            frameDrawable = resource;
                            invalidate();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With a frame the avatar sits a little inside it, so the frame's ring stays visible.
        float inset = frameDrawable == null ? 0 : Math.min(w, h) * 0.12f;
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - inset, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (frameDrawable != null) {
            frameDrawable.setBounds(0, 0, w, h);
            frameDrawable.draw(canvas);
        }
    }
}
