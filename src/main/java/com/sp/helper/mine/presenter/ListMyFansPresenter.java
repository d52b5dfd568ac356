/*
 * Presenter for one fan list item, joining ListMyFansViewModel and ItemMyFansBinding through
 * BasePresenter. It stores the fragment at construction, and its click handler does nothing.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.mine.databinding.ItemMyFansBinding;
import com.sp.helper.mine.vm.ListMyFansViewModel;
import com.sp.provider.presenter.BasePresenter;

/**
 * <pre>
 *     desc   : Fragment-我的粉丝
 * </pre>
 */
public class ListMyFansPresenter extends BasePresenter<ListMyFansViewModel, ItemMyFansBinding> {

    public ListMyFansPresenter(Fragment fragment, ListMyFansViewModel viewModel, ItemMyFansBinding databind) {
        super(fragment, viewModel, databind);
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }

}
