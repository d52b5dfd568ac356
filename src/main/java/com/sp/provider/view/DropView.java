/*
 * Draws a filled circle in the app's blue, sized to the smaller side of the view, with the current
 * word centred on it in white. The text size equals the circle's radius. setWord stores the word,
 * shows the view and redraws it; hiding it is left to the caller.
 */
package com.sp.provider.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sp.provider.R;

/**
 * The bubble shown beside IndexView with the letter under the finger; IndexView moves it to the
 * touched row and hides it when the touch ends.
 */
public class DropView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word = "";

    public DropView(Context context) {
        this(context, null);
    }

    public DropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(getResources().getColor(R.color.color_spbox_blue));
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWord(String word) {
        // Null becomes "" so onDraw never hands drawText a null string.
        this.word = word == null ? "" : word;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, bgPaint);
        wordPaint.setTextSize(r);
        Paint.FontMetrics fm = wordPaint.getFontMetrics();
        // Shifting by -(ascent + descent) / 2 centres the glyphs vertically: with ascent -40 and
        // descent 10 the baseline lands 15 px below the middle.
        canvas.drawText(word, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, wordPaint);
    }
}
