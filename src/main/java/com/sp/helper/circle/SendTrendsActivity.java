/*
 * Screen for composing and sending a post. initDataBinding builds a SendTrendsPresenter2 and sets
 * up its list right away. onCreate then calls the presenter's onCreate after the base setup.
 * Activity results, permission results and destroy go to the presenter, and on pause every video
 * player is released.
 */
package com.sp.helper.circle;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.JzvdStd;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivitySendTrendsBinding;
import com.sp.helper.circle.presenter.SendTrendsPresenter2;
import com.sp.helper.circle.vm.vmac.SendTrendsViewModel;

/**
 * 发送动态
 *
 */
public class SendTrendsActivity extends BaseActivity<ActivitySendTrendsBinding, SendTrendsViewModel> {


    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_trends);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SendTrendsViewModel.class);
        mDataBinding.setPresenter(new SendTrendsPresenter2(this, mViewModel, mDataBinding));
        // The list is set up while the binding is created, before the presenter's onCreate in
        // onCreate.
        mDataBinding.getPresenter().initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDataBinding must already hold the presenter when super.onCreate returns.
        mDataBinding.getPresenter().onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video preview playing, so playback ends when the page is covered or closed.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives these results, since it holds the post being written.
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mDataBinding.getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

}
