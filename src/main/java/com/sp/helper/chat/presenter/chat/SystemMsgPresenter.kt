/*
 * Drives the system message list with locally generated rows. On construction it shows ten
 * placeholder messages and sets the adapter's load-more module to add ten more one second after
 * each request. It also runs a timed sequence of states on the state view. The adapter and the
 * batch counter are shared by loadMore and its delayed callbacks.
 */
package com.sp.helper.chat.presenter.chat

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.sp.helper.base.mvvm.BaseData
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.chat.databinding.ActivitySystemMsgBinding
import com.sp.helper.utils.L
import com.sp.provider.presenter.BasePresenter

class SystemMsgPresenter(mActivity: AppCompatActivity, mViewModel: BaseViewModel<BaseData>, mDataBinding: ActivitySystemMsgBinding)
    : BasePresenter<BaseViewModel<BaseData>, ViewDataBinding>(mActivity, mViewModel, mDataBinding) {

    /**
     * Counts the batches that have been appended. It is declared above init so that it already
     * holds 0 before initView runs.
     */
    private var pageSize = 0
    init {
        initView(mDataBinding)
    }

    fun initView(mDataBinding: ActivitySystemMsgBinding) {
        injectStateView(mDataBinding.rvSystemMsgList)

        val mRV = mDataBinding.rvSystemMsgList
        mRV.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<SystemMsgBean>()
        for (i in 0..9) {
            list.add(SystemMsgBean("contentssssssssssssssssssssssssss$i", "2018年8月8日", "系统消息$i"))
        }
        mAdapter = SystemMsgAdapter(list)

        mRV.adapter = mAdapter
        mAdapter.loadMoreModule?.setOnLoadMoreListener{ loadMore() }
        mAdapter.loadMoreModule?.isAutoLoadMore = true//设置自动加载更多,当加载到底部的时候自动加载
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false//设置当数据没有填满一整页时,是否可以加载更多
        mAdapter.loadMoreModule?.loadMoreView = SimpleLoadMoreView()//设置加载更多View
        showLoad()
        mStateView.setOnRetryClickListener { showLoad() }
    }

    /**
     * Shows the loading state, then the content after 5 seconds, then the retry view after 8
     * seconds. Pressing retry runs this again and schedules fresh posts without cancelling the
     * earlier ones.
     */
    private fun showLoad() {
        mStateView.showLoading()
        Handler().postDelayed({ mStateView.showContent() }, 5000)
        Handler().postDelayed({ mStateView.showRetry() }, 8000)
    }

    private fun loadMore() {
        L.d("loadmore加载更多")

        // Batches are added while the counter is 0 through 4. Ten initial rows plus five batches
        // of ten give 60 rows, and the next call ends loading.
        if (pageSize < 5) {
            Handler().postDelayed({
                val list = ArrayList<SystemMsgBean>()
                for (i in 0..9) {
                    list.add(SystemMsgBean("contentsssssssssssssssssssssssssssssggggggggggggggggggggsssssssssssssssssssssss$i", "2018年8月8日", "系统消息$i"))
                }
                mAdapter.addData(list)
                mAdapter.loadMoreModule?.loadMoreComplete()
                // The counter is raised only inside the delayed callback, after the batch has been
                // added.
                pageSize++
            }, 1000)
        } else {
            mAdapter.loadMoreModule?.loadMoreEnd()
        }
    }

    private lateinit var mAdapter: SystemMsgAdapter
}
