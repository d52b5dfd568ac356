/*
 * Shows the users who liked one item, named by the id passed in, and keeps that list in step with
 * like and unlike actions. The constructor registers on RxBus and starts observing the view model,
 * so initRecyclerView must run before the first list arrives, because both the observer and the
 * event handler use mAdapter; onDestroy undoes the registration. Each list the view model delivers
 * replaces the adapter data, updates the refresh layout and posts the total on RxBus.
 * onRefreshAddItem edits the shown list locally, while onFirstResume and bus events of type 171
 * ask the view model for the list again.
 */
package com.sp.helper.circle.presenter;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.helper.circle.adapter.PraiseAdapter;
import com.sp.helper.circle.bean.PraiseListBean;
import com.sp.helper.circle.databinding.FragmentCirclePraiseBinding;
import com.sp.helper.circle.vm.PraiseViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

public class FragmentCirclePraisePresenter extends BasePresenter<PraiseViewModel, FragmentCirclePraiseBinding> {

    private PraiseAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<PraiseListBean.UsersBean> list; //喜欢数据
    private int listSize;
    private int pageSize = 1;

    /**
     * Id of the item whose likes are listed; every praiseList request passes it.
     */
    private final int id;
    /**
     * False until the first onFirstResume call; from the second call on, that method also
     * re-enables pull-to-refresh.
     */
    private boolean isFirst;


    public FragmentCirclePraisePresenter(int id, Fragment fragment, PraiseViewModel vm, FragmentCirclePraiseBinding dataBinding) {
        super(fragment, vm, dataBinding);
        RxBus.get().register(this);
        mFragment = fragment;
        this.id = id;
        mViewModel = vm;
        mDataBinding = dataBinding;
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mreceive(MsgEvent msgEvent) {
        if (msgEvent.getType() == 171) {
            mViewModel.praiseList(id);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据点赞状态将当前用户移出或加入点赞列表并刷新数据
     */
    public void onRefreshAddItem(int state) {
        // Edits the adapter's own list in place, so the change shows after notifyDataSetChanged
        // without a new request.
        List<PraiseListBean.UsersBean> data = mAdapter.getData();
        // This local id is the signed-in user's id from SPUtils, and it shadows the field holding
        // the listed item's id.
        int id = SPUtils.getInstance().getInt("userid");
        // State 1 means the like was withdrawn; any other value adds the current user.
        if (state == 1) {
            //取消点赞调用
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).getId() == id) {
                    data.remove(i);
                }
            }
            // Switches to the empty view once the last liker is gone.
            if (data.size() == 0) {
                mStateView.showEmpty();
            }
            L.d(data.toString());
            mAdapter.notifyDataSetChanged();

        } else {
            //点赞调用
            PraiseListBean.UsersBean usersBean = new PraiseListBean.UsersBean();
            //获取当前用户头像
            String avatar = SPUtils.getInstance().getString("avatar");
            usersBean.setAvatar(avatar);
            usersBean.setId(id);
            String nick_name = SPUtils.getInstance().getString("nick_name");
            usersBean.setNickname(nick_name);
            int user_type = SPUtils.getInstance().getInt("user_type");
            usersBean.setType(user_type);
            // The entry, built from the avatar, nickname and user type stored in SPUtils, is
            // appended after the existing likers.
            data.add(usersBean);
            // Leaves the empty view in case the list had been empty before this like.
            mStateView.showContent();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Attaches the state view that showContent, showEmpty and showRetry switch to rvPraise
        // before any data arrives.
        injectStateView(((FragmentCirclePraiseBinding) mDataBinding).rvPraise);
        mViewModel.praiseList(id);

        //观察数据
        ((PraiseViewModel) mViewModel).getLiveData().observe(mFragment, praiseListBean -> {
            mStateView.showContent();

            // list now points to the response's users, and listSize holds their count, which
            // getListSize returns.
            list = praiseListBean.getUsers();
            mAdapter.setNewData(list);
            listSize = praiseListBean.getUsers().size();

            ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.finishRefresh(true);
            ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.setEnableLoadMore(true);

            // Runs 100 ms later, after finishRefresh, and turns pull-to-refresh off again;
            // onFirstResume turns it back on.
            BackgroundTasks.getInstance().postDelayed(() -> {
                ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.setEnableRefresh(false);

            }, 100);


            // On the first page, an empty response shows the empty view instead of the list.
            if (pageSize == 1) {
                mAdapter.setNewData(list);
                if (list.size() <= 0) {
                    mStateView.showEmpty();
                } else {
                    mStateView.showContent();
                }
            } else {
                ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.finishLoadMore();
                mAdapter.addData(praiseListBean.getUsers());
            }

            //提示无更多数据
            if (!praiseListBean.isHas_more()) {
                ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.finishLoadMoreWithNoMoreData();
            }
            Log.d("okhttp", "点赞列表数据更新");
            // Posts the server's total, not the size of this page, under REQUEST_PRAISE_LIST_SIZE.
            RxBus.get().send(new MsgEvent(Constant.REQUEST_PRAISE_LIST_SIZE, praiseListBean.getTotal()));

        });

    }


    public void initRecyclerView() {
        list = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        ((FragmentCirclePraiseBinding) mDataBinding).rvPraise.setLayoutManager(mLayoutManager);
        mAdapter = new PraiseAdapter(list, mFragment.getContext());
        ((FragmentCirclePraiseBinding) mDataBinding).rvPraise.setAdapter(mAdapter);

        //ITEM点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }


    public int getListSize() {
        return listSize;
    }

    public void onDestroy() {
        RxBus.get().unRegister(this);
    }


    /**
     * Always resets to page 1 and requests the list; autoRefreshAnimationOnly shows the refresh
     * header without firing a refresh listener.
     */
    public void onFirstResume() {
        pageSize = 1;
        if (isFirst) {
            ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.setEnableRefresh(true);
            ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.autoRefreshAnimationOnly();
        } else {
            isFirst = true;
        }
        mViewModel.praiseList(id);
    }

    @Override
    protected void onNetError() {
        // On page 1 with nothing shown, the retry view replaces the list and load-more is turned
        // off, while a list already on screen stays; both refresh and load-more are then closed as
        // failed.
        if (pageSize == 1) {
            if (mAdapter != null && mAdapter.getData().size() <= 0) {
                mStateView.showRetry();
                ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.setEnableLoadMore(false);
            }
        } else {
            mStateView.showContent();
        }
        ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.finishLoadMore(false);
        ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.finishRefresh(false);

    }

    @Override
    protected void onEmpty() {
        // Only a first-page empty result shows the empty view and locks load-more.
        if (pageSize == 1) {
            //刷新加载 状态锁定
            mStateView.showEmpty();
            ((FragmentCirclePraiseBinding) mDataBinding).smartRefresh.setEnableLoadMore(false);
        }
    }
}
