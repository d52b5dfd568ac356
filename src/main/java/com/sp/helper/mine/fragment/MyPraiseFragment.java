/*
 * Shows one user's list through FragmentMyPraisePresenter. The user id is stored under "uId" by
 * newInstance, read in onCreate and handed to the presenter in onPresenter, which also sets up the
 * list at once. Refresh requests for a position and destruction are forwarded to the presenter.
 */
package com.sp.helper.mine.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentMyPraiseBinding;
import com.sp.helper.mine.presenter.FragmentMyPraisePresenter;
import com.sp.helper.mine.vm.MyPraiseViewModel;

public class MyPraiseFragment extends BaseFragment<FragmentMyPraiseBinding,MyPraiseViewModel> {
    private int uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // With no arguments or no key, uid stays 0.
            uid = getArguments().getInt("uId",0);
        }
    }

    public void onRefreshData(int position){
        // Delegates straight to the presenter, which onPresenter must already have attached.
        mDataBinding.getPresenter().onRefreshData(position);
    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_my_praise,mContainer,false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new MyPraiseViewModel();
        mDataBinding.setPresenter(new FragmentMyPraisePresenter(uid, MyPraiseFragment.this, mViewModel,mDataBinding));
        // List setup runs right after the presenter is attached, using the views inflated in
        // initDataBinding.
        mDataBinding.getPresenter().initRecyclerView();
    }

    public static MyPraiseFragment newInstance(int uid){
        MyPraiseFragment fragment = new MyPraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uId",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

}
