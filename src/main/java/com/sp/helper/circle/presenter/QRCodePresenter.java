package com.sp.helper.circle.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.databinding.ActivityQrcodeBinding;
import com.sp.helper.circle.vm.vmac.QRCodeViewModel;
import com.sp.provider.presenter.BasePresenter;

/**
 * 扫一扫: the camera preview with its scan frame, which the activity starts and stops. The back
 * button (iv_back) is handled by BasePresenter and closes the page.
 */
public class QRCodePresenter extends BasePresenter<QRCodeViewModel, ActivityQrcodeBinding> {

    public QRCodePresenter(AppCompatActivity activity, QRCodeViewModel viewModel, ActivityQrcodeBinding dataBinding) {
        super(activity, viewModel, dataBinding);
    }
}
