package com.sp.helper.chat;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.sp.helper.base.view.BasePopWindow;
import com.sp.helper.chat.databinding.ItemPopwinDescTopMenuBinding;
import com.sp.helper.chat.presenter.AddFriendsPresenter;
import com.sp.helper.chat.vm.AddFriendsViewModel;

/**
 * Holds the binding for the add-friends top menu layout. The layout is inflated with a null parent
 * and attachToRoot false, so its root view is not attached to any view tree.
 */
public class AddFriendsPopWindow {

    private ItemPopwinDescTopMenuBinding mDataBinding;
    private BasePopWindow mPopWindow;
    private AddFriendsViewModel mViewModel;

    public AddFriendsPopWindow(Fragment fragment){
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.item_popwin_desc_top_menu,null,false);
        mDataBinding.setAddpresenter(new AddFriendsPresenter(fragment, mViewModel, mDataBinding));
        Drawable popwinBgDrawable = fragment.getResources().getDrawable(R.drawable.ic_addfriends_bg);
        this.mPopWindow.setBackgroundDrawable(popwinBgDrawable);
    }

    /**
     * Static factory that forwards to the constructor. Each call inflates a new binding and
     * creates a new presenter.
     */
    public static AddFriendsPopWindow builder(Fragment fragment){
        return new AddFriendsPopWindow(fragment);
    }

    /**
     * Shows the popup directly below the given anchor view.
     */
    public void showAsDropDown(View anchor){
        mPopWindow.showAsDropDown(anchor);
    }

}
