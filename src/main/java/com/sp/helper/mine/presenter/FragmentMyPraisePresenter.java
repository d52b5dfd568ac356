/*
 * Drives a paged list of liked feed items for one user. It asks MyPraiseViewModel for a page,
 * observes the LiveData result, and fills or extends MyFeedsAdapter while steering the
 * SmartRefresh header and footer and the state view. pageSize holds the current page number and is
 * shared by the refresh, load-more, observer and network-error paths. RxBus follow-change events
 * patch the follow flag of the users in the shown items. initRecyclerView must run before the
 * first result arrives, because the adapter is created there, and onDestroy unregisters from the
 * bus.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.databinding.FragmentMyPraiseBinding;
import com.sp.helper.mine.vm.MyPraiseViewModel;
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
 * <pre>
 *     desc   : Fragment-我的点赞
 * </pre>
 */
public class FragmentMyPraisePresenter extends BasePresenter<MyPraiseViewModel, FragmentMyPraiseBinding> {
    //点赞列表adapter
    private MyFeedsAdapter mAdapter;
    //Items数据源
    private List<DisCoverFeedBean.ItemsBean> mDatas;
    //创建recyclerView的布局管理器
    private LinearLayoutManager mLayoutManager;
    //加载的页数
    private int pageSize = 1;

    /**
     * User id sent with every page request; it is fixed at construction.
     */
    private int uid;

    public FragmentMyPraisePresenter(int uid, Fragment fragment, MyPraiseViewModel viewModel, FragmentMyPraiseBinding databind) {
        super(fragment, viewModel, databind);
        this.mFragment = fragment;
        this.mViewModel = viewModel;
        this.mDataBinding = databind;
        this.uid = uid;
        // initData registers on the bus and sends the first request at once, so the caller must
        // still call initRecyclerView before the first LiveData value is delivered.
        this.initData();
    }

    /**
     * Runs on the posting thread. Each message carries one feed item, and its user id is compared
     * with every loaded item. All posts by that user get the new follow flag, then the whole list
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent msgEvent) {
        // This message clears the follow flag; the block below sets it.
        if (msgEvent.getMsg().equals("msg_cancelfucususer_bean")) {
            DisCoverFeedBean.ItemsBean items = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == items.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(false);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        if (msgEvent.getMsg().equals("msg_discoverfeed_bean")) {
            DisCoverFeedBean.ItemsBean items = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUser().getId() == items.getUser().getId()) {
                    mDatas.get(i).getUser().setIs_follow(true);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        RxBus.get().register(this);
        injectStateView(mDataBinding.rvPraise);
        // Loading is shown until the observer or onNetError replaces it.
        mStateView.showLoading();
        onRefreshData(uid);
        mViewModel.getLiveData().observe(mFragment, new Observer<DisCoverFeedBean>() {
            @Override
            public void onChanged(DisCoverFeedBean data) {
                mDatas = data.getItems();//设置数据源
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                mStateView.showContent();
                // pageSize 1 means a first load or a pull-to-refresh, so the list is replaced
                // rather than appended.
                if (pageSize <= 1) {
                    // An empty first page shows the empty view and turns off load-more; the footer
                    // is still finished by the has_more check below.
                    if (mDatas != null && mDatas.size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.smartRefresh.setEnableLoadMore(false);
                    } else {
                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                        mAdapter.setNewData(mDatas);
                    }
                } else {
                    // An empty later page leaves the list unchanged and ends the footer with no
                    // more data.
                    if (mDatas.size() <= 0) {
                        mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        mAdapter.addData(mDatas);
                    }
                }
                // has_more decides the footer. For example, a page 2 of ten items with has_more
                // false is appended, then the footer shows no more data and blocks further
                // load-more calls.
                if (data.isHas_more())
                    mDataBinding.smartRefresh.finishLoadMore();
                else
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    public void initRecyclerView() {
        // The adapter is built on this list, and later results replace or extend it through the
        // adapter.
        mDatas=new ArrayList<>();
        /*
         * 设置下拉刷新,和上拉加载
         * */
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page number; onNetError takes it back if the request fails.
                pageSize++;
                onRefreshData(uid);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the observer replace the list instead of appending to
                // it.
                pageSize = 1;
                onRefreshData(uid);
            }
        });
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvPraise.setLayoutManager(mLayoutManager);
        mAdapter = new MyFeedsAdapter(mDatas, mFragment.getContext());
        mDataBinding.rvPraise.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void onRefreshData(int uid) {
        mViewModel.myPraiseList(uid, pageSize);
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // On the first page the retry view appears only when nothing is shown yet, so a failed
        // pull-to-refresh keeps existing items. mAdapter stays null until initRecyclerView runs.
        if (pageSize == 1) { //第一次加载无网络
            if (mAdapter != null) {
                if (mAdapter.getData().size() <= 0) {
                    mStateView.showRetry();
                }
            }
        } else {
            mStateView.showContent();
            // A failed later page rolls the number back. If page 3 fails, the number returns to 2
            // and the next load-more asks for page 3 again.
            pageSize--;
        }
        // Both indicators are finished as failed because either one could have started the
        // request.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }

    public void onDestroy() {
        // The owner must call this so that bus events stop reaching this presenter after the
        // fragment is gone.
        RxBus.get().unRegister(this);
    }


}
