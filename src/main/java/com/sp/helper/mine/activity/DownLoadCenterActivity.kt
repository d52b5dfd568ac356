/*
 * Sets up the download-center screen. It inflates the layout through data binding, moves the title
 * bar below the status bar, gets the view model from an application-level factory, and hands the
 * binding and view model to the presenter that runs the list.
 */
package com.sp.helper.mine.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.sp.helper.base.mvvm.BaseActivity
import com.sp.helper.mine.R
import com.sp.helper.mine.databinding.ActivityDowaloadCenterBinding
import com.sp.helper.mine.presenter.DownLoadCenterPresenter
import com.sp.helper.mine.vm.DownLoadCenterViewModel

/**
 * 下载中心
 */
class DownLoadCenterActivity : BaseActivity<ActivityDowaloadCenterBinding, DownLoadCenterViewModel>() {
    override fun initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dowaload_center)
        // The margin equals the status bar height, so the title bar sits below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.titleBar)
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        ).get(DownLoadCenterViewModel::class.java)
        (mDataBinding as ActivityDowaloadCenterBinding).downLoadCenterPresenter =
            DownLoadCenterPresenter(this, mViewModel, mDataBinding as ActivityDowaloadCenterBinding)
    }
}
