/*
 * Opens the comment screen from activity_comment. ViewModelProvider supplies a CommentViewModel,
 * and a CommentPresenter is attached through the binding's setCommentPresenter, whose name comes
 * from the layout's variable.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityCommentBinding;
import com.sp.helper.chat.presenter.CommentPresenter;
import com.sp.helper.chat.vm.vmac.CommentViewModel;

public class CommentActivity extends BaseActivity<ActivityCommentBinding, CommentViewModel> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(CommentViewModel.class);
        // Must follow the two assignments above, since the presenter receives both the binding and
        // the model.
        mDataBinding.setCommentPresenter(new CommentPresenter(this,mViewModel,mDataBinding));
    }
}
