/*
 * Shows the paged fans list for the given id, with refresh and load-more on swipeRefreshLayout.
 * The constructor runs initData first, which registers on RxBus, requests page 1 and attaches the
 * LiveData observer. It then runs initRecyclerView, which builds the state view and the adapter
 * that the observer fills. pageSize is the page number. Refresh sets it to 1, loadMore raises it,
 * and getListData requests the current page. onNetError gives back a failed page, and onResume
 * requests again while the list is empty. A bus event clears the follow flag on listed users.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.R;
import com.sp.helper.mine.adapter.MyFansAdapter;
import com.sp.helper.mine.databinding.FragmentMyFansBinding;
import com.sp.helper.mine.vm.MyFansViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyFansPresenter extends BasePresenter<MyFansViewModel, FragmentMyFansBinding> {
    private MyFansAdapter fansAdapter;
    private List<MyFollowBean.UsersBean> mDatas;
    private int pageSize = 1;
    private int id;
    private LinearLayoutManager mLayoutManager;

    public FragmentMyFansPresenter(int id, Fragment fragment, MyFansViewModel viewModel, FragmentMyFansBinding dataBinding) {
        super(fragment, viewModel, dataBinding);
        this.mViewModel = viewModel;
        this.mDataBinding = dataBinding;
        this.id = id;
        initData();
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onNetError() {
        // The rollback runs before the retry check. A failure while loading page 2 leaves pageSize
        // 1, so an empty list then shows retry with load-more off.
        if (mDataBinding.swipeRefreshLayout.isLoading() && pageSize > 1) {
            pageSize--;
        }
        if (pageSize == 1 && fansAdapter.getData().size() <= 0) {
            mStateView.showRetry();
            mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
            mDataBinding.swipeRefreshLayout.setEnableRefresh(true);
        } else {
            mStateView.showContent();
        }
        mDataBinding.swipeRefreshLayout.finishLoadMore(false);
        mDataBinding.swipeRefreshLayout.finishRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        if (event.getMsg().equals("msg_my_follow_bean")) {
            MyFollowBean.UsersBean user = (MyFollowBean.UsersBean) event.getData();
            // Matches by user id and marks every matching row as not followed. The edited list is
            // set back and redrawn.
            List<MyFollowBean.UsersBean> data = fansAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == user.getId()) {
                    data.get(i).setIs_follow(false);
                }
            }
            fansAdapter.setNewData(data);
            fansAdapter.notifyDataSetChanged();
        }

    }

    private void initData() {
        RxBus.get().register(this);
        // The request goes out before the observer is attached. LiveData keeps its latest value
        // for new observers, so the first page is still delivered.
        mViewModel.meFans(id, pageSize);
        mViewModel.getLiveData().observe(mFragment, new Observer<MyFollowBean>() {
            @Override
            public void onChanged(MyFollowBean myFollowBean) {
                mStateView.showContent();
                if (mDataBinding.swipeRefreshLayout.isRefreshing()) {
                    mDataBinding.swipeRefreshLayout.finishRefresh(true);
                }
                // has_more is handled before the list is updated. finishLoadMore runs only while a
                // load-more is in progress, and no more data marks the footer so load-more stops.
                boolean has_more = myFollowBean.isHas_more();
                if (has_more) {
                    if (mDataBinding.swipeRefreshLayout.isLoading()) {
                        mDataBinding.swipeRefreshLayout.finishLoadMore();
                    }
                } else {
                    mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // On page 1, an empty result shows the empty state and turns load-more off.
                // Otherwise the list is replaced. Later pages are appended even when empty.
                if (pageSize <= 1) {
                    if (myFollowBean.getUsers().size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true);
                        mDatas = myFollowBean.getUsers();
                        fansAdapter.setNewData(mDatas);
                    }
                } else {
                    fansAdapter.addData(myFollowBean.getUsers());
                }
            }
        });
    }

    public void initRecyclerView() {
        injectStateView(mDataBinding.rvMyFans);
        mStateView.showLoading();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvMyFans.setLayoutManager(mLayoutManager);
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

        // The adapter starts over a new empty list. setNewData and addData fill it once results
        // arrive.
        mDatas = new ArrayList<>();
        fansAdapter = new MyFansAdapter(mDatas, R.layout.item_my_fans, mFragment);
        mDataBinding.rvMyFans.setAdapter(fansAdapter);
    }

    public void getListData() {
        mViewModel.meFans(id, pageSize);
    }

    private void onRefreshs() {
        pageSize = 1;
        getListData();
    }

    private void loadMore() {
        pageSize++;
        getListData();
    }

    /**
     * Requests again only while the list is empty, for example after the first load failed.
     * pageSize is not reset, so the current page is the one requested.
     */
    public void onResume() {
        if (fansAdapter.getData() == null || fansAdapter.getData().size() == 0) {
            getListData();
        }
    }


    /**
     * Ends the bus registration made in initData.
     */
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
