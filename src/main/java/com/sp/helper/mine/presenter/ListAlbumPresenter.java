/*
 * Presenter for a single album item layout, pairing ListAlbumViewModel with ItemAlbumBinding
 * through BasePresenter. The constructor hands all three to the base and keeps the fragment;
 * onClick matches no view id, so clicks have no effect.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.mine.databinding.ItemAlbumBinding;
import com.sp.helper.mine.vm.ListAlbumViewModel;
import com.sp.provider.presenter.BasePresenter;

/**
 * <pre>
 *     desc   : Fragment-我的相册
 * </pre>
 */
public class ListAlbumPresenter extends BasePresenter<ListAlbumViewModel, ItemAlbumBinding> {

    public ListAlbumPresenter(Fragment fragment, ListAlbumViewModel viewModel, ItemAlbumBinding databind) {
        super(fragment, viewModel, databind);
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
