// Stand-in for TUIKit's TitleBarLayout: a title bar with a left button (back by default), the
// title, and a right icon shown once set.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Inflates its row into itself. Until setOnLeftClickListener replaces it, the left view finishes
 * the first Activity reached by unwrapping ContextWrapper base contexts, and does nothing when
 * there is none. setLeftIcon clears the left text and gives the icon a back label for
 * accessibility.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final ImageView rightView;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.tuikit_title_bar_bg);
        LayoutInflater.from(context).inflate(R.layout.tuikit_title_bar, this, true);
        leftView = findViewById(R.id.tuikit_title_left);
        titleView = findViewById(R.id.tuikit_title_text);
        rightView = findViewById(R.id.tuikit_title_right);
        leftView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows the icon in place of the left button's word. */
    public void setLeftIcon(int resId) {
        leftView.setText(null);
        leftView.setContentDescription(getResources().getString(R.string.tuikit_back));
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightIcon(int resId) {
        rightView.setImageResource(resId);
        rightView.setVisibility(View.VISIBLE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
