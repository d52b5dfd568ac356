/*
 * Wires the popup's view model and binding into BasePresenter and keeps the popup window it was
 * built for; clicks go to the base handling.
 */
package com.sp.provider.compoments;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.provider.databinding.PopupwindowShareMemuBinding;
import com.sp.provider.presenter.BasePresenter;

/**
 * Presenter for the profile action sheet. It keeps the window it was created for.
 */
public class ShareMenuPresenter extends BasePresenter<ShareMenuViewModel, PopupwindowShareMemuBinding> {

    private ShareMenuPopupWindow mShareMenuPopupWindow;

    public ShareMenuPresenter(ShareMenuPopupWindow shareMenuPopupWindow, AppCompatActivity activity, ShareMenuViewModel viewModel, PopupwindowShareMemuBinding binding) {
        super(activity, viewModel, binding);
        this.mShareMenuPopupWindow = shareMenuPopupWindow;
    }

    @Override
    public void onClick(View v) {
        // Adds nothing of its own, so every click gets only BasePresenter's handling.
        super.onClick(v);
    }
}
