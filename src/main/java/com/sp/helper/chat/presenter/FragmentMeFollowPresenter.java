/*
 * Shows a paged list of MyFollowBean.UsersBean items, fetched by mViewModel.chatFollows, inside a
 * SmartRefreshLayout with a state view. The constructor first requests page 1 and registers the
 * one LiveData observer. It then builds the state view, layout manager, refresh listener and
 * adapter, so both the observer and the adapter exist once the constructor returns. Refresh resets
 * pageSize to 1 and load-more increments it; each then calls getListData. The observer replaces
 * the list for page 1 and appends later pages. Clicking a row posts a msg_at_user event with that
 * user and, when msgAt is 0, also opens the user's detail page.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.MeFollowAdapter;
import com.sp.helper.chat.databinding.FragmentMeFollowBinding;
import com.sp.helper.chat.vm.vmfg.MeFollowViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我关注的Presenter
 */

public class FragmentMeFollowPresenter extends BasePresenter<MeFollowViewModel, FragmentMeFollowBinding> {

    private List<MyFollowBean.UsersBean> mDatas;
    private MeFollowAdapter mAdapter;
    /**
     * Page number last requested, starting at 1. The observer compares it with 1 to choose between
     * replacing and appending.
     */
    private int pageSize = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by the caller. A value of 0 makes a row click also open the user detail page; any other
     * value only sends the event.
     */
    private int msgAt;

    public FragmentMeFollowPresenter(int msgAt, Fragment mFragment, MeFollowViewModel mViewModel, FragmentMeFollowBinding mDataBinding) {
        super(mFragment, mViewModel, mDataBinding);
        this.mFragment = mFragment;
        this.msgAt = msgAt;
        // Both calls run in this order inside the constructor, so the adapter and state view are
        // in place before control returns to the caller.
        initData();
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void initData() {
        mViewModel.chatFollows(pageSize);
        mViewModel.getLiveData().observe(mFragment, new Observer<MyFollowBean>() {
            @Override
            public void onChanged(MyFollowBean bean) {
                mStateView.showContent();

                // A running pull-to-refresh is closed here. It ends in the no-more state right
                // away when this page reports that nothing follows.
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
                    // For an empty first page, the empty list still replaces the adapter data, so
                    // rows left over from an earlier load are cleared before the empty view shows.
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
                    // Pages after the first are appended to the adapter's current data.
                    mAdapter.addData(bean.getUsers());
                }
            }
        });
    }

    public void initRecyclerView() {
        injectStateView(mDataBinding.rvMeFollow);
        mStateView.showLoading();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvMeFollow.setLayoutManager(mLayoutManager);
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
        mAdapter = new MeFollowAdapter(mDatas, R.layout.item_me_follow, mFragment);
        mDataBinding.rvMeFollow.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            MyFollowBean.UsersBean bean = mAdapter.getData().get(position);
            // The event is posted before the detail page is requested, whatever the value of
            // msgAt.
            RxBus.get().send(new MsgEvent("msg_at_user", bean));
            if (msgAt == 0) {
                BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(bean.getId());
            }
        });
    }

    public void getListData() {
        mViewModel.chatFollows(pageSize);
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
        // Requests the current pageSize again only when the adapter holds no rows, such as after
        // an empty first page; a filled list is left as it is.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            getListData();
        }
    }
}
