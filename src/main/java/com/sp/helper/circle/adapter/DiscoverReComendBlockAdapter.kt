/*
 * Renders the discover page as vertical blocks, each with a title and a horizontal inner list
 * whose content depends on the block type. Type 1 blocks show an Itemh5ListAdapter; type 2 blocks
 * convert their entries into GameCenterBean objects, show them in a DiscoverGameListAdapter and
 * open GameCenterActivity from the title. Each bound type-2 inner adapter is kept in a map keyed
 * by view holder, so updateProgress can pass download progress to every game list currently bound.
 */
package com.sp.helper.circle.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameCenterActivity
import com.sp.provider.bean.DiscoverReCommendBean
import com.sp.provider.bean.GameCenterBean

/**
 * 发现 推荐列表
 */
class DiscoverReComendBlockAdapter(mRecBlockDatas: MutableList<DiscoverReCommendBean>, fragment: Fragment) :
    BaseQuickAdapter<DiscoverReCommendBean, BaseViewHolder>(
        R.layout.item_discover_recommend_block,
        mRecBlockDatas
    ) {
    private var mFragment = fragment
    override fun convert(completeHelpViewHolder: BaseViewHolder, mHotBbsBean: DiscoverReCommendBean) {
        completeHelpViewHolder.setText(
            R.id.rv_discover_recommend_title,
            mHotBbsBean.getName()
        )
        // Only the last block shows its bottom line; other blocks hide it.
        if (completeHelpViewHolder.layoutPosition == data.size - 1) {
            //底部线显示隐藏
            completeHelpViewHolder.setVisible(R.id.line, true)
        } else {
            // setGone removes the line from layout, so it takes no space in blocks other than the
            // last.
            completeHelpViewHolder.setGone(R.id.line, true)
        }
        val rv: RecyclerView =
            completeHelpViewHolder.getView(R.id.rv_discover_recommend_listitem)
        rv.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        val tvRight: View = completeHelpViewHolder.getView(R.id.tv_subtitle_right)
        val llGangetTitle: View = completeHelpViewHolder.getView(R.id.rl_game_center_title)
        val layoutParams: ViewGroup.MarginLayoutParams =
            completeHelpViewHolder.itemView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // The top margin is captured once, from the first bound row, before any branch changes it;
        // later type-2 binds restore this value after a recycled holder was given 15 by a type-1
        // block.
        if (mDefaultTopMargin == null) mDefaultTopMargin = layoutParams.topMargin
        // Removing first means a holder rebound to a non-game block stops receiving progress
        // updates; the type-2 branch puts it back with its new adapter.
        mGameListAdapters.remove(completeHelpViewHolder)
        // 设置数据
        val data = mHotBbsBean.getData()
        if (mHotBbsBean.getType() == 1) {
            tvRight.setVisibility(View.GONE)
            rv.setAdapter(Itemh5ListAdapter(data))
            // Clearing the listener stops a recycled holder from still opening GameCenterActivity.
            llGangetTitle.setOnClickListener(null)
            // Margins on layout params are in pixels, and this changes the item's own params in
            // place.
            layoutParams.topMargin = 15
        } else if (mHotBbsBean.getType() == 2) {
            llGangetTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mFragment.startActivity(
                        Intent(
                            mFragment.activity,
                            GameCenterActivity::class.java
                        )
                    )
                }
            })
            tvRight.setVisibility(View.VISIBLE)
            layoutParams.topMargin = mDefaultTopMargin ?: 0

            // 创建返回list
            var mRecGameBeans: MutableList<GameCenterBean> = ArrayList<GameCenterBean>()

            // 循环遍历转换
            for (mGameBean: DiscoverReCommendBean.DataBean in data) {
                // 创建对象并赋值
                val mGameCenterBean: GameCenterBean = GameCenterBean()
                // Only the fields the game row uses are copied; other GameCenterBean fields are
                // not set here.
                mGameCenterBean.setId(mGameBean.getId())
                mGameCenterBean.setIcon(mGameBean.getIcon())
                mGameCenterBean.setDownload_link(mGameBean.getDownload_link())
                mGameCenterBean.setLaunch_uri(mGameBean.getLaunch_uri())
                mGameCenterBean.setLaunch_flag(mGameBean.getLaunch_flag())
                mGameCenterBean.setStatus(mGameBean.getStatus())
                mGameCenterBean.setAppointment(mGameBean.isAppointment())
                mGameCenterBean.setName(mGameBean.getName())
                mGameCenterBean.setSlogan(mGameBean.getSlogan())
                mRecGameBeans.add(mGameCenterBean)
            }

            // 设置内层adapter
            discoverGameListAdapter = DiscoverGameListAdapter(
                mRecGameBeans,
                R.layout.item_discover_gamelist_item,
                mFragment
            )
            rv.setAdapter(discoverGameListAdapter)
            // A holder maps to one adapter at a time, so putting it again replaces the entry
            // rather than adding a second one.
            mGameListAdapters[completeHelpViewHolder] = discoverGameListAdapter
        }
    }

    /**
     * Holds only the most recently created inner game adapter; the map keeps all bound ones.
     */
    private lateinit var discoverGameListAdapter: DiscoverGameListAdapter
    private val mGameListAdapters = HashMap<BaseViewHolder, DiscoverGameListAdapter>()
    private var mDefaultTopMargin: Int? = null

    /**
     * 更新游戏下载进度条
     */
    fun updateProgress(tag: String, updateProgress: Int) {
        // Each inner game adapter currently bound to a block is called once. If no type-2 block
        // has been bound yet, nothing is called.
        for (gameListAdapter: DiscoverGameListAdapter in mGameListAdapters.values) {
            gameListAdapter.updateProgress(tag, updateProgress)
        }
    }
}
