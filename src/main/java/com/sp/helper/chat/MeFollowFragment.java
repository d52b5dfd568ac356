/*
 * Hosts a fragment laid out by fragment_me_follow and driven by FragmentMeFollowPresenter. The int
 * given to newInstance is stored in the arguments Bundle under "msgat", read back in
 * initDataBinding and then passed to the presenter's constructor.
 */
package com.sp.helper.chat;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.chat.databinding.FragmentMeFollowBinding;
import com.sp.helper.chat.presenter.FragmentMeFollowPresenter;
import com.sp.helper.chat.vm.vmfg.MeFollowViewModel;

public class MeFollowFragment extends BaseFragment<FragmentMeFollowBinding, MeFollowViewModel> {

    private int msgAt;

    /**
     * Create instances through this factory. initDataBinding calls getArguments() without a null
     * check, so a fragment built without a Bundle would fail there.
     */
    public static MeFollowFragment newInstance(int msg){
        MeFollowFragment meFollowFragment = new MeFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgat", msg);
        meFollowFragment.setArguments(bundle);
        return meFollowFragment;
    }

    @Override
    protected void initDataBinding() {
        msgAt = getArguments().getInt("msgat",0);
        mDataBinding  = DataBindingUtil.inflate(mInflater,R.layout.fragment_me_follow, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter(){
        mViewModel= new MeFollowViewModel();
        // Uses mDataBinding, so initDataBinding must run before this method.
        mDataBinding.setPresenter(new FragmentMeFollowPresenter(msgAt,this,mViewModel,mDataBinding));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the presenter attached in onPresenter.
        mDataBinding.getPresenter().onResume();
    }

}
