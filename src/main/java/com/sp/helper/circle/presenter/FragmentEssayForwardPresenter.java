/*
 * Lists the forwards of one item, named by id, in pages loaded through the smart refresh layout's
 * load-more. getData asks for page 1 and getMoreData for the next page; each page comes back
 * through the LiveData observer set in initRecyclerView, which replaces or appends rows by
 * pageSize and posts the total on RxBus. onNetError and onEmpty pick the state view and lock or
 * roll back paging when a request fails or returns nothing. The constructor registers on RxBus, so
 * a "msg_forward" message reloads the first page, and onDestroy unregisters.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.circle.adapter.ForwardAdapter;
import com.sp.helper.circle.bean.CircleForwardBean;
import com.sp.helper.circle.databinding.FragmentEssayforwardBinding;
import com.sp.helper.circle.vm.vmfg.EssayForwardViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;

public class FragmentEssayForwardPresenter extends BasePresenter<EssayForwardViewModel, FragmentEssayforwardBinding> {
    private ForwardAdapter adapter;

    private LinearLayoutManager mLayoutManager;
    private int pageSize = 1;
    /**
     * Number of items in the last page received, not the total; getListSize returns it.
     */
    public int listSize;
    public int id;

    /**
     * False until the first onFirstResume call; from the second call on, that method also
     * re-enables pull-to-refresh.
     */
    private boolean isFirst;

    public FragmentEssayForwardPresenter(int id, Fragment fragment, EssayForwardViewModel vm, FragmentEssayforwardBinding dataBinding) {
        super(fragment, vm, dataBinding);
        this.mFragment = fragment;
        this.mViewModel = vm;
        this.id = id;
        this.mDataBinding = dataBinding;
        initData();
        RxBus.get().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(MsgEvent msgEvent) {
        // Other messages are ignored; getMsg() must not be null, because equals is called on it.
        if (msgEvent.getMsg().equals("msg_forward")) {
            getData();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void initRecyclerView() {
        //初始化数据状态
        injectStateView(((FragmentEssayforwardBinding) mDataBinding).rvForward);
        ArrayList<CircleForwardBean.ItemsBean> list = new ArrayList<>();
        ((FragmentEssayforwardBinding) mDataBinding).rvForward.setLayoutManager(new LinearLayoutManager(mFragment.getContext()));
        adapter = new ForwardAdapter(list, mFragment);
        ((FragmentEssayforwardBinding) mDataBinding).rvForward.setAdapter(adapter);
        //观察数据
        ((EssayForwardViewModel) mViewModel).getLiveData().observe(mFragment, homePageBean -> {
            mStateView.showContent();

            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setEnableLoadMore(true);
            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.finishRefresh(true);

            // 100 ms after the refresh closes, pull-to-refresh is turned off again; onFirstResume
            // turns it back on for later visits.
            BackgroundTasks.getInstance().postDelayed(() -> {
                ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setEnableRefresh(false);

            }, 100);

            // First page: an empty result shows the empty view, and the rows are replaced either
            // way; later pages close the load-more footer and append.
            if (pageSize == 1) {
                if (homePageBean.getItems().size() <= 0) {

                    mStateView.showEmpty();

                } else {

                    mStateView.showContent();
                }

                adapter.setNewData(homePageBean.getItems());
            } else {

                ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.finishLoadMore();
                adapter.addData(homePageBean.getItems());
            }
            // When has_more is false, the footer shows that no more data exists and further
            // load-more stops.
            if (!homePageBean.isHas_more()) {
                ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.finishLoadMoreWithNoMoreData();
            }
            listSize = homePageBean.getItems().size();
            // Posts the server's total, not the page size, under REQUEST_FORWARD.
            RxBus.get().send(new MsgEvent(Constant.REQUEST_FORWARD, homePageBean.getTotal()));
        });

        //刷新加载
        ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pulling past the end asks for the next page; the pull-to-refresh callback does
                // nothing, and reloads go through getData.
                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

        });

    }

    /**
     * Page 1 is set before the request, so the observer replaces the rows instead of appending
     * them.
     */
    public void getData() {
        pageSize = 1;
        mViewModel.getForwardList(id, pageSize);
    }

    public void getMoreData() {
        // Increments first, so pageSize names the page in flight; onNetError steps it back on
        // failure.
        pageSize++;
        mViewModel.getForwardList(id, pageSize);
    }

    public int getListSize() {
        return listSize;
    }

    /**
     * Every call reloads page 1; from the second call on, it also enables pull-to-refresh and
     * plays its animation without firing the refresh listener.
     */
    public void onFirstResume() {
        pageSize = 1;
        if (isFirst) {
            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setEnableRefresh(true);
            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.autoRefreshAnimationOnly();
        } else {
            isFirst = true;
        }
        getData();
    }

    @Override
    protected void onNetError() {
        //首页无数据时显示重试 状态锁定
        if (pageSize == 1 && adapter != null && adapter.getData().size() <= 0) {
            mStateView.showRetry();
            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setEnableLoadMore(false);
        } else {
            mStateView.showContent();
            // Steps back past the failed page so the next load-more asks for it again: page 3
            // fails, pageSize goes to 2, and the next onLoadMore raises it to 3.
            if (pageSize > 1) {
                pageSize--;
            }
        }
        ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.finishLoadMore(false);
        ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.finishRefresh(false);
    }

    @Override
    protected void onEmpty() {
        // Only an empty first page shows the empty view and locks load-more; an empty later page
        // changes nothing here.
        if (pageSize == 1) {
            //刷新加载 状态锁定
            mStateView.showEmpty();
            ((FragmentEssayforwardBinding) mDataBinding).smartRefresh.setEnableLoadMore(false);
        }

    }

    public void onDestroy() {
        // Pairs with the registration in the constructor, so the bus stops calling receive.
        RxBus.get().unRegister(this);
    }

    private void initData() {

    }
}
