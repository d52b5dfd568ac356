/*
 * PopupWindow base that dims the hosting activity while the popup is shown. The Context
 * constructor records the activity if it is an AppCompatActivity and calls the subclass's
 * initDataBinding. Only if that call leaves mDataBinding set does it add a translucent backdrop,
 * focus and outside-touch dismissal, and use the binding root as content. The two show overrides
 * and dismiss call showTransBackground, which reuses one ValueAnimator to change the activity
 * window's alpha. The View constructor never sets mActivity, so its popups skip the dimming.
 */
package com.sp.helper.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.base.mvvm.BaseViewModel;

public abstract class BasePopWindow<D extends ViewDataBinding, V extends BaseViewModel> extends PopupWindow {
    protected D mDataBinding;
    protected AppCompatActivity mActivity;
    protected V mViewModel;
    /**
     * Runs from 1.0 to 0 over 500 ms. Show and dismiss share this one animator, so its listeners
     * are swapped on every call.
     */
    private ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f).setDuration(500);

    public BasePopWindow(Context context) {
        super(context);
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
        // This runs inside the superclass constructor, so the subclass's own field initializers
        // have not run yet. It must assign mDataBinding, or the popup gets no content or backdrop
        // here.
        initDataBinding();
        if (mDataBinding != null) {
            // ARGB colour: black with alpha 0x70, about 44% opaque.
            setBackgroundDrawable(new ColorDrawable(0x70000000));
            update();
            setTouchable(true);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(mDataBinding.getRoot());

            // 点击内容根布局时关闭弹窗
            mDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public BasePopWindow(View content, int width, int height, boolean focus) {
        super(content, width, height, focus);
        setBackgroundDrawable(new ColorDrawable(0x70000000));
        update();
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        content.setFocusableInTouchMode(true);// 获得焦点

    }
    protected abstract void initDataBinding();
    protected abstract void onPresenter();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showTransBackground(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        showTransBackground(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the activity alpha after the popup is removed.
        showTransBackground(false);
    }

    public void showTransBackground(final boolean isTrans) {
        if (mActivity == null) {
            return;
        }
        final Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        // Clears the previous call's listener first. Otherwise a show listener and a dismiss
        // listener could both write the alpha on each frame.
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                WindowManager.LayoutParams lp = window.getAttributes();
                if (isTrans) {
                    // Example: halfway through, the animated value is 0.5, giving 0.7 + 0.15 =
                    // 0.85.
                    lp.alpha = 0.7f + 0.3f * alpha; //线性变化，从1逐渐降到最小透明度0.7(0.7+0.3*0)
                } else {
                    // On dismiss every frame writes 1, so full opacity returns on the first frame.
                    lp.alpha = 1f;
                }
                window.setAttributes(lp);
            }
        });
        valueAnimator.start();
    }
}
