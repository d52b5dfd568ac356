/*
 * Drives the appointment games screen: at construction it sets up the tip text and the game list,
 * asks AppointmentViewModel for appointments and observes its listLiveData to refill the adapter.
 * Only one page is ever shown, because each load-more request is ended at once. A tapped row opens
 * GameDetailsActivity with that game as an extra. The state view is injected before the data is
 * requested, because the observer calls its empty state.
 */
package com.sp.helper.circle.presenter.gamecenter

import android.content.Intent
import android.os.Parcelable
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameDetailsActivity
import com.sp.helper.circle.adapter.AppointmentGamesAdapter
import com.sp.helper.circle.bean.GameBeans
import com.sp.helper.circle.databinding.ActivityAppointmentGamesBinding
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.presenter.BasePresenter

class AppointmentGamesPresenter(activity: AppCompatActivity, viewModel: AppointmentViewModel, dataBinding: ActivityAppointmentGamesBinding) : BasePresenter<AppointmentViewModel, ActivityAppointmentGamesBinding>(activity, viewModel, dataBinding) {
    private lateinit var mAdapter: AppointmentGamesAdapter
    private var gameList: MutableList<GameCenterBean> = ArrayList()
    private var mDatas: List<GameBeans> = ArrayList()
    private var pageSize = 0

    init {
        initData()
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    private fun initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding!!.actionBar)
        // The second string is wrapped in a font tag, so Html.fromHtml renders it in the colour
        // #FC803D after the plain first part.
        val tipString =
                mActivity.getString(R.string.txt_open_wifi_auto_download) + "<font color='#FC803D'>${mActivity.getString(R.string.txt_auto_download)}</font>"
        mDataBinding!!.tvAutoDownloadTip.text = Html.fromHtml(tipString)
        //配置游戏列表适配器
        val recyclerView = mDataBinding!!.rvAppointmentGames
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = AppointmentGamesAdapter(gameList, R.layout.item_appointment_games_list)
        recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule?.loadMoreView = SimpleLoadMoreView()
        // Load-more may start even when the first page does not fill the screen, and it starts on
        // its own when the list end is reached.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
        mAdapter.loadMoreModule?.isAutoLoadMore = true
        mAdapter.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
        //初始化视图状态
        injectStateView(mDataBinding!!.rvAppointmentGames)
        getDatalist()
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(mActivity, GameDetailsActivity::class.java)
            // Reads from the adapter's current data, which setNewData replaces on each update, so
            // the position matches the row that was tapped.
            val gameBeans = mAdapter.data[position]
            intent.putExtra("gameBean", gameBeans as Parcelable)
            mActivity.startActivity(intent)
        }
    }

    private fun onLoadMore() {
        // Ends loading at once, so the footer reports no more data and no next page is requested.
        mAdapter.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 游戏列表
     */
    private fun getDatalist() {
        mViewModel?.getAppointments()
        mViewModel?.listLiveData?.observe(mActivity) { list ->
            this.gameList = list
            // An empty list shows the empty state but is still handed to the adapter, which clears
            // any old rows.
            if (list.isEmpty()) {
                mStateView.showEmpty()
            }
            mAdapter.setNewData(gameList)
        }
    }
}
