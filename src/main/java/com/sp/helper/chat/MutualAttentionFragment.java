/*
 * Hosts a fragment laid out by fragment_mutual_attention and driven by
 * FragmentMutualAttentionPresenter. newInstance stores the int under "msgat", and initDataBinding
 * reads it back, defaulting to 0 when the key is missing. The presenter is built with this
 * fragment, a new MutualAttentionViewModel and the binding.
 */
package com.sp.helper.chat;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.chat.databinding.FragmentMutualAttentionBinding;
import com.sp.helper.chat.presenter.FragmentMutualAttentionPresenter;
import com.sp.helper.chat.vm.vmfg.MutualAttentionViewModel;

public class MutualAttentionFragment extends BaseFragment<FragmentMutualAttentionBinding, MutualAttentionViewModel> {

    private int msgAt;

    public static MutualAttentionFragment newInstance(int msg){
        MutualAttentionFragment mutualAttentionFragment = new MutualAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("msgat", msg);
        mutualAttentionFragment.setArguments(bundle);
        return mutualAttentionFragment;
    }

    @Override
    protected void initDataBinding() {
        msgAt = getArguments().getInt("msgat",0);
        mDataBinding  = DataBindingUtil.inflate(mInflater,R.layout.fragment_mutual_attention, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter(){
        mViewModel= new MutualAttentionViewModel();
        mDataBinding.setPresenter(new FragmentMutualAttentionPresenter(this,mViewModel,mDataBinding));
        // The "msgat" value is not passed to this presenter's constructor. It arrives only through
        // initRecyclerView, which must come after setPresenter so getPresenter() returns the new
        // instance.
        mDataBinding.getPresenter().initRecyclerView(msgAt);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the presenter set in onPresenter.
        mDataBinding.getPresenter().onResume();
    }

}
