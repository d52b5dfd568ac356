/*
 * Shows the paged list of users that the given id follows, with refresh and load-more on
 * swipeRefreshLayout. The constructor registers on RxBus, and initData requests page 1 and
 * attaches the LiveData observer. initRecyclerView then creates the state view and the adapter the
 * observer fills. pageSize is the page number: refresh sets it to 1, loadMore raises it, and
 * getListData requests that page. Bus events add a user to the top of the list when no row has the
 * same id, or remove the user carried by the event.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.R;
import com.sp.helper.mine.adapter.MyFollowAdapter;
import com.sp.helper.mine.databinding.FragmentMyFollowBinding;
import com.sp.helper.mine.vm.MyFollowViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyFollowPresenter extends BasePresenter<MyFollowViewModel, FragmentMyFollowBinding> {
    private MyFollowAdapter adapter;
    private int pageSize = 1;
    private LinearLayoutManager mLayoutManager;
    private List<MyFollowBean.UsersBean> mDatas;
    private int id;

    public FragmentMyFollowPresenter(int id, Fragment fragment, MyFollowViewModel viewModel, FragmentMyFollowBinding dataBinding) {
        super(fragment, viewModel, dataBinding);
        // Registered before anything else, so events reach receive from construction until
        // onDestroy.
        RxBus.get().register(this);
        this.mViewModel = viewModel;
        this.mDataBinding = dataBinding;
        this.id = id;
        initData();
        initRecyclerView();
    }


    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        // The early return keeps one event from also being checked against the remove message.
        if (event.getMsg().equals("msg_my_fans_bean")) {
            MyFollowBean.UsersBean user = (MyFollowBean.UsersBean) event.getData();
            List<MyFollowBean.UsersBean> data = adapter.getData();
            // add the user on top only if not already listed
            boolean found = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == user.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Index 0 puts the user at the top of the list.
                adapter.addData(0, user);
            }
            return;
        }
        if (event.getMsg().equals("msg_my_fans_bean_remove")) {
            MyFollowBean.UsersBean user = (MyFollowBean.UsersBean) event.getData();
            // Removal uses the object carried in the event, while the add branch matches by id.
            adapter.remove(user);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    private void initData() {
        mViewModel.meFollows(id, pageSize);
        mViewModel.getLiveData().observe(mFragment, new Observer<MyFollowBean>() {
            @Override
            public void onChanged(MyFollowBean myFollowBean) {
                mStateView.showContent();
                if (mDataBinding.swipeRefreshLayout.isRefreshing()) {
                    mDataBinding.swipeRefreshLayout.finishRefresh(true);
                }
                // Footer state is settled before the list changes. finishLoadMore runs only during
                // a load-more, and no more data stops further load-more.
                boolean has_more = myFollowBean.isHas_more();
                if (has_more) {
                    if (mDataBinding.swipeRefreshLayout.isLoading()) {
                        mDataBinding.swipeRefreshLayout.finishLoadMore();
                    }
                } else {
                    mDataBinding.swipeRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // mDatas points at the new page's users before branching on the page number.
                mDatas = myFollowBean.getUsers();
                if (pageSize <= 1) {
                    if (mDatas.size() <= 0) {
                        mStateView.showEmpty();
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mDataBinding.swipeRefreshLayout.setEnableLoadMore(true);
                        mDatas = myFollowBean.getUsers();
                        adapter.setNewData(mDatas);
                    }
                } else {
                    // An empty later page returns without appending, and the footer was already
                    // finished above.
                    if (mDatas.size() <= 0) {
                        return;
                    }
                    adapter.addData(mDatas);
                }
            }
        });
    }

    public void initRecyclerView() {
        injectStateView(mDataBinding.rvMyFollow);
        mStateView.showLoading();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvMyFollow.setLayoutManager(mLayoutManager);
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

        // The adapter starts over an empty list. The observer later replaces or extends it.
        mDatas = new ArrayList<>();
        adapter = new MyFollowAdapter(mDatas, R.layout.item_my_follow, mFragment);
        mDataBinding.rvMyFollow.setAdapter(adapter);
    }


    /**
     * Requests the page held in pageSize, so callers set pageSize first.
     */
    public void getListData() {
        mViewModel.meFollows(id, pageSize);
    }

    private void onRefreshs() {
        pageSize = 1;
        getListData();
    }

    private void loadMore() {
        pageSize++;
        getListData();
    }

    @Override
    protected void onNetError() {
        // This check runs before the page is given back below. A failed page-2 load-more is judged
        // with pageSize still 2, so it shows content rather than retry.
        if (pageSize == 1 && adapter.getData().size() <= 0) {
            mStateView.showRetry();
            mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
            mDataBinding.swipeRefreshLayout.setEnableRefresh(true);
        } else {
            mStateView.showContent();
        }
        // A failed load-more gives back its page number, so the next load-more asks for it again.
        if (mDataBinding.swipeRefreshLayout.isLoading() && pageSize > 1) {
            pageSize--;
        }
        mDataBinding.swipeRefreshLayout.finishLoadMore(false);
        mDataBinding.swipeRefreshLayout.finishRefresh(false);
    }

    /**
     * Requests again only while the list is empty, keeping whatever page number is current.
     */
    public void onResume() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            getListData();
        }
    }

    /**
     * Ends the registration made in the constructor, so the bus stops delivering events to this
     * presenter.
     */
    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
