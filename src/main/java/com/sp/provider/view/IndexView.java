/*
 * Draws a vertical index bar of one- or two-character labels in equal-height rows and lets the
 * user pick one by touching or dragging. setWords stores the labels and triggers a new measure,
 * where onMeasure splits the height among them. onDraw highlights the row at touchIndex with a
 * circle and, if a DropView is attached, moves it beside that row. Touch events turn the finger's
 * y into a row index, report the label to the OnWordsChangeListener and the DropView, and tell the
 * listener whether a finger is down. setScrollPosition moves the highlight from outside without
 * any callback.
 */
package com.sp.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sp.helper.utils.target.UIUtils;
import com.sp.provider.R;

public class IndexView extends View {
    /**
     * Row width and height in pixels, recomputed on every measure; itemHeight stays 0 until words
     * are set and the view is measured.
     */
    private float itemHeight;
    private float itemWidth;

    /**
     * 10dp and 8dp converted to pixels, the text sizes for one- and two-character labels.
     */
    private float textSize10;
    private float textSize8;

    private Paint bgPaint;
    private Paint wordsPaint;
    /**
     * Taken once from wordsPaint at the 10dp size; -(ascent + descent) from it serves as the label
     * height and the highlight radius.
     */
    private Paint.FontMetrics fontMetrics;
    public String[] words;
    /**
     * Row drawn highlighted; starts at the first row, and after a drag past either end it can hold
     * an index outside the array, in which case no row is highlighted.
     */
    private int touchIndex = 0;
    private OnWordsChangeListener listener;
    private boolean isTouch;
    private DropView dropView;

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexView);
        ta.getColor(R.styleable.IndexView_words_background_color, 0xffffff00);
        textSize10 = UIUtils.dip2Px(getContext(),10);
        textSize8 = UIUtils.dip2Px(getContext(),8);
        ta.recycle();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.color_spbox_blue));

        fontMetrics = new Paint.FontMetrics();
        wordsPaint = new Paint();
        wordsPaint.setColor(Color.GRAY);
        wordsPaint.setAntiAlias(true);
        wordsPaint.setTextSize(textSize10);
        wordsPaint.getFontMetrics(fontMetrics);


    }

    public String[] getWords() {
        return words;
    }

    public void setWords(String[] words) {
        this.words = words;
        // requestLayout makes onMeasure recompute itemHeight for the new label count before the
        // next draw.
        requestLayout();
        invalidate();
    }

    /**
     * 测量View的大小
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemWidth = getMeasuredWidth();
        if (words != null && words.length > 0) {
            // getMeasuredHeight() and words.length are both int, so the division truncates before
            // widening: 500 px over 26 labels gives 19, leaving 6 px unused at the bottom.
            itemHeight = getMeasuredHeight() / words.length;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                // The highlighted row gets a filled circle and white text; two-character labels
                // get a radius 10 px larger to cover both stacked glyphs.
                if (touchIndex == i) {
                    if (words[i].length() == 1) {
                        canvas.drawCircle(itemWidth / 2.0f, i * itemHeight + itemHeight / 2.0f, (-(fontMetrics.ascent + fontMetrics.descent)), bgPaint);
                        wordsPaint.setColor(Color.WHITE);
                    } else if (words[i].length() == 2) {
                        canvas.drawCircle(itemWidth / 2.0f, i * itemHeight + itemHeight / 2.0f, (-(fontMetrics.ascent + fontMetrics.descent) + 10), bgPaint);
                        wordsPaint.setColor(Color.WHITE);
                    }
                    if (dropView != null) {
                        // Moves the view from its laid-out place by the selected row's center
                        // minus half the drop view's height.
                        dropView.setTranslationY((int) ((itemHeight / 2.0f) + i * itemHeight - dropView.getMeasuredHeight() / 2));
                    }
                }else {
                    // Every other row resets the color, since the paint is shared by all rows and
                    // still holds white after the highlighted one.
                    wordsPaint.setColor(getResources().getColor(R.color.color_personal_txt));
                }
                // Labels of any other length get no text drawn.
                if (words[i].length() == 1) {
                    wordsPaint.setTextSize(textSize10);
                    float textWidth = wordsPaint.measureText(words[i], 0, words[i].length());
                    float textHeight = -(fontMetrics.ascent + fontMetrics.descent);
                    // A baseline at the row center plus half the text height centers the glyph:
                    // with itemHeight 40, row 2 and text height 12, the baseline is at 106.
                    canvas.drawText(words[i], itemWidth / 2.0f - textWidth / 2.0f, i * itemHeight + itemHeight / 2.0f + textHeight / 2.0f, wordsPaint);
                } else if (words[i].length() == 2) {
                    wordsPaint.setTextSize(textSize8);
                    // The two characters are stacked: the first baseline sits at the row center
                    // and the second one text height lower, e.g. 100 and 112 for the same row as
                    // above.
                    String word1 = words[i].substring(0, 1);
                    String word2 = words[i].substring(1, 2);
                    float textWidth1 = wordsPaint.measureText(word1);
                    float textHeight1 = -(fontMetrics.ascent + fontMetrics.descent);
                    canvas.drawText(word1, itemWidth / 2.0f - textWidth1 / 2.0f, i * itemHeight + itemHeight / 2.0f + textHeight1 / 2.0f - textHeight1 / 2.0f, wordsPaint);
                    float textWidth2 = wordsPaint.measureText(word2);
                    float textHeight2 = -(fontMetrics.ascent + fontMetrics.descent);

                    canvas.drawText(word2, itemWidth / 2.0f - textWidth2 / 2.0f, i * itemHeight + itemHeight / 2.0f + textHeight2 / 2.0f + textHeight1 / 2.0f, wordsPaint);

                }





            }
        }
    }
    /**
     * 事件监听
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                    isTouch = true;
                    // Truncating y / itemHeight picks the row under the finger, e.g. y 45 with
                    // itemHeight 20 gives row 2; a drag far enough past either end gives an index
                    // outside the array.
                    int index = (int) (event.getY() / itemHeight);
                    if (index != touchIndex) {
                        touchIndex = index;
                    }
                    // The bounds check keeps out-of-range rows from reaching the listener; the
                    // DropView's word is only updated when a listener is set.
                    if (listener != null && touchIndex >= 0 && touchIndex <= words.length - 1) {
                        listener.wordsChange(words[touchIndex]);
                        if (dropView != null) {
                            dropView.setWord(words[touchIndex]);
                        }
                    }
                    invalidate();


                break;
            // Lifting the finger hides the DropView and fires performClick.
            case MotionEvent.ACTION_UP:
                isTouch = false;
                if (dropView != null) {
                    dropView.setVisibility(View.GONE);
                }
                invalidate();
                performClick();
                break;
        }

        // Runs for every action, including ones not handled above, with the current touch state.
        if (listener != null) {
            listener.viewTouch(isTouch);
        }
        // Claiming every event keeps the whole gesture coming to this view.
        return true;
    }

    public void setDropView(DropView dropView) {
        this.dropView = dropView;
    }

    /**
     * Sets the highlight without calling the listener or changing the DropView's word.
     */
    public void setScrollPosition(int index) {
        touchIndex = index;
        invalidate();
    }


    /**
     * 回调接口
     */
    public interface OnWordsChangeListener {
        void wordsChange(String words);
        void viewTouch(boolean isTouch);
    }

    public void setOnWordsChangeListener(OnWordsChangeListener onWordsChangeListener) {
        this.listener = onWordsChangeListener;
    }

}
