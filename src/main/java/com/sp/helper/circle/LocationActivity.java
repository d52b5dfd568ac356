/*
 * Page for picking a location. initDataBinding creates the LocationPresenter. After
 * super.onCreate, onCreate asks the presenter for the current coordinates and then sets up its
 * list. Permission results, activity results, pause and destroy are all passed to the presenter,
 * which owns the location logic.
 */
package com.sp.helper.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivityLocationBinding;
import com.sp.helper.circle.presenter.LocationPresenter;
import com.sp.helper.circle.vm.vmac.LocationViewModel;

/**
 * 定位页面
 */
public class LocationActivity extends BaseActivity<ActivityLocationBinding, LocationViewModel> {
    /**
     * Set to this activity in onCreate.
     */
    private Activity mActivity;
    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LocationViewModel.class);
        mDataBinding.setPresenter(new LocationPresenter(this,mViewModel,mDataBinding));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is used right after this call, so mDataBinding must already hold it once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mActivity = this;
       mDataBinding.getPresenter().getCurrentLocationLatLng();
        mDataBinding.getPresenter().initRecyclerView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permission answers go to the presenter unchanged, so whatever requested them can
        // continue there.
        mDataBinding.getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The presenter's onPause runs on every pause, not only before destruction.
        mDataBinding.getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }


}
