/*
 * Shows a paged comment list with pull-to-refresh and load-more. pageSize holds the page number
 * being requested: refresh resets it to 1, load-more increments it, and a network error on a later
 * page steps it back. Every page the view model delivers through its LiveData goes to one
 * observer. That observer replaces the list for page 1, appends otherwise, and updates the state
 * view and the refresh footer.
 */
package com.sp.helper.chat.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.CommentAdapter;
import com.sp.helper.chat.bean.CommentListBean;
import com.sp.helper.chat.databinding.ActivityCommentBinding;
import com.sp.helper.chat.vm.vmac.CommentViewModel;
import com.sp.provider.presenter.BasePresenter;

import java.util.List;

public class CommentPresenter extends BasePresenter<CommentViewModel, ActivityCommentBinding> {

    private CommentAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Comments from the most recent page; null until the first delivery, which is also the value
     * the adapter is created with.
     */
    private List<CommentListBean.CommentsBean> comments;
    /**
     * A page number, not a page length; it starts at 1.
     */
    private int pageSize = 1;
    /**
     * Copied from each response's has_more flag; load-more only sends a request while it is true.
     */
    private boolean hasMore = false;

    public CommentPresenter(AppCompatActivity mActivity, CommentViewModel mViewModel, ActivityCommentBinding dataBinding) {
        super(mActivity, mViewModel, dataBinding);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    protected void onNetError() {
        super.onNetError();
        // On a first-page failure, the retry view is shown with refresh on and load-more off. On a
        // later page, the loaded list stays and the increment is undone, e.g. a failed page 3 sets
        // pageSize back to 2, so the next load-more asks for page 3 again.
        if (pageSize == 1) {
            //网络断开
            mStateView.showRetry();
            mDataBinding.smartRefresh.setEnableLoadMore(false);
            mDataBinding.smartRefresh.setEnableRefresh(true);
        } else {
            //网络断开
            mStateView.showContent();
            pageSize--;
        }
        // Both spinners are closed as failed, whichever branch ran.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }

    private void initData() {
        //设置标题栏顶部间距
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // The state view must be attached before showLoading here and before the observer calls
        // showContent.
        injectStateView(mDataBinding.rvComment);
        mStateView.showLoading();
        initRecyclerView();
        // initRecyclerView has to run first, because the observer writes to adapter.
        getCommentData();
    }

    public void getCommentData() {
        mViewModel.getCommentData(pageSize);
        // The observer is registered only once, from initData; refresh and load-more just call the
        // view model and rely on this observer for their results.
        mViewModel.getLiveData().observe(mActivity, index -> {
            if (mDataBinding.smartRefresh.isRefreshing()) {
                mDataBinding.smartRefresh.finishRefresh(true);
            }
            hasMore = index.isHas_more();
            mStateView.showContent();
            comments = index.getComments();
            if (pageSize == 1) {
                //如果是第一页
                if (comments != null && comments.size() <= 0) {
                    //没有任何数据
                    mStateView.showEmpty();
                    mDataBinding.smartRefresh.setEnableLoadMore(false);
                } else {
                    //有数据则开启上拉加载
                    mDataBinding.smartRefresh.setEnableLoadMore(true);
                }
                adapter.setNewData(comments);//如果是第一页则显示新数据
            } else {
                //上拉加载按钮,结束加载
                if (mDataBinding.smartRefresh.isLoading()) {
                    mDataBinding.smartRefresh.finishLoadMore(true);
                }
                //添加新页数据进去
                adapter.addData(comments);
            }
            // When has_more is false, the footer switches to its no-more-data state, for the first
            // page as well.
            if (!hasMore) {
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvComment.setLayoutManager(mLayoutManager);
        adapter = new CommentAdapter(comments, R.layout.item_chat_comment, mActivity);
        mDataBinding.rvComment.setAdapter(adapter);
        mDataBinding.smartRefresh.setEnableLoadMore(true);
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageSize++;
                // Once a response has reported no more data, load-more sends no request.
                if (hasMore) {
                    mViewModel.getCommentData(pageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, and the observer then replaces the whole
                // list.
                pageSize = 1;
                mViewModel.getCommentData(pageSize);
            }
        });
    }

}
