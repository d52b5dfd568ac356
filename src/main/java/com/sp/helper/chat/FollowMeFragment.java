/*
 * A fragment that shows a list through FragmentFollowMePresenter. It passes the presenter a msgAt
 * number delivered as a fragment argument and forwards onResume to it.
 */
package com.sp.helper.chat;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.chat.databinding.FragmentFollowMeBinding;
import com.sp.helper.chat.presenter.FragmentFollowMePresenter;
import com.sp.helper.chat.vm.vmac.FollowMeViewModel;

public class FollowMeFragment extends BaseFragment<FragmentFollowMeBinding, FollowMeViewModel> {

    private int msgAt;

    /**
     * Stores msgAt in the arguments Bundle under "msgat", so the value comes back when the
     * fragment is recreated. A fragment created without this method has null getArguments(), and
     * initDataBinding would then fail.
     */
    public static FollowMeFragment newInstance(int msgAt) {
        FollowMeFragment followMeFragment = new FollowMeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgat", msgAt);
        followMeFragment.setArguments(bundle);
        return followMeFragment;
    }

    @Override
    protected void initDataBinding() {
        this.msgAt = getArguments().getInt("msgat", 0);
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_follow_me, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        // Created directly, not through ViewModelProvider, so each onPresenter call gets a fresh
        // view model. onResume relies on the presenter set here already existing.
        mViewModel = new FollowMeViewModel();
        mDataBinding.setPresenter(new FragmentFollowMePresenter(this, mViewModel, mDataBinding));
        mDataBinding.getPresenter().initRecyclerView(this.msgAt);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.getPresenter().onResume();
    }
}
