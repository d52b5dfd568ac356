/*
 * Hosts the game center screen by binding its layout, fetching a GameCenterViewModel from an
 * AndroidViewModelFactory and installing a GameCenterPresenter as the layout's presenter. Only
 * initDataBinding does work of its own; the onCreate and onDestroy overrides just call the base
 * class.
 */
package com.sp.helper.circle.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.helper.base.mvvm.BaseActivity
import com.sp.helper.circle.R
import com.sp.helper.circle.databinding.ActivityGameCenterBinding
import com.sp.helper.circle.presenter.gamecenter.GameCenterPresenter
import com.sp.helper.circle.vm.GameCenterViewModel

class GameCenterActivity : BaseActivity<ActivityGameCenterBinding, GameCenterViewModel>(){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initDataBinding() {
        mDataBinding =  DataBindingUtil.setContentView(this, R.layout.activity_game_center)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(GameCenterViewModel::class.java)
        // The presenter is built from mViewModel after the line above assigns it, so these two
        // statements must keep their order.
        mDataBinding?.setPresenter(GameCenterPresenter(this,mViewModel,mDataBinding))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
