/*
 * Sets up the main screen: it inflates activity_box, gets its view model, and hands both to a
 * BoxPresenter that the binding holds until the activity is destroyed.
 */
package com.sp.helper.ui.main;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.R;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.databinding.ActivityBoxBinding;
import com.sp.helper.mvvm.presenter.BoxPresenter;
import com.sp.helper.ui.main.vm.BoxViewModel;

/**
 * The main screen with its bottom tabs.
 */
public class BoxActivity extends BaseActivity<ActivityBoxBinding, BoxViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_box);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(BoxViewModel.class);
        mDataBinding.setPresenter(new BoxPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reaches the presenter through the binding, so it unregisters from the event bus and ends
        // the view model's work.
        mDataBinding.getPresenter().onDestroy();
    }
}
