/*
 * Presenter for the more-menu popup: it holds the window it belongs to alongside the activity,
 * view model and binding, and passes clicks to the base presenter.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.databinding.PopupwindowMoreMenuBinding;
import com.sp.helper.circle.popwindow.CircleMenuPopupWindow;
import com.sp.helper.circle.popwindow.vm.CircleMenuViewModel;
import com.sp.provider.presenter.BasePresenter;

public class CircleMoreMenuPresenter extends BasePresenter<CircleMenuViewModel, PopupwindowMoreMenuBinding> {

    /**
     * The popup that created this presenter, passed in from CircleMenuPopupWindow.onPresenter().
     */
    private CircleMenuPopupWindow mCircleMenuPopupWindow;

    public CircleMoreMenuPresenter(CircleMenuPopupWindow circleMenuPopupWindow, AppCompatActivity mActivity, CircleMenuViewModel mViewModel, PopupwindowMoreMenuBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mCircleMenuPopupWindow = circleMenuPopupWindow;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();

    }
}
