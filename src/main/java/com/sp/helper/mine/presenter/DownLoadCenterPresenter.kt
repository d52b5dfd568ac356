/*
 * Runs the download-center list. On construction it adds a state view to the RecyclerView,
 * installs an adapter with automatic load-more and starts a timed loading sequence. Each Handler()
 * is bound to the main looper, because the presenter is built in the activity. The state view
 * moves to content after 5 s and to retry after 8 s. Each load-more appends a batch after 1 s, for
 * five rounds.
 */
package com.sp.helper.mine.presenter

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.sp.helper.base.mvvm.BaseData
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.mine.databinding.ActivityDowaloadCenterBinding
import com.sp.helper.utils.L
import com.sp.provider.presenter.BasePresenter

/**
 * 下载中心
 */
class DownLoadCenterPresenter(
        mActivity: AppCompatActivity,
        mViewModel: BaseViewModel<BaseData>,
        mDataBinding: ActivityDowaloadCenterBinding
) :
        BasePresenter<BaseViewModel<BaseData>, ViewDataBinding>(
                mActivity,
                mViewModel,
                mDataBinding
        ) {

    /**
     * Counts completed load-more rounds, not items. Once it reaches 5, the next request ends the
     * list.
     */
    private var pageSize = 0
    private lateinit var mAdapter: SystemMsgAdapter

    init {
        initView(mDataBinding)
    }

    fun initView(mDataBinding: ActivityDowaloadCenterBinding) {

        val rvDownloadCenterList = mDataBinding.rvDownloadCenterList

        // Runs before any use of mStateView below, which switches this list between loading,
        // content and retry.
        injectStateView(rvDownloadCenterList)

        val linearLayoutManager = LinearLayoutManager(mActivity)
        rvDownloadCenterList.layoutManager = linearLayoutManager
        mAdapter =
                SystemMsgAdapter(mutableListOf())
        rvDownloadCenterList.adapter = mAdapter
        // Fires when the user scrolls near the end. It never fires while the first page does not
        // fill the screen, because of the flags set below.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mAdapter.loadMoreModule?.isAutoLoadMore = true
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.loadMoreView = SimpleLoadMoreView()
        showLoad()

        mStateView.setOnRetryClickListener {
            showLoad()
        }

    }

    private fun showLoad() {
        mStateView.showLoading()
        // The two timers are independent and neither cancels the other, so the screen always ends
        // on retry. Each retry click starts both timers again.
        Handler().postDelayed({ mStateView.showContent() }, 5000)
        Handler().postDelayed({ mStateView.showRetry() }, 8000)
    }

    private fun loadMore() {
        L.d("loadmore加载更多")
        // Trace: rounds 0 to 4 each append after 1 s and report completion. The next call sees 5
        // and calls loadMoreEnd, which stops further load-more.
        if (pageSize < 5) {
            Handler().postDelayed({
                mAdapter.addData(mutableListOf())
                mAdapter.loadMoreModule?.loadMoreComplete()
                pageSize++
            }, 1000)
        } else {
            mAdapter.loadMoreModule?.loadMoreEnd()
        }
    }

}
