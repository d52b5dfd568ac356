/*
 * Scan page that shows a camera preview through the binding's zxingview. The presenter is built in
 * initDataBinding. The camera runs only between onStart and onStop, and the scan view is destroyed
 * with the activity.
 */
package com.sp.helper.circle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivityQrcodeBinding;
import com.sp.helper.circle.presenter.QRCodePresenter;
import com.sp.helper.circle.vm.vmac.QRCodeViewModel;

/**
 * 扫一扫跳转页面
 */
public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding, QRCodeViewModel> {
    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(QRCodeViewModel.class);
        mDataBinding.setPresenter(new QRCodePresenter(this,mViewModel,mDataBinding));
    }


    /**
     * Overridden with an empty body, so pointer capture changes do nothing here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    @Override
    public void onStart() {
        super.onStart();
        mDataBinding.zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // The scan frame is shown each time the page starts, because onStop hides it along with
        // the preview.
        mDataBinding.zxingview.showScanRect();


    }


    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan view's own cleanup runs after the activity's base teardown.
        mDataBinding.zxingview.onDestroy();
    }
}
