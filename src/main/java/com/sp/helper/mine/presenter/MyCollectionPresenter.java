/*
 * Shows the user's favourites in a paged list with pull-to-refresh and load-more. pageSize holds
 * the page number: refresh resets it to 1, load-more increments it, and every response goes to one
 * LiveData observer that replaces the list on page 1 and appends on later pages. A failed request
 * undoes the increment, so the same page is requested again next time. The presenter also listens
 * on RxBus to update follow state or drop an un-favourited item without reloading, and onDestroy
 * must be called to unregister that listener.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.databinding.ActivityMyCollectionBinding;
import com.sp.helper.mine.vm.MyCollectionViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description: 我的收藏
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionViewModel, ActivityMyCollectionBinding> {

    /**
     * The page number sent to getFavoritesData, not an item count; it starts at 1.
     */
    private int pageSize = 1;

    /**
     * In receive this is reassigned from mAdapter.getData() before each scan, so it tracks what
     * the adapter currently shows.
     */
    private List<DisCoverFeedBean.ItemsBean> mDatas;
    private MyFeedsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * @desc 构造器，绑定布局和ViewModel
     */
    public MyCollectionPresenter(AppCompatActivity activity, MyCollectionViewModel viewModel, ActivityMyCollectionBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        mActivity = activity;
        // initData registers the observer that calls mAdapter, and initRecyclerView, called next,
        // creates that adapter.
        initData();
        initRecyclerView();
    }

    private void initData() {
        RxBus.get().register(this);
        injectStateView(mDataBinding.rvMyCollection);
        // The loading view stays until the first response or a network error replaces it.
        mStateView.showLoading();
        mViewModel.getFavoritesData(pageSize);
        mViewModel.getLiveData().observe(mActivity, new Observer<DisCoverFeedBean>() {
            @Override
            public void onChanged(DisCoverFeedBean bean) {
                mDatas = bean.getItems();
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                mStateView.showContent();

                // Page 1, from the first load or a refresh, replaces the adapter's data; an empty
                // page 1 shows the empty view and turns load-more off.
                if (pageSize <= 1) { //第一页
                    if (bean.getItems().size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.smartRefresh.setEnableLoadMore(false);
                    } else {
                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                        mDatas = bean.getItems();
                        mAdapter.setNewData(bean.getItems());
                    }
                } else {
                    // An empty later page ends paging and returns early, skipping the has_more
                    // check below.
                    if (bean.getItems().size() <= 0) {
                        mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        mAdapter.addData(bean.getItems());
                    }
                }

                //判断是否有下一页数据
                if (bean.isHas_more()) {
                    // has_more alone decides whether load-more stays open; when it is false the
                    // footer reports no more data even if this page had items.
                    mDataBinding.smartRefresh.finishLoadMore();
                } else {
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    public void initRecyclerView() {
        mDatas = new ArrayList<>();
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more requests page 3; if that request
                // fails, onNetError steps pageSize back to 2.
                pageSize++;
                mViewModel.getFavoritesData(pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                mViewModel.getFavoritesData(pageSize);
            }
        });
        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvMyCollection.setLayoutManager(mLayoutManager);
        mAdapter = new MyFeedsAdapter(mDatas, mActivity);
        mDataBinding.rvMyCollection.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent msgEvent) {
        // Un-following clears is_follow on every item by that user, because one author can appear
        // on several favourites.
        if ("msg_cancelfucususer_bean".equals(msgEvent.getMsg())) {
            DisCoverFeedBean.ItemsBean bean = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == bean.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(false);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }

        // The follow event sets is_follow on every item by that user, matched by user id.
        if ("msg_discoverfeed_bean".equals(msgEvent.getMsg())) {
            DisCoverFeedBean.ItemsBean bean = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == bean.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(true);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }

        if ("msg_cancelcollection_bean".equals(msgEvent.getMsg())) {
            DisCoverFeedBean.ItemsBean bean = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                // Items are matched by feed id and the event's bean is passed to remove; the empty
                // view appears once no items are left.
                if (mDatas.get(i).getId() == bean.getId()) {
                    mAdapter.remove(bean);
                }
            }
            if (mDatas != null && mDatas.size() ==0){
                mStateView.showEmpty();
            }
        }
    }

    @Override
    protected void onEmpty() {

    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // On page 1 there is nothing loaded to keep, so the retry view is shown; on later pages
        // the onLoadMore increment is undone and the loaded list stays visible.
        if (pageSize == 1) {
            mStateView.showRetry();
        } else {
            pageSize--;
            mStateView.showContent();
        }
        // Both footer and header are closed as failed, since either gesture could have started the
        // request.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }

    /**
     * The owning activity must call this on destroy to undo the register done in initData.
     */
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }

    @Override
    public void onClick(View v) {

    }
}
