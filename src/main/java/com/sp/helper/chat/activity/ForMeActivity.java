/*
 * Opens the screen built from activity_for_me. ViewModelProvider supplies a ForMeViewModel, and a
 * ForMePresenter is attached through setFormepresenter, a setter generated from the layout's
 * variable name.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityForMeBinding;
import com.sp.helper.chat.presenter.ForMePresenter;
import com.sp.helper.chat.vm.vmac.ForMeViewModel;

public class ForMeActivity extends BaseActivity<ActivityForMeBinding, ForMeViewModel> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_for_me);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(ForMeViewModel.class);
        // Created only after mDataBinding and mViewModel are assigned, because the presenter takes
        // both.
        mDataBinding.setFormepresenter(new ForMePresenter(this,mViewModel,mDataBinding));
    }

}
