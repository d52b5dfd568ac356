/*
 * Binds one followed-user list item to its view model inside a fragment; the constructor keeps the
 * fragment, and click handling takes no action on any id.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.databinding.ItemMeFollowBinding;
import com.sp.helper.chat.vm.ListMeFollowViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListMeFollowPresenter extends BasePresenter<ListMeFollowViewModel, ItemMeFollowBinding> {

    public ListMeFollowPresenter(Fragment fragment, ListMeFollowViewModel viewModel, ItemMeFollowBinding viewDataBinding) {
        super(fragment, viewModel, viewDataBinding);
        this.mFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
