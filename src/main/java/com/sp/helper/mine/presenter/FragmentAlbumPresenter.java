/*
 * Loads a user's album into a three-column grid with pull-to-refresh and paging.
 * AlbumViewModel.myAlbumList is asked for the current page, and the LiveData observer either
 * replaces the list (page 1) or appends to it (later pages). The observer uses the adapter created
 * in initRecyclerView, so that method must run before the first result is delivered. page is
 * shared by the refresh listener, the observer and onNetError, which rolls it back after a failed
 * load-more.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.mine.R;
import com.sp.helper.mine.adapter.AlbumAdapter;
import com.sp.helper.mine.bean.AlbumBean;
import com.sp.helper.mine.databinding.FragmentAlbumBinding;
import com.sp.helper.mine.vm.AlbumViewModel;
import com.sp.helper.utils.target.UIUtils;
import com.sp.helper.view.SpaceItemDecoration;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAlbumPresenter extends BasePresenter<AlbumViewModel, FragmentAlbumBinding> {

    private GridLayoutManager mGridLayoutManager;
    private List<AlbumBean.ResourcesBean> mDatas;
    private AlbumAdapter adapter;
    private int page = 1;
    private int uid;

    public FragmentAlbumPresenter(int uid, Fragment mFragment, AlbumViewModel mViewModel, FragmentAlbumBinding mDataBinding) {
        super(mFragment, mViewModel, mDataBinding);
        this.mFragment = mFragment;
        this.uid = uid;
        initData();
    }

    private void initData() {
        // Loading is shown and the first page is requested right away, while page is still 1.
        injectStateView(mDataBinding.rvAlbum);
        mStateView.showLoading();
        onRefreshData(uid);
        mViewModel.getLiveData().observe(mFragment, new Observer<AlbumBean>() {
            @Override
            public void onChanged(AlbumBean albumBean) {
                mDatas = albumBean.getResources();
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                mStateView.showContent();
                // An empty first page shows the empty state and turns off load-more; an empty
                // later page ends paging and returns before has_more is read.
                if (page <= 1) {
                    if (mDatas != null && mDatas.size() > 0) {

                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                        adapter.setNewData(mDatas);
                    } else {
                        mStateView.showEmpty();
                        mDataBinding.smartRefresh.setEnableLoadMore(false);
                    }

                } else {
                    if (mDatas != null && mDatas.size() > 0) {
                        adapter.addData(mDatas);
                    } else {
                        mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                        return;
                    }
                }
                // has_more decides whether further load-more requests are allowed.
                if (albumBean.isHas_more()) {
                    mDataBinding.smartRefresh.finishLoadMore();
                } else {
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                }


            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    public void initRecyclerView() {
        mDatas = new ArrayList<>();
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page, e.g. 2 after the first, and refresh resets to
                // 1 so the observer replaces the list.
                page++;
                onRefreshData( uid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                onRefreshData(uid);
            }
        });

        mGridLayoutManager = new GridLayoutManager(mFragment.getContext(), 3);

        // 6 dp spacing for a span count of 3, matching the grid's columns.
        mDataBinding.rvAlbum.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2Px(mFragment.getContext(), 6), 3));//添加分割线
        mDataBinding.rvAlbum.setLayoutManager(mGridLayoutManager);
        adapter = new AlbumAdapter(mDatas, R.layout.item_album, mFragment);

        mDataBinding.rvAlbum.setAdapter(adapter);


    }

    public void onRefreshData(int uid) {
        mViewModel.myAlbumList(uid,page);
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // A failed first page shows retry only when nothing is listed; a failed later page undoes
        // the increment, so e.g. a failed page 3 sets page back to 2 and the next load-more asks
        // for 3 again.
        if (page == 1) {
            if (adapter != null && adapter.getData().size() <= 0) {
                mStateView.showRetry();
            }
        } else {
            page--;
            mStateView.showContent();
        }
        // Both indicators are closed as failed whichever request it was.
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }
}
