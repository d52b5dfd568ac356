/*
 * Drives a paged list screen that shows loading first, then fills a RecyclerView from the view
 * model's LiveData, replacing rows for page 1 and appending rows for later pages. The constructor
 * prepares the status-bar margin, the list with its adapter and the state view, then requests page
 * 1. Pull-to-refresh resets pageSize to 1 and load-more increments it, and both only ask the view
 * model for data, leaving the LiveData observer to update the list. pageSize is the shared state
 * that decides replace versus append, and it is rolled back when a network request fails.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.LikeMeAdapter;
import com.sp.helper.chat.bean.LikeMeBean;
import com.sp.helper.chat.databinding.ActivityLikeMeBinding;
import com.sp.helper.chat.vm.vmac.LikeMeViewModel;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LikeMePresenter extends BasePresenter<LikeMeViewModel, ActivityLikeMeBinding> {
    public LikeMePresenter(AppCompatActivity mActivity, LikeMeViewModel mViewModel, ActivityLikeMeBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        initData();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    private LikeMeAdapter adapter;
    /**
     * Holds the page number last requested, starting at 1; a value of 1 means the next result
     * replaces the list, and any higher value means it is appended.
     */
    private int pageSize = 1;
    private List<LikeMeBean.LikesBean> likes;
    private LinearLayoutManager mLayoutManager;

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        initRecyclerView();
        // The state view is attached to the list here because showLoading is called on it on the
        // very next line.
        injectStateView(mDataBinding.rvLikeMe);
        mStateView.showLoading();
        getPraiseMeData();
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // If the first page fails, the retry view is shown. If a later page fails, the counter is
        // stepped back so the next load-more asks for the same page again: a failed page 3 leaves
        // pageSize at 2, and the next load-more requests 3.
        if (pageSize == 1) {
            mStateView.showRetry();
        } else {
            mStateView.showContent();
            pageSize--;
        }
        // Both indicators are closed as failed because the failure could have come from either a
        // refresh or a load-more.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);

    }

    public void getPraiseMeData() {
        mViewModel.getPraiseMeData(pageSize);
        // This observer handles every later result, including those started by the refresh and
        // load-more listeners, which only call the view model.
        mViewModel.getLiveData().observe(mActivity, new Observer<LikeMeBean>() {
            @Override
            public void onChanged(@Nullable LikeMeBean likeMeBean) {
                likes = likeMeBean.getLikes();
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                mStateView.showContent();
                if (pageSize == 1) {
                    // An empty first page shows the empty view and disables load-more. A null list
                    // skips this branch and enables load-more.
                    if (null != likes && likes.size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.smartRefresh.setEnableLoadMore(false);
                    } else {
                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                    }
                    adapter.setNewData(likes);
                } else {
                    if (mDataBinding.smartRefresh.isLoading()) {
                        mDataBinding.smartRefresh.finishLoadMore(true);
                    }
                    adapter.addData(likes);
                }

                // When the result reports no further pages, load-more switches to its no-more-data
                // state, whether the result was page 1 or a later page.
                if (!likeMeBean.isHas_more()) {
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    public void initRecyclerView() {
        // The adapter is built over this empty list, and results later replace its contents
        // through setNewData.
        likes = new ArrayList<>();
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageSize++;
                mViewModel.getPraiseMeData(pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageSize = 1;
                mViewModel.getPraiseMeData(pageSize);
            }
        });

        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvLikeMe.setLayoutManager(mLayoutManager);
        adapter = new LikeMeAdapter(likes, R.layout.item_like_me, mActivity);
        mDataBinding.rvLikeMe.setAdapter(adapter);
    }

}
