/*
 * Shows a paged list of MyFollowBean.UsersBean items, fetched by mViewModel.chatMutualFollows,
 * inside a SmartRefreshLayout with a state view. The constructor asks for page 1 and registers the
 * only LiveData observer. initRecyclerView is not called here, so the hosting code must call it
 * before a result is delivered, because the observer uses the adapter and state view it creates.
 * Refresh and load-more change pageSize and call getListData, and all results return through the
 * observer, which replaces rows for page 1 and appends them afterwards. A row click sends a
 * msg_at_user event and, when msgAt is 0, opens the user detail page.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.MutualAttentionAdapter;
import com.sp.helper.chat.databinding.FragmentMutualAttentionBinding;
import com.sp.helper.chat.vm.vmfg.MutualAttentionViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 相互关注Presenter
 */

public class FragmentMutualAttentionPresenter extends BasePresenter<MutualAttentionViewModel, FragmentMutualAttentionBinding> {
    private List<MyFollowBean.UsersBean> mDatas;
    private MutualAttentionAdapter mAdapter;
    /**
     * Page number last requested, starting at 1. Refresh restores 1, and load-more adds one before
     * requesting.
     */
    private int pageSize = 1;
    private LinearLayoutManager mLayoutManager;

    public FragmentMutualAttentionPresenter(Fragment mFragment, MutualAttentionViewModel mViewModel, FragmentMutualAttentionBinding mDataBinding) {
        super(mFragment, mViewModel, mDataBinding);
        this.mFragment = mFragment;
        initData();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void initData() {
        mViewModel.chatMutualFollows(pageSize);
        mViewModel.getLiveData().observe(mFragment, new Observer<MyFollowBean>() {
            @Override
            public void onChanged(MyFollowBean bean) {
                mStateView.showContent();

                // Closes a running refresh. When has_more is false, the footer is also switched to
                // its no-more state, so a short list cannot be extended by load-more.
                if (mDataBinding.swipeRefreshLayout.isRefreshing()) {
                    if (bean.isHas_more()) {
                        mDataBinding.swipeRefreshLayout.finishRefresh(true);
                    } else {
                        mDataBinding.swipeRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // A running load-more is settled here. When has_more is false, the footer
                // switches to its no-more state.
                if (bean.isHas_more()) {
                    if (mDataBinding.swipeRefreshLayout.isLoading()) {
                        mDataBinding.swipeRefreshLayout.finishLoadMore();
                    }
                } else {
                    if (mDataBinding.swipeRefreshLayout.isLoading()) {
                        mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mDataBinding.swipeRefreshLayout.setNoMoreData(true);
                    }
                }
                // An empty first page clears the adapter, shows the empty view and disables
                // load-more.
                if (pageSize <= 1) { // 第一页数据
                    // With no users on page 1, the adapter is cleared, the empty view is shown and
                    // load-more is disabled. Otherwise load-more is re-enabled before the new rows
                    // are set.
                    if (bean.getUsers().size() <= 0) {
                        mDatas = bean.getUsers();
                        mAdapter.setNewData(mDatas);
                        mStateView.showEmpty();
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true);
                        mDatas = bean.getUsers();
                        mAdapter.setNewData(mDatas);
                    }
                } else {
                    // A later page, for example page 2 after one load-more, is added after the
                    // rows already shown.
                    mAdapter.addData(bean.getUsers());
                }
            }
        });
    }

    /**
     * Must be called after construction and before the first result. msgAt is captured by the
     * click listener below, not stored in a field.
     */
    public void initRecyclerView(int msgAt) {
        injectStateView(mDataBinding.rvMutualAttention);
        mStateView.showLoading();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvMutualAttention.setLayoutManager(mLayoutManager);
        mDataBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshs();
            }
        });

        mDatas = new ArrayList<>();
        mAdapter = new MutualAttentionAdapter(mDatas, R.layout.item_mutual_attention, mFragment);
        mDataBinding.rvMutualAttention.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            MyFollowBean.UsersBean bean = mAdapter.getData().get(position);
            // A msgAt of 0 opens the clicked user's detail page. The msg_at_user event with the
            // bean is sent in every case.
            if (msgAt == 0) {
                BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(bean.getId());
            }
            RxBus.get().send(new MsgEvent("msg_at_user", bean));
        });
    }

    public void getListData() {
        mViewModel.chatMutualFollows(pageSize);
    }

    private void onRefreshs() {
        pageSize = 1;
        getListData();
    }

    private void loadMore() {
        pageSize++;
        getListData();
    }

    public void onResume() {
        // Refetches the current pageSize only when the adapter is empty, for example retrying page
        // 1 after an empty first result.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            getListData();
        }
    }
}
