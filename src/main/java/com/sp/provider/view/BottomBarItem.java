package com.sp.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.provider.R;

/**
 * One tab of {@link BottomBarLayout}: an icon over a title, with an unread badge.
 */
public class BottomBarItem extends LinearLayout {
    private final TextView tvUnread;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.item_bottom_bar, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        ((TextView) findViewById(R.id.tv_bottom_bar_title)).setText(ta.getString(R.styleable.BottomBarItem_itemText));
        ta.recycle();
        tvUnread = findViewById(R.id.tv_bottom_bar_unread);
    }

    /**
     * Shows the count on the badge, or hides it at 0.
     */
    public void setUnreadNum(int unreadNum) {
        tvUnread.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
        tvUnread.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
    }
}
