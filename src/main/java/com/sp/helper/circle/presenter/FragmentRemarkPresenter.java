/*
 * Drives a paged comment list for the item given by `id`. It loads pages from the view model and
 * appends later pages on load-more. It can also insert a comment the user has just written at the
 * top of the list. After each page arrives, the total comment count from the reply is broadcast on
 * RxBus. `initRecyclerView` creates the adapter and registers the data observer, so replies are
 * shown only after the owner has called it.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.RemarkAdapter;
import com.sp.helper.circle.databinding.FragmentRemarkBinding;
import com.sp.helper.circle.vm.vmfg.RemarkViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;

public class FragmentRemarkPresenter extends BasePresenter<RemarkViewModel, FragmentRemarkBinding> {
    private RemarkAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private int pageSize = 1;
    /**
     * False until the first `onFirstResume`; later calls play the refresh animation before
     * reloading.
     */
    private boolean isFirst;
    public int id;
    /**
     * Holds the size of the most recently received page, not of the whole list.
     */
    public int  listSize;
    public FragmentRemarkPresenter( int id,Fragment fragment, RemarkViewModel model, FragmentRemarkBinding dataBinding) {
        super(fragment, model, dataBinding);
        this.mFragment = fragment;
        this.mViewModel = model;
        this.id = id;
        this.mDataBinding = dataBinding;
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    public void initRecyclerView() {
        injectStateView(mDataBinding.rvRemark);
        ArrayList<CommondListBean.CommentsBean> mDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        mDataBinding.rvRemark.setLayoutManager(mLayoutManager);
        // Pull-to-refresh does nothing here; reloading goes through `onFirstResume` or `refresh`,
        // and the header is used only for its animation.
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        pageSize++;
                        getData();
            }

        });
        adapter = new RemarkAdapter(id,mDatas,R.layout.item_remark,mFragment);
        mDataBinding.rvRemark.setAdapter(adapter);
        mViewModel.getLiveData().observe(mFragment, data -> {
            mDataBinding.smartRefresh.setEnableLoadMore(true);
            mDataBinding.smartRefresh.finishRefresh(true);
            // Pull-to-refresh is turned off 100 ms after each reply, so users cannot trigger the
            // empty refresh handler; `onFirstResume` turns it back on only to play the animation.
            BackgroundTasks.getInstance().postDelayed(() -> mDataBinding.smartRefresh.setEnableRefresh(false),100);
            // Page 1 replaces the adapter contents and picks the empty or content view; any later
            // page ends the footer animation and appends.
            if (pageSize == 1){
                if (data.getComments().size() <= 0){
                    mStateView.showEmpty();
                }else {
                    mStateView.showContent();
                }
                adapter.setNewData(data.getComments());
            }else {
                mDataBinding.smartRefresh.finishLoadMore();
                adapter.addData(data.getComments());
            }
            if (!data.isHas_more()){
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
            listSize = data.getComments().size();
            // The reply's total comment count, not `listSize`, is sent under `REQUEST_COMMENT` so
            // other listeners can show it.
            RxBus.get().send(new MsgEvent<>(Constant.REQUEST_COMMENT,data.getTotal()));
        });
    }
    public void onFirstResume(){
        pageSize = 1;
        // On the first call only the flag is set; from the second call on, refresh is re-enabled
        // and its header animation plays while page 1 reloads.
        if (isFirst){
            mDataBinding.smartRefresh.setEnableRefresh(true);
            mDataBinding.smartRefresh.autoRefreshAnimationOnly();
        }else {
            isFirst = true;
        }
        getData();
    }
    public void  onRefreshListData(String content){
        // Builds a local comment from the stored avatar, nickname and user id, marked as not liked
        // and stamped with the current time.
        CommondListBean.CommentsBean  commentsBean = new CommondListBean.CommentsBean();
        commentsBean.setContent(content);
        CommondListBean.CommentsBean.UserBean  userBean = new  CommondListBean.CommentsBean.UserBean();
        userBean.setAvatar(SPUtils.getInstance().getString("avatar"));
        userBean.setNickname(SPUtils.getInstance().getString("nick_name"));
        userBean.setId(SPUtils.getInstance().getInt("userid"));
        commentsBean.setUser(userBean);
        commentsBean.setIs_like(false);
        commentsBean.setCreated_at(TimeUtils.getNowString());
        // The new comment is placed at position 0 and the list scrolls to the top so it is
        // visible; nothing is sent to the server here.
        adapter.addData(0,commentsBean);
       mDataBinding.rvRemark.scrollToPosition(0);
    }
    private void initData() {

    }
    public void getData(){
        // Requests whatever page `pageSize` holds, so the load-more listener increments it before
        // calling.
        mViewModel.getCommendList(id,pageSize);
    }
    public void refresh(){
        pageSize = 1;
        mViewModel.getCommendList(id,pageSize);
    }
    @Override
    protected void onNetError() {
        // A failure on the first page with an empty list shows the retry view and disables both
        // refresh and load-more; any other failure keeps the current rows on screen.
        if (pageSize == 1 && adapter != null && adapter.getData().size() <= 0) {
            mStateView.showRetry();
            mDataBinding.smartRefresh.setEnableLoadMore(false);
            mDataBinding.smartRefresh.setEnableRefresh(false);
        } else {
            mStateView.showContent();
        }
        // Undoes the load-more increment so the same page is asked for again; page 1 is never
        // decremented below 1.
        if (pageSize > 1) {
            pageSize--;
        }
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }
    @Override
    protected void onEmpty() {
        // An empty reply matters only on the first page, where it shows the empty view and stops
        // load-more; an empty later page leaves the list unchanged.
        if (pageSize == 1) {
            mStateView.showEmpty();
            mDataBinding.smartRefresh.setEnableLoadMore(false);
        }
    }

}
