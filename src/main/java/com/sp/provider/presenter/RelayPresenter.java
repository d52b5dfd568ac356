/*
 * Presenter for the relay popup's data-bound menu, created with an activity host. It keeps the
 * RelayPopupWindow it was given and first passes clicks to BasePresenter, which finishes the
 * activity when iv_back is tapped.
 */
package com.sp.provider.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.provider.compoments.RelayPopupWindow;
import com.sp.provider.databinding.PopupwindowRelayMenuBinding;
import com.sp.provider.vm.RelayViewModel;

public class RelayPresenter extends BasePresenter<RelayViewModel, PopupwindowRelayMenuBinding> {

    private RelayPopupWindow mRelayPopupWindow;

    public RelayPresenter(RelayPopupWindow circleMenuPopupWindow, AppCompatActivity activity, RelayViewModel viewModel, PopupwindowRelayMenuBinding binding) {
        super(activity, viewModel, binding);
        this.mRelayPopupWindow = circleMenuPopupWindow;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
