/*
 * Binds one comment list item to its view model inside an activity; click handling reads the
 * clicked view's id but branches on nothing.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.chat.databinding.ItemChatCommentBinding;
import com.sp.helper.chat.vm.ListCommentViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListCommentPresenter extends BasePresenter<ListCommentViewModel, ItemChatCommentBinding> {

    public ListCommentPresenter(AppCompatActivity activity, ListCommentViewModel viewModel, ItemChatCommentBinding viewDataBinding) {
        super(activity, viewModel, viewDataBinding);
        this.mActivity = activity;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
