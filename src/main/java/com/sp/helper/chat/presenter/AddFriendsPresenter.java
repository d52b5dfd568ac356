/*
 * Handles clicks in a popup top menu that is hosted by a fragment. Tapping the "search person"
 * entry opens MaillistActivity from the fragment's activity, and every other view id is ignored.
 */
package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.MaillistActivity;
import com.sp.helper.chat.databinding.ItemPopwinDescTopMenuBinding;
import com.sp.helper.chat.vm.AddFriendsViewModel;
import com.sp.provider.presenter.BasePresenter;

public class AddFriendsPresenter extends BasePresenter<AddFriendsViewModel, ItemPopwinDescTopMenuBinding> {

    public AddFriendsPresenter(Fragment fragment, AddFriendsViewModel mViewModel, ItemPopwinDescTopMenuBinding dataBinding) {
        super(fragment, mViewModel, dataBinding);
    }

    @Override
    public void onClick(View v) {
        // The activity is taken from mFragment at click time, so it is the fragment's current
        // host.
        if (v.getId() == R.id.tv_menu_person) { //搜索人
            Intent personIntent = new Intent(mFragment.getActivity(), MaillistActivity.class);
            mFragment.getActivity().startActivity(personIntent);
        }
    }
}
