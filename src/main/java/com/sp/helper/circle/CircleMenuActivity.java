/*
 * Shows the circle home screen. initDataBinding inflates the layout and moves its root below the
 * status bar. It then obtains a CircleMenuViewModel and attaches a CircleMenuPresenter built from
 * the activity, view model and binding. onCreate reads that presenter back from the binding to set
 * up the views.
 */
package com.sp.helper.circle;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivityCircleMenuBinding;
import com.sp.helper.circle.popwindow.vm.CircleMenuViewModel;
import com.sp.helper.circle.presenter.CircleMenuPresenter;

/**
 * 圈子首页界面
 * */
public class CircleMenuActivity extends BaseActivity<ActivityCircleMenuBinding, CircleMenuViewModel>{

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_circle_menu);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.getRoot());
        // Using a provider scoped to this activity returns the same view model across
        // configuration changes. The application factory lets it build view models that take an
        // Application.
        mViewModel =  new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CircleMenuViewModel.class);
        mDataBinding.setPresenter(new CircleMenuPresenter(this,mViewModel,mDataBinding));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs mDataBinding and its presenter to be set once super.onCreate returns, or
        // getPresenter fails here.
        mDataBinding.getPresenter().initView();
    }
}
