/*
 * Shows the remark list for one id, with the work done by a FragmentRemarkPresenter stored on the
 * data binding. onPresenter reads the id from the arguments that newInstance sets, builds the view
 * model and presenter, and sets up the recycler view. First resume, refresh and keyword refresh
 * are passed to that presenter.
 */
package com.sp.helper.circle.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentRemarkBinding;
import com.sp.helper.circle.presenter.FragmentRemarkPresenter;
import com.sp.helper.circle.vm.vmfg.RemarkViewModel;

public class RemarkFragment extends BaseFragment<FragmentRemarkBinding, RemarkViewModel> {

    private int id;

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_remark, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    public static RemarkFragment newInstance(int id) {

        RemarkFragment fragment = new RemarkFragment();

        Bundle args = new Bundle();

        args.putInt("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onPresenter() {
        // getArguments() is non-null only when the fragment was built with newInstance.
        id = getArguments().getInt("id");
        mViewModel = new RemarkViewModel();
        // The later methods read the presenter back from the binding, so onPresenter must run
        // before them.
        mDataBinding.setPresenter(new FragmentRemarkPresenter(id, this, mViewModel, mDataBinding));
        mDataBinding.getPresenter().initRecyclerView();
    }

    @Override
    public void onFirstOnResume() {
        mDataBinding.getPresenter().onFirstResume();
    }

    public void onRefresh() {
        mDataBinding.getPresenter().refresh();
    }

    public void onRefreshListData(String keyword) {
        mDataBinding.getPresenter().onRefreshListData(keyword);
    }
}
