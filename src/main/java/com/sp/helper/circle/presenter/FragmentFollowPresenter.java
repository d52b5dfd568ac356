/*
 * Drives a paged feed of followed users' posts: a pull-to-refresh list whose pages come from the
 * view model's live data and whose videos auto-play as the list scrolls. `onRefreshs` and
 * `loadMore` set the page number in `pageSize` and ask the view model for that page. The observer
 * then replaces or appends adapter data according to the same counter, so the counter must not
 * change between a request and its reply. Follow and unfollow events arriving on RxBus flip the
 * follow flag on matching rows. The bus registration made in the constructor is undone in
 * `onDestroy`.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentFollowBinding;
import com.sp.helper.circle.vm.vmfg.FollowViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.helper.utils.target.AutoPlayUtils;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentFollowPresenter extends BasePresenter<FollowViewModel, FragmentFollowBinding> {

    private List<DisCoverFeedBean.ItemsBean> mDatas;
    private MyFeedsAdapter feedsAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the page number of the latest request rather than a size; 1 means the first page,
     * which replaces the list instead of appending to it.
     */
    private int pageSize = 1;

    public FragmentFollowPresenter(Fragment fragment, FollowViewModel model, FragmentFollowBinding dataBinding) {
        super(fragment, model, dataBinding);
        this.mFragment = fragment;
        this.mViewModel = model;
        this.mDataBinding = dataBinding;
        // `initData` registers this object on RxBus, so `onDestroy` must be called to unregister
        // it.
        initData();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void initData() {
        RxBus.get().register(this);
        mViewModel.getLiveData().observe(mFragment, data -> {
            // Any reply clears the loading view shown by `initRecyclerView`, including an empty
            // one, because the empty view is set afterwards in the branch below.
            mStateView.showContent();
            if (mDataBinding.swipeRefreshLayout.isRefreshing())  {
                mDataBinding.swipeRefreshLayout.finishRefresh(true);
            }
            // A page above 1 means the reply answers `loadMore` and is appended; otherwise it
            // answers a refresh and replaces the adapter contents.
            if (pageSize > 1) {
                // An empty later page ends loading with no more data and returns here, before the
                // has_more check below.
                if (data.getItems().size() <= 0){
                    mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                feedsAdapter.addData(data.getItems());
            } else {
                // An empty first page shows the empty view and disables load-more, but the adapter
                // is still given the empty list so rows from an earlier refresh are cleared.
                if (data.getItems().size() <= 0){
                mStateView.showEmpty();
                mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
                feedsAdapter.setNewData(data.getItems());
                }else {
                    mDataBinding.swipeRefreshLayout.setEnableLoadMore(true);
                    mDatas = data.getItems();
                    feedsAdapter.setNewData(data.getItems());
                }
            }
            // The server's `has_more` flag decides whether the footer stays ready for another page
            // or shows that no more data exists.
            if (data.isHas_more()) {
                mDataBinding.swipeRefreshLayout.finishLoadMore();
            } else {
                mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        // An unfollow event marks every row by the same author as not followed; if the feed holds
        // three posts by that user, all three change.
        if ("msg_cancelfucususer_bean".equals(event.getMsg())) {
            DisCoverFeedBean.ItemsBean itemsBean = (DisCoverFeedBean.ItemsBean) event.getData();
            mDatas = feedsAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == itemsBean.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(false);
                }
            }
            // The adapter's own list is edited in place, then set back and redrawn so each visible
            // follow button picks up the new flag.
            feedsAdapter.setNewData(mDatas);
            feedsAdapter.notifyDataSetChanged();
        }
        // A follow event mirrors the unfollow branch above and sets the flag to true on every row
        // whose author id matches.
        if(event.getMsg().equals("msg_discoverfeed_bean")){
            DisCoverFeedBean.ItemsBean itemsBean = (DisCoverFeedBean.ItemsBean) event.getData();
            mDatas = feedsAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == itemsBean.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(true);
                }
            }
            feedsAdapter.setNewData(mDatas);
            feedsAdapter.notifyDataSetChanged();
        }
    }

    public void initRecyclerView() {
        injectStateView(mDataBinding.rvFollow);
        mStateView.showLoading();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvFollow.setLayoutManager(mLayoutManager);

        mDataBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshs();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
              loadMore();
            }

        });
        mDatas = new ArrayList<>();
        // The adapter constructor takes an `ArrayList`, and the cast holds only because `mDatas`
        // was just created as one.
        feedsAdapter = new MyFeedsAdapter((ArrayList<DisCoverFeedBean.ItemsBean>) mDatas, mFragment.getContext());
        mDataBinding.rvFollow.setAdapter(feedsAdapter);
        mDataBinding.rvFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, auto-play is tried first on the vertical player
                        // view id; only if that call returns false is the regular player id tried,
                        // over the same visible range.
                        if (!AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayerVertival,
                                mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition())) {
                            AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer,
                                    mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement (`dy != 0`) triggers the release of videos around the
                // visible rows; horizontal-only scroll events are ignored.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition(), (float) 0.2);
                }
            }
        });
    }

    public void getListData() {
        // Sends the current `pageSize` value, so callers set the page before calling; the reply
        // arrives through the observer in `initData`.
        mViewModel.getFollowListData(pageSize);
    }

    private void onRefreshs() {
        pageSize = 1;
        getListData();
    }
    private void loadMore() {
        // Advances to the next page before requesting; `onNetError` steps it back if this request
        // fails.
        pageSize++;
        getListData();
    }

    @Override
    protected void onNetError() {
        // With nothing shown yet, load-more is turned off so the user cannot page past a failed
        // first load.
        if(feedsAdapter.getData() == null || feedsAdapter.getData().size() == 0){
            mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
        }
        mDataBinding.swipeRefreshLayout.finishRefresh(false);
        // A failed load-more undoes the increment from `loadMore`; for example, a failure on page
        // 3 returns the counter to 2, so the next pull asks for page 3 again.
        if (mDataBinding.swipeRefreshLayout.isLoading()) {
            pageSize--;
            mDataBinding.swipeRefreshLayout.finishLoadMore(false);
        }
    }
    public void onResume() {
        // A request is made only when the list is empty, so returning to the screen keeps loaded
        // pages and scroll position.
        if (feedsAdapter.getData() == null || feedsAdapter.getData().size() == 0){
            getListData();
        }
        // Resumes auto-play on the visible rows, using the same vertical-first, then regular,
        // player order as the scroll listener.
        if (!AutoPlayUtils.onScrollPlayVideo(mDataBinding.rvFollow, R.id.videoplayerVertival,
                mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition())) {
            AutoPlayUtils.onScrollPlayVideo(mDataBinding.rvFollow, R.id.videoplayer,
                    mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
        }
    }
    public void onFirstOnResume() {
        // Always restarts from page 1.
        onRefreshs();
    }
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
