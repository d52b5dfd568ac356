/*
 * Presenter for the button menu popup, created through BasePresenter's activity constructor, that
 * keeps a reference to the window it serves. Its onClick first defers to the base handler, so an
 * iv_back tap finishes the host activity.
 */
package com.sp.provider.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.provider.databinding.PopupwindowButtonMenuBinding;
import com.sp.provider.popupwindow.ButtonMenuPopupWindow;
import com.sp.provider.vm.ButtonMenuViewModel;

public class ButtonMenuPresenter extends BasePresenter<ButtonMenuViewModel, PopupwindowButtonMenuBinding> {

    private ButtonMenuPopupWindow mCircleMenuPopupWindow;

    public ButtonMenuPresenter(ButtonMenuPopupWindow circleMenuPopupWindow, AppCompatActivity activity, ButtonMenuViewModel viewModel, PopupwindowButtonMenuBinding binding) {
        super(activity, viewModel, binding);
        this.mCircleMenuPopupWindow = circleMenuPopupWindow;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
