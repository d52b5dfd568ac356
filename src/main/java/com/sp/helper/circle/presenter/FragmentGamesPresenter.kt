/*
 * Drives a fragment's game list. During construction it registers with RxBus, sets up
 * pull-to-refresh with load-more turned off, and backs the RecyclerView with a GamesAdapter over
 * mDatas. firstOnResume stores the category id, shows the loading state, requests data from
 * GameCenterViewModel and observes mTypeData. Each emission ends any running refresh, shows the
 * content and replaces the adapter's items. Pull-to-refresh asks for the same id again, and
 * onEmpty and onNetError end the refresh and switch the state view. Download-progress bus events
 * update the matching row until onDestroy unregisters.
 */
package com.sp.helper.circle.presenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sp.helper.circle.adapter.GamesAdapter
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.databinding.FragmentGamesBinding
import com.sp.helper.circle.vm.GameCenterViewModel
import com.sp.helper.constant.Constant
import com.sp.helper.utils.L
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.provider.bean.TaskBean
import com.sp.provider.presenter.BasePresenter

class FragmentGamesPresenter(
    fragment: Fragment?,
    viewModel: GameCenterViewModel,
    dataBinding: FragmentGamesBinding?
) : BasePresenter<GameCenterViewModel, FragmentGamesBinding>(fragment, viewModel, dataBinding) {


    /**
     * Category id sent on refresh; it stays 0 until firstOnResume sets it.
     */
    private var id: Int = 0

    /**
     * The same list object is handed to GamesAdapter at construction and returned by getData.
     */
    var mDatas: MutableList<GameCenterTypeDataBean> = arrayListOf()

    /**
     * Assigned in initData during init, so receive and the mTypeData observer can use it.
     */
    private lateinit var gamesAdapter: GamesAdapter

    init {
        initData()
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    fun getData(): List<GameCenterTypeDataBean> {
        return mDatas
    }

    private fun initData() {
        // Pairs with unRegister in onDestroy; receive only gets events while registered.
        RxBus.get().register(this)

        // Attaches the state view to the list; mStateView later switches between loading, content,
        // empty and retry.
        injectStateView(mDataBinding!!.rvGames)

        //关闭上拉加载更多
        mDataBinding!!.smartRefresh.setEnableLoadMore(false)
        mDataBinding!!.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Re-requests the stored id; the result comes back through the observer set in
                // firstOnResume, which finishes the refresh.
                mViewModel.getClassTypeData(id)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })

        mDataBinding!!.rvGames.layoutManager = LinearLayoutManager(mFragment.context)
        gamesAdapter = GamesAdapter(mDatas)

        mDataBinding!!.rvGames.adapter = gamesAdapter

    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<*>) {
        // Only download-progress events are handled, and their data is cast to TaskBean, so any
        // other payload type throws ClassCastException.
        if (msgEvent.type == Constant.MSG_DOWN_PERCENT) {
            val taskBean: TaskBean = msgEvent.data as TaskBean
            val percent = taskBean.percent.toInt()
            // The timestamps around updateProgress log how many milliseconds the adapter update
            // took.
            val currentTimeMillis = System.currentTimeMillis()
            L.d("currentTimeMillis===$currentTimeMillis")
            // The adapter matches the row to update by the task's download url.
            gamesAdapter.updateProgress(taskBean.url, percent)
            val totleTimeMillis = System.currentTimeMillis() - currentTimeMillis
            L.d("totleTimeMillis===$totleTimeMillis")
            L.d("percent$percent")
            if (percent == 200 || percent == 100) {
                gamesAdapter.updateProgress(taskBean.url, percent)
            }
        }
    }

    /**
     * Stops the refresh indicator first so it does not keep spinning over the empty view.
     */
    override fun onEmpty() {
        mDataBinding!!.smartRefresh!!.finishRefresh()
        mStateView?.showEmpty()
    }


    /**
     * Same as onEmpty, but shows the retry view.
     */
    override fun onNetError() {
        mDataBinding!!.smartRefresh!!.finishRefresh()
        mStateView?.showRetry()
    }

    /**
     * The owning fragment must call this, or the bus keeps delivering events to this presenter.
     */
    fun onDestroy() {
        RxBus.get().unRegister(this)
    }


    /**
     * Saves the id so later pull-to-refresh calls request the same category.
     */
    fun firstOnResume(mId: Int) {
        id = mId
        mStateView.showLoading()
        mViewModel.getClassTypeData(mId)
        // The observer is bound to the fragment's lifecycle, so it only receives updates while the
        // fragment is active.
        mViewModel.mTypeData?.observe(mFragment, Observer {

            L.d("size==${it.size}")
            // The same observer handles the first load, when no refresh is running, so the refresh
            // is only finished if one is in progress.
            if (mDataBinding!!.smartRefresh!!.isRefreshing) {
                mDataBinding!!.smartRefresh!!.finishRefresh()
            }
            mStateView.showContent()
            // Gives the adapter a copy of the emitted list rather than the LiveData's own list.
            gamesAdapter.setNewData(it.toMutableList())
        })
    }

}
