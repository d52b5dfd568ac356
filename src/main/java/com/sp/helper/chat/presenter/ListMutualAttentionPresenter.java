/*
 * Binds one mutual-follow list item to its view model inside a fragment; the constructor keeps the
 * fragment, and click handling reads the clicked id without acting on it.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.databinding.ItemMutualAttentionBinding;
import com.sp.helper.chat.vm.ListMutualAttentionViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListMutualAttentionPresenter extends BasePresenter<ListMutualAttentionViewModel, ItemMutualAttentionBinding> {

    public ListMutualAttentionPresenter(Fragment fragment, ListMutualAttentionViewModel viewModel, ItemMutualAttentionBinding viewDataBinding) {
        super(fragment, viewModel, viewDataBinding);
        this.mFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

    }
}
