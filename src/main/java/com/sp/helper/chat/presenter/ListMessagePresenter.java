package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.databinding.ItemNimRecentContactListBinding;
import com.sp.helper.chat.vm.ListMessageViewModel;
import com.sp.provider.presenter.BasePresenter;

/**
 * Presenter for one recent-contact row in the message list, created from the hosting fragment.
 */
public class ListMessagePresenter extends BasePresenter<ListMessageViewModel, ItemNimRecentContactListBinding> {


    public ListMessagePresenter(Fragment fragment, ListMessageViewModel viewModel, ItemNimRecentContactListBinding viewDataBinding) {
        super(fragment, viewModel, viewDataBinding);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the row opens the chat screen; the intent carries no extras, so nothing about
        // the contact is passed.
        if (id == R.id.itemLightRelativeLayout) {

            Intent intent = new Intent(mFragment.getActivity(), ChatActivity.class);
            mFragment.getActivity().startActivity(intent);
        }


    }


}
