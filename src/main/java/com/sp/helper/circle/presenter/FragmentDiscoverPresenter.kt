/*
 * Runs the discover screen's single feed list: it sets up a RecyclerView with a paged feed
 * adapter, puts recommendation blocks (an H5 list, a game list and a hot talk list) above the feed
 * as header views, and responds to the view model's LiveData. Building the presenter registers it
 * on RxBus and builds the list. The swipe refresh and load-more listeners ask the view model for
 * data using the current page counter, and the feed observer either replaces the list or appends
 * to it depending on that counter. The fields isLoading, hasMore and pageSize are shared by
 * loadMore, the feed observer and onNetError to coordinate paging. RxBus events update follow
 * state and game download progress, and onDestroy must run to undo the registration.
 */
package com.sp.helper.circle.presenter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameCenterActivity
import com.sp.helper.circle.adapter.DiscoverGameListAdapter
import com.sp.helper.circle.adapter.DiscoverReComendBlockAdapter
import com.sp.helper.circle.adapter.ItemHotTalkListAdapter
import com.sp.helper.circle.adapter.Itemh5ListAdapter
import com.sp.helper.circle.bean.HotTalkBean
import com.sp.helper.circle.databinding.FragmentDiscoverBinding
import com.sp.helper.circle.vm.vmfg.DiscoverViewModel
import com.sp.helper.constant.Constant
import com.sp.helper.utils.L
import com.sp.helper.utils.LocalUtils
import com.sp.helper.utils.SPUtils
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.helper.utils.target.AutoPlayUtils
import com.sp.provider.adapter.ImageAdapter
import com.sp.provider.adapter.MyFeedsAdapter
import com.sp.provider.bean.DisCoverFeedBean
import com.sp.provider.bean.DiscoverReCommendBean
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.bean.TaskBean
import com.sp.provider.presenter.BasePresenter
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks
import com.youth.banner.Banner

/**
 * Presenter bound to one fragment, its DiscoverViewModel and its data binding; all work starts
 * from the constructor.
 */
class FragmentDiscoverPresenter(
    fragment: Fragment,
    viewModel: DiscoverViewModel,
    dataBinding: FragmentDiscoverBinding
) :
    BasePresenter<DiscoverViewModel, FragmentDiscoverBinding>
        (fragment, viewModel, dataBinding) {
    /**
     * True from the moment a feed request is sent until the feed observer or onNetError runs;
     * loadMore does nothing while it is set.
     */
    private var isLoading: Boolean = false
    /**
     * Recommendation-block header built in initDanamic; the recommend observer removes it from the
     * feed adapter when a response is empty or null.
     */
    private lateinit var headView: View
    /**
     * Copied from each feed response. loadMore clears it before sending a request, so a second
     * scroll event cannot ask for another page before the answer arrives. onNetError sets it back
     * to true so the page can be requested again.
     */
    private var hasMore: Boolean = false
    /**
     * Page number sent to the view model, starting at 1. A value of 1 means the next feed response
     * replaces the list, and anything above 1 means it is appended. After two load-more calls it
     * is 3.
     */
    private var pageSize: Int = 1
    private var banner: Banner<String, ImageAdapter>? = null
    private var itemh5ListAdapter: Itemh5ListAdapter? = null
    private var discoverGameListAdapter: DiscoverGameListAdapter? = null
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mFeedsAdapter: MyFeedsAdapter
    /**
     * Holds the list last handed to the feed adapter. Several methods reassign it to the adapter's
     * own data list, so edits through either name reach the same items.
     */
    private var mFeedDatas: MutableList<DisCoverFeedBean.ItemsBean>? = arrayListOf()
    private var mDisCoverFeedBean: DisCoverFeedBean? = null
    private var itemHotTalkListAdapter: ItemHotTalkListAdapter? = null
    /**
     * Data of mDisRecBlkAdapter; it is replaced as a whole on each non-empty recommend response.
     */
    private var mRecBlockDatas: MutableList<DiscoverReCommendBean> = arrayListOf()
    private lateinit var mDisRecBlkAdapter: DiscoverReComendBlockAdapter

    fun getMFeedDatas(): MutableList<DisCoverFeedBean.ItemsBean>? {
        return mFeedDatas
    }

    fun setMFeedDatas(mFeedDatas: MutableList<DisCoverFeedBean.ItemsBean>?) {
        this.mFeedDatas = mFeedDatas
    }

    private var gameCenterList = ArrayList<GameCenterBean>()

    /**
     * The fields are assigned before initData because initData and everything it calls read
     * mFragment and mDataBinding.
     */
    init {
        this.mFragment = fragment
        this.mViewModel = viewModel
        this.mDataBinding = dataBinding
        initData()
    }

    /**
     * Order matters: initDanamic creates mFeedsAdapter and mDisRecBlkAdapter before initObserve
     * registers observers that use them. showLoading runs last and stays until an observer calls
     * showContent.
     */
    private fun initData() {
        RxBus.get().register(this)
        injectStateView(mDataBinding?.rvDiscoverDynamicList)
        mDataBinding?.swipeRefreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        initDanamic()
        initObserve()
        mStateView.showLoading()
    }

    private fun initObserve() {
        // Feed observer: it finishes any running pull-to-refresh, then either replaces the list or
        // appends to it depending on pageSize.
        mViewModel?.getFeedLiveData()?.observe(mFragment as LifecycleOwner, Observer {
            mStateView.showContent()
            // Only the newest page's items are kept here. For page 2 with 10 items, addData
            // appends those 10 to the adapter while mFeedDatas holds just the 10.
            mFeedDatas = it.items
            if (mDataBinding!!.swipeRefreshLayout.isRefreshing) {
                mDataBinding!!.swipeRefreshLayout.finishRefresh(true)
            }
            hasMore = it.isHas_more
            if (pageSize > 1) {
                mFeedsAdapter.addData(it.items!!)
            } else {
                mFeedsAdapter.setNewData(getMFeedDatas())
            }
            L.d("mdatasize===" + mFeedsAdapter.data.size)

            isLoading = false
            L.d("加载完成")
            // With more pages, loadMoreComplete lets the next scroll to the end trigger loadMore
            // again; otherwise loadMoreEnd(false) shows the end view.
            if (hasMore) {
                mFeedsAdapter.loadMoreModule?.loadMoreComplete()
                mFeedsAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            } else {
                mFeedsAdapter.loadMoreModule?.loadMoreEnd(false)
            }
        })
        // Recommend observer: each bean of type 1 feeds the H5 header and each bean of type 2
        // feeds the game header. The header is created the first time; later its data is replaced,
        // but only if its adapter already holds items.
        mViewModel?.getRecommendBlockLiveData()?.observe(mFragment as LifecycleOwner, Observer {
            mStateView.showContent()
            if (mDataBinding!!.swipeRefreshLayout.isRefreshing) {
                mDataBinding!!.swipeRefreshLayout.finishRefresh(true)
            }
            val systemTime = System.currentTimeMillis()
            if (it != null && it.size > 0) {
                // Headers are only added or refreshed while the feed adapter has at most two
                // headers; with three or more, only the block list below is updated.
                if (mFeedsAdapter.headerLayoutCount >= 0 && mFeedsAdapter.headerLayoutCount <= 2) {
                    for (bean in it) {
                        if (bean.type == 1) {
                            if (itemh5ListAdapter == null) {
                                addH5Header(bean)
                            } else {
                                if (itemh5ListAdapter!!.data.size > 0)
                                    itemh5ListAdapter!!.setNewData(bean.data)
                            }
                        } else if (bean.type == 2) {

                            if (discoverGameListAdapter == null) {
                                addGameHeader(bean)
                            } else {
                                if (discoverGameListAdapter!!.data.size > 0) {
                                    val mGameList = getGameList(bean)
                                    discoverGameListAdapter!!.setNewData(mGameList)
                                }
                            }
                        }

                    }
                    // Hands the current feed page back to the adapter after the headers change.
                    mFeedsAdapter.setNewData(getMFeedDatas())
                }
                mRecBlockDatas = it
                mDisRecBlkAdapter.setNewData(mRecBlockDatas)
                mDisRecBlkAdapter.notifyDataSetChanged()
                L.d("加载完成")
            } else {
                // A null or empty response removes the recommendation-block header instead of
                // updating it.
                mFeedsAdapter.removeHeaderView(headView)
            }

        })
        // Hot talk observer: an empty list is ignored, so an existing hot talk header keeps its
        // old items.
        mViewModel?.getHotTalkBeanLiveData()?.observe(mFragment as LifecycleOwner, Observer {
            if (it.size > 0) {
                if (itemHotTalkListAdapter == null) {
                    addHotTalkHeader(it)
                } else {
                    if (itemHotTalkListAdapter!!.data.size > 0)
                        itemHotTalkListAdapter!!.setNewData(it)
                }
            }
        })
    }

    /**
     * Builds the hot talk header with the fixed title text and appends it after any existing
     * headers. Because it is inflated with no parent, the layout parameters of the XML root are
     * not applied.
     */
    private fun addHotTalkHeader(mData: List<HotTalkBean>) {
        val inflateview =
            LayoutInflater.from(mFragment.context)
                .inflate(R.layout.item_discover_recommend_block_talk_header, null, false)
        var rvTalkList: RecyclerView = inflateview.findViewById<RecyclerView>(R.id.rv_discover_recommend_listitem)!!
        rvTalkList.layoutManager =
            LinearLayoutManager(mFragment.context, LinearLayoutManager.VERTICAL, false)
        itemHotTalkListAdapter = ItemHotTalkListAdapter(mData)
        rvTalkList.adapter = itemHotTalkListAdapter
        var tvHeader: TextView = inflateview.findViewById<TextView>(R.id.rv_discover_recommend_title)!!
        tvHeader.text = "热门话题"
        mFeedsAdapter.addHeaderView(inflateview)
    }

    /**
     * Builds the horizontal game header. Its right subtitle opens GameCenterActivity, and the game
     * data is copied into GameCenterBean items first.
     */
    private fun addGameHeader(mData: DiscoverReCommendBean) {
        val mGameList = getGameList(mData)
        val inflateview =
            LayoutInflater.from(mFragment.context)
                .inflate(
                    R.layout.item_discover_recommend_block,
                    mDataBinding?.rvDiscoverDynamicList as ViewGroup?,
                    false
                )
        var rvGameList: RecyclerView = inflateview.findViewById<RecyclerView>(R.id.rv_discover_recommend_listitem)!!
        val rv_subtitle_right: TextView = inflateview.findViewById<TextView>(R.id.tv_subtitle_right)!!
        rv_subtitle_right.setOnClickListener {
            mFragment.startActivity(Intent(mFragment.activity, GameCenterActivity::class.java))
        }
        rvGameList.layoutManager =
            LinearLayoutManager(mFragment.context, LinearLayoutManager.HORIZONTAL, false)
        discoverGameListAdapter = DiscoverGameListAdapter(
            mGameList,
            R.layout.item_discover_gamelist_item,
            mFragment
        )
        rvGameList.adapter = discoverGameListAdapter
        // Placement by current header count: with none it is appended, and with one or two it is
        // inserted at index 1, after an existing first header such as the H5 list. With three or
        // more headers it is not added.
        if (mFeedsAdapter.headerLayoutCount == 0) {
            mFeedsAdapter.addHeaderView(inflateview)
        } else if (mFeedsAdapter.headerLayoutCount == 1) {
            mFeedsAdapter.addHeaderView(inflateview, 1)
        } else if (mFeedsAdapter.headerLayoutCount == 2) {
            mFeedsAdapter.addHeaderView(inflateview, 1)
        }
    }

    /**
     * Copies each recommended item field by field into a new GameCenterBean, keeping the input
     * order; empty data gives an empty list.
     */
    private fun getGameList(mData: DiscoverReCommendBean): MutableList<GameCenterBean> {
        val mList = mutableListOf<GameCenterBean>()
        for (b in mData.data) {
            val bean = GameCenterBean()
            bean.id = b.id
            bean.icon = b.icon
            bean.download_link = b.download_link
            bean.launch_uri = b.launch_uri
            bean.launch_flag = b.launch_flag
            bean.status = b.status
            bean.isAppointment = b.isAppointment
            bean.name = b.name
            bean.slogan = b.slogan
            mList.add(bean)
        }
        return mList
    }

    /**
     * Builds the H5 header titled with the block's name; the right subtitle is hidden.
     */
    private fun addH5Header(mData: DiscoverReCommendBean) {
        val inflateview =
            LayoutInflater.from(mFragment.context).inflate(
                R.layout.item_discover_recommend_block,
                mDataBinding?.rvDiscoverDynamicList as ViewGroup?,
                false
            )
        var rvH5List: RecyclerView = inflateview.findViewById<RecyclerView>(R.id.rv_discover_recommend_listitem)!!
        rvH5List.layoutManager = LinearLayoutManager(
            mFragment.context, LinearLayoutManager.HORIZONTAL, false
        )
        itemh5ListAdapter = Itemh5ListAdapter(mData.data!!)
        rvH5List.adapter = itemh5ListAdapter
        // The cast holds because the view is inflated with the RecyclerView as its parent, which
        // gives it RecyclerView.LayoutParams, a subclass of MarginLayoutParams.
        val layoutParams: ViewGroup.MarginLayoutParams =
            inflateview.layoutParams as ViewGroup.MarginLayoutParams
        // Raw value written to a pixel field, so the gap is 15 pixels rather than 15 dp.
        layoutParams.topMargin = 15
        inflateview.findViewById<View>(R.id.tv_subtitle_right)!!.visibility = View.GONE
        var tvHeader: TextView = inflateview.findViewById<TextView>(R.id.rv_discover_recommend_title)!!
        tvHeader.text = mData.name
        // Whenever headers already exist it is inserted at index 0, so the H5 block always ends up
        // first.
        if (mFeedsAdapter.headerLayoutCount == 0) {
            mFeedsAdapter.addHeaderView(inflateview)
        } else if (mFeedsAdapter.headerLayoutCount >= 1) {
            mFeedsAdapter.addHeaderView(inflateview, 0)
        }
    }

    /**
     * RxBus handler, delivered on the posting thread. The two follow messages change isIs_follow
     * on every feed item whose user id matches the event's item, then redraw the list.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<*>) {
        // Unfollow event: it clears the follow flag on all of that user's posts. mFeedDatas is
        // made to point at the adapter's data, so the loop edits the adapter's items directly.
        if (msgEvent.msg == "msg_cancelfucususer_bean") {
            var `object` = msgEvent.data as DisCoverFeedBean.ItemsBean
            var mDatas = mFeedsAdapter.data
            mFeedDatas = mDatas
            var i = 0
            var size = mDatas.size
            while (i < size) {
                if (mDatas!![i].user.id == `object`.user.id) {
                    mFeedDatas!![i].user.isIs_follow = false
                }
                i++
            }
            mFeedsAdapter.setNewData(mFeedDatas)
            mFeedsAdapter.notifyDataSetChanged()
        }
        // This check starts a separate if/else chain from the one above, so the download-progress
        // branch is reached for any message other than this one whose type matches.
        if (msgEvent.msg == "msg_discoverfeed_bean") {
            var `object` = msgEvent.data as DisCoverFeedBean.ItemsBean
            var mDatas = mFeedsAdapter.data
            mFeedDatas = mDatas
            var i = 0
            var size = mDatas.size
            while (i < size) {
                if (mDatas!![i].user.id == `object`.user.id) {
                    mFeedDatas!![i].user.isIs_follow = true
                }
                i++
            }
            mFeedsAdapter.setNewData(mFeedDatas)
            mFeedsAdapter.notifyDataSetChanged()
        } else if (msgEvent.type == Constant.MSG_DOWN_PERCENT) {
            // Progress for a download task is forwarded to the game header's adapter, keyed by the
            // task's url, after conversion with toInt.
            val bean = msgEvent.data as TaskBean
            var percent = bean.percent.toInt()
            discoverGameListAdapter?.updateProgress(bean.url, percent)
            L.d("percent" + percent)
            if (percent == 200 || percent == 100 || percent == 500) {
                discoverGameListAdapter?.updateProgress(bean.url, percent)
            }
        }
    }

    override fun onEmpty() {

    }

    /**
     * Restores paging after a failed request: hasMore is set to true and the page counter steps
     * back, so a retry asks for the same page. For example, page 3 failing drops the counter to 2,
     * and the next loadMore raises it to 3 again.
     */
    override fun onNetError() {
        isLoading = false
        hasMore = true
        if (pageSize > 1) pageSize--
        if (mDataBinding!!.swipeRefreshLayout.isRefreshing) {
            mDataBinding!!.swipeRefreshLayout.finishRefresh(false)
        }
        // The retry view appears only when the feed has no items; otherwise the list stays visible
        // and the load-more footer shows the failure.
        if (mFeedsAdapter != null) {
            var mData = mFeedsAdapter.data
            if (mData != null) {
                if (mFeedsAdapter.data.size == 0) {
                    mStateView.showRetry()
                }
            } else {
                mStateView.showRetry()
            }
        } else {
            mStateView.showRetry()
        }
        mFeedsAdapter.loadMoreModule?.loadMoreFail()
    }

    fun onStart() {

    }

    fun onStop() {

    }

    /**
     * Pull-to-refresh: load-more is switched off and the page counter reset to 1, so the feed
     * observer replaces the list. Feed and recommendation data are then requested again.
     */
    private fun onRefresh() {
        L.d("正在刷新")
        mFeedsAdapter.loadMoreModule?.isEnableLoadMore = false
        pageSize = 1
        getDiscoverFeedData()
        getRecommendBlockData()
    }

    /**
     * Sets up the feed list: its adapter wraps mFeedDatas, nested scrolling is off, and load-more
     * starts when the user is within three items of the end. Scroll callbacks drive video
     * autoplay.
     */
    private fun initDanamic() {
        mFeedsAdapter = MyFeedsAdapter(mFeedDatas, mFragment.context)
        mLinearLayoutManager = LinearLayoutManager(mFragment.context)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding!!.rvDiscoverDynamicList.layoutManager = mLinearLayoutManager
        mDataBinding!!.rvDiscoverDynamicList.setNestedScrollingEnabled(false)
        mDataBinding!!.rvDiscoverDynamicList.adapter = mFeedsAdapter
        mFeedsAdapter.loadMoreModule?.preLoadNumber = 3
        mFeedsAdapter.loadMoreModule?.isAutoLoadMore = true
        mFeedsAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mFeedsAdapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }
        mFeedsAdapter.loadMoreModule?.loadMoreView = SimpleLoadMoreView()
        // getHeadView also creates mDisRecBlkAdapter, which the recommend observer relies on.
        headView = getHeadView(mDataBinding!!.rvDiscoverDynamicList)
        mDataBinding?.rvDiscoverDynamicList?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // When scrolling stops, the presenter first tries to play a vertical player among the
            // visible rows, and only if that fails tries the normal player id.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !AutoPlayUtils.onScrollPlayVideo(
                        recyclerView,
                        R.id.videoplayerVertival,
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition()
                    )
                ) {
                    AutoPlayUtils.onScrollPlayVideo(
                        recyclerView, R.id.videoplayer,
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition()
                    )
                }
            }


            // Any vertical scroll lets AutoPlayUtils release players in the visible range, using
            // 0.2 as its threshold.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    //向上或者向下滚动超过屏幕自动释放正在播放的视频
                    AutoPlayUtils.onScrollReleaseAllVideos(
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition(),
                        0.2f
                    )
                }
            }
        })
    }

    /**
     * Inflates the recommendation-block layout with the list as parent but not attached, and gives
     * its inner vertical list the shared mRecBlockDatas adapter.
     */
    private fun getHeadView(rvDiscoverDynamicList: RecyclerView?): View {
        val view =
            LayoutInflater.from(mFragment.context)
                .inflate(
                    R.layout.fragment_discover_wellrecomend,
                    rvDiscoverDynamicList as ViewGroup?, false
                )
        val mrvdciover: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_dicover_block_list)!!
        mrvdciover.layoutManager = LinearLayoutManager(mFragment.context)

        mDisRecBlkAdapter = DiscoverReComendBlockAdapter(mRecBlockDatas, mFragment)
        mrvdciover.adapter = mDisRecBlkAdapter
        return view
    }

    /**
     * Called by the load-more listener. The guard stops the footer without a request while a
     * request is running or when no pages remain. Otherwise the page counter goes up before the
     * request, so page 1 becomes 2 and the view model receives 2.
     */
    fun loadMore() {
        if (isLoading || !hasMore) {
            mFeedsAdapter.loadMoreModule?.loadMoreComplete()
            return
        } else {
            hasMore = false
            mFeedsAdapter.loadMoreModule?.isAutoLoadMore = true
            L.d("加载更多")
            pageSize++
            getDiscoverFeedData()
        }

    }

    /**
     * Repeats the idle-scroll autoplay check so a visible video resumes when the screen comes
     * back.
     */
    fun onResume() {
        if (!AutoPlayUtils.onScrollPlayVideo(
                mDataBinding?.rvDiscoverDynamicList, R.id.videoplayerVertival,
                mLinearLayoutManager.findFirstVisibleItemPosition(),
                mLinearLayoutManager.findLastVisibleItemPosition()
            )
        ) {
            AutoPlayUtils.onScrollPlayVideo(
                mDataBinding?.rvDiscoverDynamicList, R.id.videoplayer,
                mLinearLayoutManager.findFirstVisibleItemPosition(),
                mLinearLayoutManager.findLastVisibleItemPosition()
            )
        }
    }

    /**
     * Balances the RxBus registration made in initData.
     */
    fun onDestroy() {
        RxBus.get().unRegister(this)
    }

    /**
     * Deletes one feed item using the position stored under "adapter_position", treated as
     * one-based: a stored 3 removes index 2. The item is removed from the adapter's own list, so
     * only a redraw is needed, and the "is_delete_feeds" flag is then cleared.
     */
    fun removeData() {
        var position: Int = SPUtils.getInstance().getInt("adapter_position", 0)
        mFeedDatas = mFeedsAdapter.data
        val dataList: MutableList<DisCoverFeedBean.ItemsBean> =
            mFeedDatas as MutableList<DisCoverFeedBean.ItemsBean>
        if (dataList!!.size > 0) {
            position -= 1
            dataList.removeAt(position)
            mFeedsAdapter.notifyDataSetChanged()
            LocalUtils.put("is_delete_feeds", false)
        }
    }


    /**
     * isLoading is set before the request so that a load-more event fired meanwhile is ignored.
     */
    fun getDiscoverFeedData() {
        isLoading = true
        mViewModel?.getDiscoverFeedData(pageSize)
    }

    /**
     * Hot talk data is requested at once and the recommend block 100 ms later, posted through
     * BackgroundTasks.
     */
    fun getRecommendBlockData() {
        mViewModel?.getHotTalkData()
        BackgroundTasks.getInstance().postDelayed(
            { mViewModel?.getRecommendBlockData() }, 100
        )
    }


}
