/*
 * Binds one follower list item to its view model inside a fragment; the constructor keeps the
 * fragment, and click handling takes no action on any id.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.databinding.ItemFollowMeBinding;
import com.sp.helper.chat.vm.ListFollowMeViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListFollowMePresenter extends BasePresenter<ListFollowMeViewModel, ItemFollowMeBinding> {

    public ListFollowMePresenter(Fragment fragment, ListFollowMeViewModel viewModel, ItemFollowMeBinding viewDataBinding) {
        super(fragment, viewModel, viewDataBinding);
        this.mFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
