/*
 * Lists the praises of one item identified by an int id. newInstance stores the id under "id", and
 * initDataBinding reads it back into the public id field. The id goes to a
 * FragmentCirclePraisePresenter held in the data binding, whose recycler view is set up right
 * after the presenter is created. Refreshes, the first-resume load, list size queries and teardown
 * all forward to that presenter.
 */
package com.sp.helper.circle.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentCirclePraiseBinding;
import com.sp.helper.circle.presenter.FragmentCirclePraisePresenter;
import com.sp.helper.circle.vm.PraiseViewModel;

/**
 * 点赞列表
 */
public class CirclePraiseFragment extends BaseFragment<FragmentCirclePraiseBinding, PraiseViewModel> {
    /**
     * Public so the ARouter injector can assign it; it stays 0 until an argument is read.
     */
    public int id = 0;

    public static CirclePraiseFragment newInstance(int forwardentrance) {
        CirclePraiseFragment fragment = new CirclePraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", forwardentrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onRefresh(int articleId) {
        mDataBinding.getPresenter().onRefreshAddItem(articleId);
    }

    @Override
    public void onFirstOnResume() {
        mDataBinding.getPresenter().onFirstResume();
    }

    @Override
    protected void initDataBinding() {
        // getArguments() must not be null here, and a missing "id" key yields 0.
        id = getArguments().getInt("id");
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_circle_praise, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new PraiseViewModel();
        mDataBinding.setPresenter(new FragmentCirclePraisePresenter(id, this, mViewModel, mDataBinding));
        // initRecyclerView can only run after setPresenter, because the presenter is fetched back
        // through the binding.
        mDataBinding.getPresenter().initRecyclerView();
    }

    public int getListSize() {
        return mDataBinding.getPresenter().getListSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

}
