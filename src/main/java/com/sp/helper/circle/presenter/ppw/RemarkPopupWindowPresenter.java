/*
 * Presenter for the remark popup window: it passes the activity, RemarkViewModel and binding to
 * BasePresenter and also holds the popup window it serves.
 */
package com.sp.helper.circle.presenter.ppw;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.databinding.PopupwindowRemarkBinding;
import com.sp.helper.circle.popwindow.RemarkPopupWindow;
import com.sp.helper.circle.vm.vmfg.RemarkViewModel;
import com.sp.provider.presenter.BasePresenter;

public class RemarkPopupWindowPresenter extends BasePresenter<RemarkViewModel, PopupwindowRemarkBinding> {
    private RemarkPopupWindow mPopupWindow;

    /**
     * The popup window is kept in a field, while the activity, view model and binding go to the
     * base presenter's constructor.
     */
    public RemarkPopupWindowPresenter(RemarkPopupWindow popupWindow, AppCompatActivity activity, RemarkViewModel viewModel, PopupwindowRemarkBinding binding) {
        super(activity, viewModel, binding);
        this.mPopupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

}
