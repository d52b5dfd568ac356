/*
 * Builds a drop-down menu popup for adding friends from a fragment. The constructor inflates the
 * menu binding, gets an AddFriendsViewModel scoped to that fragment, wraps the root view in a
 * BasePopWindow sized to its content, wires an AddFriendsPresenter into the binding and then sets
 * the background. Callers go through builder and then call showAsDropDown with an anchor view.
 */
package com.sp.helper.chat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.view.BasePopWindow;
import com.sp.helper.chat.databinding.ItemPopwinDescTopMenuBinding;
import com.sp.helper.chat.presenter.AddFriendsPresenter;
import com.sp.helper.chat.vm.AddFriendsViewModel;

/**
 * The add-friends top menu: the layout is inflated with a null parent and shown in a drop-down
 * popup window.
 */
public class AddFriendsPopWindow {

    private ItemPopwinDescTopMenuBinding mDataBinding;
    private BasePopWindow mPopWindow;
    private AddFriendsViewModel mViewModel;

    public AddFriendsPopWindow(Fragment fragment){
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.item_popwin_desc_top_menu,null,false);
        // Scoped to the fragment, so every popup built for the same fragment shares one
        // AddFriendsViewModel instance. getActivity() must be non-null, so the fragment has to be
        // attached before this runs.
        mViewModel = new ViewModelProvider(fragment,
                new ViewModelProvider.AndroidViewModelFactory(fragment.getActivity().getApplication()))
                .get(AddFriendsViewModel.class);
        mPopWindow = new BasePopWindow(mDataBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            // Both hooks stay empty because the binding and presenter are set up further down in
            // this constructor.
            @Override
            protected void initDataBinding() {
            }

            @Override
            protected void onPresenter() {
            }
        };
        mDataBinding.setAddpresenter(new AddFriendsPresenter(fragment, mViewModel, mDataBinding));
        Drawable popwinBgDrawable = fragment.getResources().getDrawable(R.drawable.ic_addfriends_bg);
        this.mPopWindow.setBackgroundDrawable(popwinBgDrawable);
    }

    public static AddFriendsPopWindow builder(Fragment fragment){
        return new AddFriendsPopWindow(fragment);
    }

    public void showAsDropDown(View anchor){
        mPopWindow.showAsDropDown(anchor);
    }

}
