/*
 * Shows one user's list in a data-bound fragment whose work is done by FragmentAlbumPresenter.
 * newInstance puts the user id in the "uId" argument, onCreate reads it back, and onPresenter
 * passes it to the presenter. onPresenter reads mDataBinding, so it only works after
 * initDataBinding has assigned it.
 */
package com.sp.helper.mine.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentAlbumBinding;
import com.sp.helper.mine.presenter.FragmentAlbumPresenter;
import com.sp.helper.mine.vm.AlbumViewModel;

public class AlbumFragment extends BaseFragment<FragmentAlbumBinding,AlbumViewModel> {
    private  int uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // If there are no arguments, or the key is absent, uid stays 0.
            uid = getArguments().getInt("uId",0);
        }
    }


    /**
     * The refresh for this position goes straight to the presenter, which onPresenter must already
     * have attached.
     */
    public void onRefreshData(int position){
        mDataBinding.getPresenter().onRefreshData(position);
    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_album,mContainer,false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new AlbumViewModel();
        mDataBinding.setPresenter(new FragmentAlbumPresenter(uid, AlbumFragment.this, mViewModel,mDataBinding));
        mDataBinding.getPresenter().initRecyclerView();
    }

    public static AlbumFragment newInstance(int uid){
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uId",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

}
