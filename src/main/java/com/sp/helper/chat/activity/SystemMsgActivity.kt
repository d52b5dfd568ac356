/*
 * Screen that shows system messages. It inflates the data-binding layout, pushes the title bar
 * below the status bar, and hands the binding and view model to a presenter that fills the list.
 */
package com.sp.helper.chat.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.sp.helper.base.mvvm.BaseActivity
import com.sp.helper.chat.R
import com.sp.helper.chat.databinding.ActivitySystemMsgBinding
import com.sp.helper.chat.presenter.chat.SystemMsgPresenter
import com.sp.helper.chat.vm.vmac.SystemMsgViewModel

/**
 *description ：系统消息
 */
class SystemMsgActivity : BaseActivity<ActivitySystemMsgBinding, SystemMsgViewModel>() {
    override fun initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_system_msg)
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.titleBar)
        mViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(SystemMsgViewModel::class.java)
        // The presenter builds and fills the RecyclerView in its constructor, so the binding and
        // view model must both be assigned before this line runs.
        mDataBinding.systemMsgPresenter = SystemMsgPresenter(this@SystemMsgActivity, mViewModel, mDataBinding)
    }

}
