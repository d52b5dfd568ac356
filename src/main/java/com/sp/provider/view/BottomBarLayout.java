/*
 * Keeps exactly one child marked selected, as a tab strip. After inflation each child gets a click
 * listener that calls setCurrentItem with its own index; that call moves the selected state from
 * the old child to the new one, updates currentItem and then reports both indexes to the listener.
 * currentItem starts at 0, so the first child begins selected.
 */
package com.sp.provider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of {@link BottomBarItem}s of which one is selected; a tap selects an item and tells the
 * listener.
 */
public class BottomBarLayout extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }

    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            getChildAt(i).setOnClickListener(v -> setCurrentItem(position));
        }
        getChildAt(currentItem).setSelected(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int position) {
        int previous = currentItem;
        getChildAt(previous).setSelected(false);
        getChildAt(position).setSelected(true);
        currentItem = position;
        if (onItemSelectedListener != null) {
            // Every child is cast to BottomBarItem here; the listener also fires when the same tab
            // is tapped again, with previous equal to position.
            onItemSelectedListener.onItemSelected((BottomBarItem) getChildAt(position), previous, position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
