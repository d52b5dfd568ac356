/*
 * Binds one list item to its view model inside an activity; the constructor keeps the activity,
 * and click handling takes no action on any id.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.chat.databinding.ItemForMeBinding;
import com.sp.helper.chat.vm.ListForMeViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListForMePresenter extends BasePresenter<ListForMeViewModel, ItemForMeBinding> {

    public ListForMePresenter(AppCompatActivity activity, ListForMeViewModel viewModel, ItemForMeBinding viewDataBinding) {
        super(activity, viewModel, viewDataBinding);
        this.mActivity = activity;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
