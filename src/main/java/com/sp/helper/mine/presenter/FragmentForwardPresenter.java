/*
 * Loads and shows one user's feed in a paged list with pull-to-refresh and load-more, for the uid
 * passed to the constructor. pageSize holds the current page number: refresh sets it to 1,
 * load-more raises it, and both call onRefreshData to ask the view model for that page. Results
 * come back through the view model's LiveData observer, which replaces the list on page 1 and
 * appends on later pages. RxBus events change the follow flag of listed items, and onNetError
 * winds back a failed page. initRecyclerView must have created mAdapter before a result or bus
 * event arrives, since both read it.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.databinding.FragmentForwardBinding;
import com.sp.helper.mine.vm.ForwardViewModel;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentForwardPresenter extends BasePresenter<ForwardViewModel, FragmentForwardBinding> {
    private int uid;
    /**
     * A page number, not a size; it starts at 1 and never drops below 1 through the paths shown.
     */
    private int pageSize = 1;
    private MyFeedsAdapter mAdapter;
    private List<DisCoverFeedBean.ItemsBean> mDatas;
    private LinearLayoutManager mLayoutManager;

    public FragmentForwardPresenter(int id, Fragment fragment, ForwardViewModel viewModel, FragmentForwardBinding dataBinding) {
        super(fragment, viewModel, dataBinding);
        this.uid = id;
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Both branches match by the item's user id, so every post by that user changes. For example,
     * three posts by user 7 all flip their is_follow flag.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        if (event.getMsg().equals("msg_cancelfucususer_bean")) {
            DisCoverFeedBean.ItemsBean item = (DisCoverFeedBean.ItemsBean) event.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == item.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(false);
                }
            }
            // The adapter's own list is handed back after editing it in place, then all rows are
            // redrawn.
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        if (event.getMsg().equals("msg_discoverfeed_bean")) {
            DisCoverFeedBean.ItemsBean item = (DisCoverFeedBean.ItemsBean) event.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == item.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(true);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initData() {
        // Registering before the first load lets follow events reach receive until onDestroy
        // unregisters.
        RxBus.get().register(this);
        // The state view covers the list and shows loading until the first result or error
        // replaces it.
        injectStateView(mDataBinding.rvForward);
        mStateView.showLoading();
        onRefreshData(uid);
        // With the fragment as lifecycle owner, LiveData stops calling back once that lifecycle is
        // destroyed.
        mViewModel.getLiveData().observe(mFragment, new Observer<DisCoverFeedBean>() {
            @Override
            public void onChanged(DisCoverFeedBean disCoverFeedBean) {
                mDatas = disCoverFeedBean.getItems();
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                mStateView.showContent();
                // On page 1, an empty result shows the empty state and turns load-more off.
                // Otherwise the list is replaced, so a refresh drops older pages.
                if (pageSize <= 1) {
                    if (mDatas.size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.smartRefresh.setEnableLoadMore(false);
                    } else {
                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                        mAdapter.setNewData(mDatas);
                    }
                } else {
                    // An empty later page ends the load-more and returns before the has_more
                    // check, so the footer is not marked as having no more data.
                    if (mDatas.size() <= 0) {
                        mDataBinding.smartRefresh.finishLoadMore();
                        return;
                    }
                    mAdapter.addData(mDatas);
                }
                boolean has_more = disCoverFeedBean.isHas_more();
                if (has_more) {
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
                // The page is raised before the request. If the request fails, onNetError lowers
                // it again.
                pageSize++;
                onRefreshData(uid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                onRefreshData(uid);
            }
        });
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvForward.setLayoutManager(mLayoutManager);
        mAdapter = new MyFeedsAdapter(mDatas, mFragment.getContext());
        mDataBinding.rvForward.setAdapter(mAdapter);
    }

    public void onRefreshData(int id) {
        // 获取个人主页内容
        mViewModel.loadPersonDetails(id,pageSize);
    }

    /**
     * Removes the row at the index saved under "adapter_position" (default 0), then clears the
     * "is_delete_feeds" flag. The index must lie within the adapter's list, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeData() {
        int adapter_position = SPUtils.getInstance().getInt("adapter_position", 0);
        mAdapter.getData().remove(adapter_position);
        mAdapter.notifyDataSetChanged();
        LocalUtils.put("is_delete_feeds", false);
    }

    /**
     * A failed page 1 shows retry only when nothing is listed, so a failed refresh keeps the old
     * rows. A failed later page steps back one: failing on page 3 leaves 2, so the next load-more
     * asks for 3 again. Passing false to both finish calls ends whichever indicator was running.
     */
    @Override
    protected void onNetError() {
        super.onNetError();
        if (pageSize == 1) {
            if (mAdapter != null && mAdapter.getData().size() <= 0) {
                mStateView.showRetry();
            }
        } else {
            pageSize--;
            mStateView.showContent();
        }
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }


    /**
     * Without unregistering, the bus would keep delivering events to this presenter after its view
     * is gone.
     */
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
