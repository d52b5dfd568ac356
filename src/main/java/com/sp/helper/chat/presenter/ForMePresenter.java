/*
 * Shows a paged list of AtMeListBean.AtsBean items in a RecyclerView inside a SmartRefreshLayout,
 * wrapped in a state view for the loading, retry and empty states. The constructor sets the action
 * bar margin, builds the list and its listeners, shows loading and requests page 1. Every result
 * goes through the LiveData observer registered in getData: page 1 replaces the adapter data and
 * later pages are appended. pageSize is the shared page counter: refresh resets it to 1, load-more
 * increments it, and onNetError rolls it back when a later page fails.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.ForMeAdapter;
import com.sp.helper.chat.bean.AtMeListBean;
import com.sp.helper.chat.databinding.ActivityForMeBinding;
import com.sp.helper.chat.vm.vmac.ForMeViewModel;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ForMePresenter extends BasePresenter<ForMeViewModel, ActivityForMeBinding> {
    private List<AtMeListBean.AtsBean> atsBeans;
    private ForMeAdapter adapter;
    /**
     * Page number last requested, starting at 1. The observer and onNetError both read it to tell
     * a first page from a later one.
     */
    private int pageSize = 1;
    private LinearLayoutManager mLayoutManager;

    public ForMePresenter(AppCompatActivity appCompatActivity, ForMeViewModel mViewModel, ActivityForMeBinding mDataBinding) {
        super(appCompatActivity, mViewModel, mDataBinding);
        initData();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void initData() {
        // 设置AppBar
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // The adapter is created here, before getData runs, so the observer has one to fill.
        initRecyclerView();
        injectStateView(mDataBinding.rvForMe);
        mStateView.showLoading();
        getData();
    }

    @Override
    protected void onNetError() {
        super.onNetError();

        // A failed first page shows the retry view. A failed later page keeps the content and
        // undoes the increment: for example, if loading page 3 fails, pageSize goes back to 2, so
        // the next load-more asks for page 3 again.
        if (pageSize == 1) {
            mStateView.showRetry();
        } else {
            mStateView.showContent();
            pageSize--;
        }
        // Both indicators are closed as failed, so neither spinner stays open, whichever action
        // was running.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }

    public void getData() {
        mViewModel.getAtMeListData(pageSize);
        mViewModel.getLiveData().observe(mActivity, bean -> {
            mStateView.showContent();
            atsBeans = bean.getAts();
            if (mDataBinding.smartRefresh.isRefreshing()) {
                mDataBinding.smartRefresh.finishRefresh(true);
            }
            mStateView.showContent();
            if (pageSize == 1) {
                // Only a non-null, empty first page shows the empty view and turns load-more off.
                // A null list falls to the else branch, which enables load-more and passes null to
                // setNewData.
                if (atsBeans != null && atsBeans.size() <= 0) {
                    mStateView.showEmpty();
                    mDataBinding.smartRefresh.setEnableLoadMore(false);
                } else {
                    mDataBinding.smartRefresh.setEnableLoadMore(true);
                }
                adapter.setNewData(atsBeans);
            } else {
                if (mDataBinding.smartRefresh.isLoading()) {
                    mDataBinding.smartRefresh.finishLoadMore(true);
                }
                adapter.addData(atsBeans);
            }
            // A false has_more puts the footer into its no-more state after either a first page or
            // an appended one.
            if (bean.isHas_more() == false) {
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    public void initRecyclerView() {
        atsBeans = new ArrayList<>();
        // These handlers only move pageSize and send a request. Their results arrive through the
        // observer from getData.
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageSize++;
                mViewModel.getAtMeListData(pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                mViewModel.getAtMeListData(pageSize);
            }
        });

        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvForMe.setLayoutManager(mLayoutManager);
        adapter = new ForMeAdapter(atsBeans, R.layout.item_for_me, mActivity);
        mDataBinding.rvForMe.setAdapter(adapter);
    }
}
