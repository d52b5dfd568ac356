/*
 * Presenter for a circle friend item binding, usable with either a fragment or an activity host
 * through the matching BasePresenter constructor.
 */
package com.sp.provider.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sp.provider.databinding.ItemCircleFriendBinding;
import com.sp.provider.vm.ListCircleFriendViewModel;

public class ListCircleFriendPresenter extends BasePresenter<ListCircleFriendViewModel, ItemCircleFriendBinding> {

    public ListCircleFriendPresenter(Fragment fragment, ListCircleFriendViewModel model, ItemCircleFriendBinding dataBinding) {
        super(fragment, model, dataBinding);
        this.mFragment = fragment;
    }

    public ListCircleFriendPresenter(AppCompatActivity activity, ListCircleFriendViewModel model, ItemCircleFriendBinding dataBinding) {
        super(activity, model, dataBinding);
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // This does not call super.onClick, so BasePresenter's iv_back handling, which finishes
        // the host, does not run for clicks routed here.
        switch (v.getId()) {
        }
    }
}
