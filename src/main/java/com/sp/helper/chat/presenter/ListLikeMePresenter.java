/*
 * Binds one like-list item to its view model inside an activity; the constructor keeps the
 * activity, and click handling reads the view id but acts on none.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.chat.databinding.ItemLikeMeBinding;
import com.sp.helper.chat.vm.ListLikeMeViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListLikeMePresenter extends BasePresenter<ListLikeMeViewModel, ItemLikeMeBinding> {

    public ListLikeMePresenter(AppCompatActivity activity, ListLikeMeViewModel viewModel, ItemLikeMeBinding viewDataBinding) {
        super(activity, viewModel, viewDataBinding);
        this.mActivity = activity;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
