// Stand-in for StateView (com.github.nukc.stateview), a loading/empty/retry placeholder view that no
// registry serves. inject(content) puts a StateView over the content view; showLoading, showEmpty
// and showRetry show a spinner, an empty notice or a "tap to retry" notice over it, showCustom a
// given layout, and showContent hides the StateView again. Tapping the retry notice calls the
// retry listener.
package com.github.nukc.stateview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        super(context);
        setClickable(true);
        setVisibility(GONE);
    }

    /**
     * Layouts that let a child lie over the others take the StateView as a child (over the content
     * itself, or beside it with the same placement). In a LinearLayout the content is wrapped in a
     * FrameLayout holding both. Any other parent (a refresh layout, a scroll view, a pager) is
     * treated as the content in turn.
     */
    public static StateView inject(View content) {
        StateView stateView = new StateView(content.getContext());
        if (isOverlayLayout(content)) {
            ((ViewGroup) content).addView(stateView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return stateView;
        }
        ViewParent parent = content.getParent();
        if (!(parent instanceof ViewGroup)) {
            return stateView;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (group instanceof LinearLayout) {
            group.removeViewAt(index);
            FrameLayout wrapper = new FrameLayout(content.getContext());
            wrapper.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            wrapper.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            group.addView(wrapper, index, lp);
        } else if (isOverlayLayout(group)) {
            group.addView(stateView, index + 1, samePlacement(lp));
        } else {
            return inject(group);
        }
        return stateView;
    }

    private static boolean isOverlayLayout(View view) {
        if (view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView) {
            return false; // these hold one child only
        }
        return view instanceof FrameLayout || view instanceof RelativeLayout
                || view instanceof ConstraintLayout || view instanceof CoordinatorLayout;
    }

    private static ViewGroup.LayoutParams samePlacement(ViewGroup.LayoutParams lp) {
        if (lp instanceof ConstraintLayout.LayoutParams) {
            return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) lp);
        }
        if (lp instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        }
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams copy = new CoordinatorLayout.LayoutParams((CoordinatorLayout.LayoutParams) lp);
            copy.setBehavior(((CoordinatorLayout.LayoutParams) lp).getBehavior());
            return copy;
        }
        if (lp instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) lp);
        }
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
    }

    public void showLoading() {
        show(new ProgressBar(getContext()));
    }

    public void showEmpty() {
        show(notice("暂无数据"));
    }

    public void showRetry() {
        TextView retry = notice("加载失败，点击重试");
        retry.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onRetryClick();
            }
        });
        show(retry);
    }

    public View showCustom(int layoutResId) {
        View custom = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        show(custom);
        return custom;
    }

    private TextView notice(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void show(View state) {
        removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (state.getLayoutParams() != null) {
            lp = new LayoutParams(state.getLayoutParams());
            lp.gravity = Gravity.CENTER;
        }
        addView(state, lp);
        setVisibility(VISIBLE);
        bringToFront();
    }
}
