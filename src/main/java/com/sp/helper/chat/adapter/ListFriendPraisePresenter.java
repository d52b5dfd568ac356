/*
 * Presenter for a friend-praise list row, built from either a fragment or an activity together
 * with the row's view model and binding. Each constructor also stores its host in the matching
 * inherited field. Its click handler receives clicks but matches no view id, so none is acted on.
 */
package com.sp.helper.chat.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sp.helper.chat.databinding.ItemFriendPraiseBinding;
import com.sp.helper.chat.vm.ListFriendPraiseViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListFriendPraisePresenter extends BasePresenter<ListFriendPraiseViewModel,ItemFriendPraiseBinding> {
    public ListFriendPraisePresenter(Fragment fragment, ListFriendPraiseViewModel viewModel, ItemFriendPraiseBinding itemFriendPraiseBinding) {
        super(fragment,viewModel,itemFriendPraiseBinding);
        mFragment = fragment;
    }

    public ListFriendPraisePresenter(AppCompatActivity activity, ListFriendPraiseViewModel viewModel, ItemFriendPraiseBinding itemFriendPraiseBinding) {
        super(activity,viewModel,itemFriendPraiseBinding);
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }
}
