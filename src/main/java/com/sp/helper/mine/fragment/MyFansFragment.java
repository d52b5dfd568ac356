/*
 * Shows a per-user list through FragmentMyFansPresenter, passing the user id from the "uId"
 * argument set in newInstance, through onCreate, into the presenter. Unlike the album, forward and
 * praise fragments, it does not call initRecyclerView here. The presenter is instead told about
 * each resume and about destruction.
 */
package com.sp.helper.mine.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentMyFansBinding;
import com.sp.helper.mine.presenter.FragmentMyFansPresenter;
import com.sp.helper.mine.vm.MyFansViewModel;

public class MyFansFragment extends BaseFragment<FragmentMyFansBinding,MyFansViewModel> {
    private int uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // With no arguments or no key, uid stays 0.
            uid = getArguments().getInt("uId",0);
        }
    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater,R.layout.fragment_my_fans,mContainer,false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new MyFansViewModel();
        mDataBinding.setPresenter(new FragmentMyFansPresenter(uid, MyFansFragment.this, mViewModel,mDataBinding));
    }

    public static MyFansFragment newInstance(int uid){
        MyFansFragment fragment = new MyFansFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putInt("uId",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded on every resume, not only the first, so the presenter sees every return to the
        // screen.
        mDataBinding.getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }


}
