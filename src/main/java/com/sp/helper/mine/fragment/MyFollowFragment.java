/*
 * Shows a per-user list through FragmentMyFollowPresenter; the user id goes from the "uId"
 * argument written by newInstance, through onCreate, into the presenter built in onPresenter.
 * Lifecycle events are then passed on: the presenter hears about every resume and about
 * destruction, and sets up its own views.
 */
package com.sp.helper.mine.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentMyFollowBinding;
import com.sp.helper.mine.presenter.FragmentMyFollowPresenter;
import com.sp.helper.mine.vm.MyFollowViewModel;

public class MyFollowFragment extends BaseFragment<FragmentMyFollowBinding,MyFollowViewModel>{
    private int uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // A missing argument bundle or key leaves uid at 0.
            uid = getArguments().getInt("uId",0);
        }
    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater,R.layout.fragment_my_follow,mContainer,false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new MyFollowViewModel();
        mDataBinding.setPresenter(new FragmentMyFollowPresenter(uid, MyFollowFragment.this, mViewModel,mDataBinding));
    }

    public static MyFollowFragment newInstance(int uid){
        MyFollowFragment fragment = new MyFollowFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putInt("uId",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so the presenter is notified every time the screen comes back.
        mDataBinding.getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }
}
