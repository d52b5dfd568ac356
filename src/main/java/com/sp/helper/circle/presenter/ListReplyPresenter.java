/*
 * Binds one reply list item to its activity and ListReplyViewModel through BasePresenter, without
 * any click handling or state of its own.
 */
package com.sp.helper.circle.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.databinding.ItemReplyBinding;
import com.sp.helper.circle.vm.ListReplyViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListReplyPresenter extends BasePresenter<ListReplyViewModel, ItemReplyBinding> {

    public ListReplyPresenter(AppCompatActivity mActivity, ListReplyViewModel mViewModel, ItemReplyBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
    }
}
