/*
 * Shows one talk topic: a header with its name and user count, and a paged feed of posts below it
 * in MyFeedsAdapter. The topic name arrives as the KEY_TALK_NAME extra. initData asks
 * HotTalkViewModel for the detail and the first page, and two LiveData observers fill the header
 * and the list. Refresh sets pageSize back to 1 and load-more raises it, and the list observer
 * reads pageSize to choose between replacing the list and adding to it.
 */
package com.sp.helper.circle.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sp.helper.circle.R
import com.sp.helper.circle.SendTrendsActivity
import com.sp.helper.circle.bean.TalkDetailBean
import com.sp.helper.circle.vm.vmac.HotTalkViewModel
import com.sp.helper.kotlin.mvvm.LifecycleActivity
import com.sp.provider.adapter.MyFeedsAdapter
import com.sp.provider.bean.DisCoverFeedBean
import kotlinx.android.synthetic.main.activity_hot_talk.*

class HotTalkActivity : LifecycleActivity<HotTalkViewModel>() {

    private var talkName:String? = null
    // Page number sent with each feed request, starting at 1. It changes before the request is
    // sent, so the observer sees the page that was asked for.
    private var pageSize: Int = 1
    private lateinit var mFeedsAdapter: MyFeedsAdapter

    // Replaced only when a non-empty first page arrives; later pages go straight into the adapter.
    var mFeedDatas: List<DisCoverFeedBean.ItemsBean>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun initView() {
        super.initView()
        // The loading indicator stays up until one of the observers in dataObserver gets a
        // response.
        showLoading()
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                onRefreshs()
            }
        })
        rv_talk_feed_list.layoutManager = LinearLayoutManager(this)

        mFeedsAdapter = MyFeedsAdapter(mFeedDatas, this)
        rv_talk_feed_list.adapter = mFeedsAdapter
    }
    private fun onRefreshs() {
        pageSize = 1
        getListData()
    }

    private fun loadMore() {
        pageSize++
        getListData()
    }

    override fun initData() {
        super.initData()
        talkName = intent.getStringExtra("KEY_TALK_NAME")
        if (!TextUtils.isEmpty(talkName)) {
            // Nothing is requested when the extra is missing or empty.
            getViewModel().getHotTalkDetail(talkName)
            getListData()
        }
    }

    fun getListData() {
        // The topic name is HTML-encoded before it is sent as the feed query.
        getViewModel().getHotTalkFeedList(
            pageSize,
            EncodeUtils.htmlEncode(talkName)
        )
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the video player handled the back press, such as by
        // leaving full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops any video that is playing so it does not keep running while the screen is hidden.
        JzvdStd.releaseAllVideos()
    }

    override fun dataObserver() {
        getViewModel().getLiveData().observe(this, object : Observer<TalkDetailBean?> {
            override fun onChanged(t: TalkDetailBean?) {
                hideLoading()
                tv_talk_name.text = "#" + t!!.name
                tv_talk_number.text = "使用人数  " + t.user_count
            }

        })

        getViewModel().getLiveListData().observe(this, object : Observer<DisCoverFeedBean?> {
            override fun onChanged(t: DisCoverFeedBean?) {
                hideLoading()

                if (smartRefreshLayout.isRefreshing) {
                    smartRefreshLayout.finishRefresh(true)
                }

                // Page 1 replaces the adapter contents. An empty first page shows a toast and
                // turns load-more off.
                if (pageSize <= 1) {
                    if (t!!.items.size <= 0) {
                        ToastUtils.showShort("没有数据")
                        smartRefreshLayout.setEnableLoadMore(false)
                        mFeedsAdapter.setNewData(t.items)
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true)
                        mFeedDatas = t!!.items
                        mFeedsAdapter.setNewData(t.items)
                    }

                } else {
                    // Example: if page 3 returns zero items, the footer is marked no-more-data and
                    // the method returns before the has_more check below.
                    if (t!!.items.size <= 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        return
                    } else {
                        mFeedsAdapter.addData(t.items)
                    }

                }

                // For a non-empty page, has_more decides whether more pages can load.
                if (t!!.isHas_more) {
                    smartRefreshLayout.finishLoadMore()
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()

                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_talk
    }


    fun addNew(view: View){
        // The compose screen gets the current topic in the talkName extra.
        startActivity(
            Intent(this, SendTrendsActivity::class.java)
                .putExtra("talkName", talkName)
        )
    }
    fun onClickBack(view: View) {
        finish()
    }
}
