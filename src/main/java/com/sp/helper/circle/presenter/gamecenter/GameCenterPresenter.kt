/*
 * Sets up the game centre screen's title bar and, once the view model publishes its class list,
 * builds a tabbed pager with one fragment per entry. getClassData is called last, after the
 * observer is registered. Each new list replaces the pager adapter wholesale.
 */
package com.sp.helper.circle.presenter.gamecenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.sp.helper.circle.activity.AppointmentGameActivity
import com.sp.helper.circle.adapter.TabFragmentPagerAdapter
import com.sp.helper.circle.databinding.ActivityGameCenterBinding
import com.sp.helper.circle.discover.GameFragment
import com.sp.helper.circle.vm.GameCenterViewModel
import com.sp.provider.presenter.BasePresenter

/**
 * 游戏中心: one tab per game type, each a GameFragment of that type's games. The title bar's right
 * text opens the user's appointments.
 */
class GameCenterPresenter(activity: AppCompatActivity, viewModel: GameCenterViewModel, dataBinding: ActivityGameCenterBinding?) :
    BasePresenter<GameCenterViewModel, ActivityGameCenterBinding>(activity, viewModel, dataBinding) {

    init {
        // Pushes the title bar below the status bar by adding a top margin equal to the status
        // bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding!!.actionBar)
        mDataBinding!!.actionBar.setTitleText("游戏中心")
        mDataBinding!!.actionBar.setOnBackClickListener { mActivity.finish() }
        mDataBinding!!.actionBar.setRightText("我的预约")
        mDataBinding!!.actionBar.setOnRightTextClickListener {
            mActivity.startActivity(Intent(mActivity, AppointmentGameActivity::class.java))
        }
        mViewModel.listLiveData.observe(mActivity, Observer { classes ->
            val fragments = classes.map { GameFragment() }
            // Keeps every page alive so switching tabs does not recreate fragments; with five
            // classes, all five pages stay in memory.
            mDataBinding!!.vpGameCategoryPage.offscreenPageLimit = fragments.size
            mDataBinding!!.vpGameCategoryPage.adapter =
                TabFragmentPagerAdapter(mActivity.supportFragmentManager, classes, fragments)
            // Runs after the adapter is set, so the tab layout builds its tabs from the adapter
            // just installed.
            mDataBinding!!.tlGameCategory.setupWithViewPager(mDataBinding!!.vpGameCategoryPage)
        })
        mViewModel.getClassData()
    }
}
