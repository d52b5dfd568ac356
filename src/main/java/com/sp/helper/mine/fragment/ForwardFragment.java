/*
 * Shows one user's list through FragmentForwardPresenter. The user id travels in the "uId"
 * argument from newInstance to onCreate and then into the presenter. Lifecycle events are
 * forwarded to the presenter: a shared flag can clear the list on resume, and onDestroy lets the
 * presenter release what it holds.
 */
package com.sp.helper.mine.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentForwardBinding;
import com.sp.helper.mine.presenter.FragmentForwardPresenter;
import com.sp.helper.mine.vm.ForwardViewModel;
import com.sp.helper.utils.LocalUtils;

public class ForwardFragment extends BaseFragment<FragmentForwardBinding,ForwardViewModel> {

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
        mDataBinding = DataBindingUtil.inflate(mInflater,R.layout.fragment_forward,mContainer,false);
        setContentView(mDataBinding.getRoot());
    }

    public void onRefreshData(int position){
        mDataBinding.getPresenter().onRefreshData(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; this fragment never clears the flag, so while it stays true the
        // list is removed again on each return.
        if (LocalUtils.getBoolean("is_delete_feeds")){
            // 删除数据列表
            mDataBinding.getPresenter().removeData();
        }
    }

    @Override
    protected void onPresenter() {
        mViewModel = new ForwardViewModel();
        mDataBinding.setPresenter(new FragmentForwardPresenter(uid, ForwardFragment.this, mViewModel ,mDataBinding));
        // List setup runs right after the presenter is attached, using the views inflated in
        // initDataBinding.
        mDataBinding.getPresenter().initRecyclerView();
    }

    public static ForwardFragment newInstance(int uid){
        ForwardFragment fragment = new ForwardFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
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
