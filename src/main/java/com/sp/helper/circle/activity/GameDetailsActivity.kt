/*
 * Shows game details by binding the layout to a GameDetailsPresenter and passing pause, resume and
 * back events on to it. The activity's view model type is the wildcard BaseViewModel, so the
 * GameDetailViewModel fetched here is cast back to its own type when the presenter is built.
 */
package com.sp.helper.circle.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.helper.base.mvvm.BaseActivity
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.circle.R
import com.sp.helper.circle.databinding.ActivityGameDetailsBinding
import com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter
import com.sp.helper.circle.vm.vmac.GameDetailViewModel

class GameDetailsActivity : BaseActivity<ActivityGameDetailsBinding, BaseViewModel<*>>(){

    override fun initDataBinding() {
        mDataBinding =  DataBindingUtil.setContentView(this, R.layout.activity_game_details)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(GameDetailViewModel::class.java)
        mDataBinding?.setPresenter(GameDetailsPresenter(this,mViewModel as GameDetailViewModel,mDataBinding))
    }

    /**
     * The presenter pauses before the base class does and resumes after it, so its work sits
     * inside the base lifecycle.
     */
    override fun onPause() {
        mDataBinding?.presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding?.presenter?.onResume()
    }

    // Back handling is left entirely to the presenter
    override fun onBackPressed() {
        mDataBinding?.presenter?.onBackPressed()
    }
}
