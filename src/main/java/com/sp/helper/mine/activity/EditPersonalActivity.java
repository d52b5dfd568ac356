/*
 * Shows the personal-info editing screen and forwards lifecycle events to its presenter, which
 * does the actual work. initDataBinding builds the binding, view model and presenter and sets up
 * the list; onCreate, onDestroy and onActivityResult then pass their calls to the same presenter,
 * reached through the binding. The back key is routed through the action bar's back button so both
 * ways out run one click handler.
 */
package com.sp.helper.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityEditPersonalBinding;
import com.sp.helper.mine.presenter.EditPersonalPresenter;
import com.sp.helper.mine.vm.vmac.EditPersonalViewModel;

public class EditPersonalActivity extends BaseActivity<ActivityEditPersonalBinding, EditPersonalViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_personal);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(EditPersonalViewModel.class);
        mDataBinding.setPresenter(new EditPersonalPresenter(this, mViewModel, mDataBinding));
        // getPresenter returns the instance set on the line above, so this call must stay after
        // setPresenter.
        mDataBinding.getPresenter().initRecyclerView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding.getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens this activity starts reach the presenter here, after the base class
        // has handled them.
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //如果是back按键
        if (keyCode==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //模拟点击事件
            mDataBinding.actionBar.findViewById(R.id.iv_back_btn).performClick();
        }
        return super.onKeyUp(keyCode, event);
    }
}
