/*
 * Gives a text view a copy-on-long-press action. The Builder gathers the highlight colour and the
 * bubble's colour and corner size, and build passes them to the constructor, which fixes them and
 * installs the long-click listener. A long press runs showSelectView, which makes sure the
 * displayed text is Spannable, marks it with the one shared span, and shows the single
 * OperateWindow, created on first use. Clearing goes through the span object it set, so
 * resetSelectView and the window's dismiss listener both remove the same mark.
 */
package com.sp.helper.selectable_texthelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Long-press copy for a text view: a long press marks the whole text in the selection colour and
 * shows a "复制" bubble above it; the bubble copies the text to the clipboard. A tap elsewhere
 * (through {@link #resetSelectView()}) takes the mark and the bubble away.
 */
public class SelectableTextHelper {
    private final TextView textView;
    private final int selectedColor;
    private final int cursorHandleColor;
    private final float cursorHandleSizeInDp;
    private final BackgroundColorSpan selectionSpan;
    private OperateWindow operateWindow;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        cursorHandleColor = builder.cursorHandleColor;
        cursorHandleSizeInDp = builder.cursorHandleSizeInDp;
        // One span object is kept so later removeSpan calls can find it; setting it again on the
        // same text moves it instead of adding a second mark.
        selectionSpan = new BackgroundColorSpan(selectedColor);
        // Returning true consumes the long press, so no other long-click handling runs after the
        // bubble appears.
        textView.setOnLongClickListener(v -> {
            showSelectView();
            return true;
        });
    }

    /**
     * The copy bubble, or null before the first long press.
     */
    public OperateWindow getOperateWindow() {
        return operateWindow;
    }

    public void resetSelectView() {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            ((Spannable) text).removeSpan(selectionSpan);
        }
        if (operateWindow != null) {
            operateWindow.dismiss();
        }
    }

    private void showSelectView() {
        CharSequence text = textView.getText();
        // Empty text gets neither a mark nor a bubble.
        if (text.length() == 0) {
            return;
        }
        Spannable spannable;
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        } else {
            // Plain text is rewrapped as Spannable; the view may keep its own copy, so the span is
            // set on what getText returns afterwards, not on the local wrapper.
            spannable = new SpannableString(text);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
            spannable = (Spannable) textView.getText();
        }
        // Covers the whole text: for five characters the range is 0 to 5.
        spannable.setSpan(selectionSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (operateWindow == null) {
            operateWindow = new OperateWindow(textView.getContext());
        }
        operateWindow.show();
    }

    public class OperateWindow {
        private final PopupWindow window;

        OperateWindow(Context context) {
            TextView copy = new TextView(context);
            copy.setText("复制");
            copy.setTextColor(Color.WHITE);
            copy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // With density 2, the 8dp padding is 16px top and bottom and 32px at the sides.
            int padding = dp(context, 8);
            copy.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(cursorHandleColor);
            // A quarter of the handle size: the default 24dp gives 6dp, or 12px at density 2.
            background.setCornerRadius(dp(context, cursorHandleSizeInDp / 4));
            copy.setBackground(background);
            copy.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(textView.getText(), textView.getText().toString()));
                ToastUtils.showShort("已复制");
                resetSelectView();
            });
            window = new PopupWindow(copy, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setOutsideTouchable(true);
            // Any dismissal, including one from resetSelectView, clears the mark as well; removing
            // a span that is already gone does nothing.
            window.setOnDismissListener(() -> {
                CharSequence text = textView.getText();
                if (text instanceof Spannable) {
                    ((Spannable) text).removeSpan(selectionSpan);
                }
            });
        }

        void show() {
            // With NO_GRAVITY the coordinates place the bubble's top-left corner in the text
            // view's window.
            window.showAtLocation(textView, Gravity.NO_GRAVITY, locationX(), locationY());
        }

        private int locationX() {
            int[] location = new int[2];
            textView.getLocationInWindow(location);
            return location[0];
        }

        private int locationY() {
            int[] location = new int[2];
            textView.getLocationInWindow(location);
            // The bubble sits 40dp above the text's top edge, clamped at 0: a top at 50px with
            // density 2 gives 50 - 80, so 0.
            return Math.max(location[1] - dp(textView.getContext(), 40), 0);
        }

        void dismiss() {
            window.dismiss();
        }

        public boolean isShowing() {
            return window.isShowing();
        }
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 8dp at density 2.75 is 22.0 + 0.5, truncated to 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final TextView textView;
        private int selectedColor = 0xFFAFE1F4;
        private int cursorHandleColor = 0xFF1379D6;
        private float cursorHandleSizeInDp = 24;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        /**
         * Sets the size the bubble's corners follow.
         */
        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        /**
         * Sets the bubble's colour.
         */
        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
