/*
 * Sets up the download management screen. It inflates the layout through data binding, pushes the
 * root below the status bar and sets up the title bar. It then hands a ButtonMenuViewModel and the
 * binding to a DownLoadManagerPresenter, stored in the binding. onDestroy calls that presenter's
 * onDestroy before the activity's own teardown.
 */
package com.sp.provider.download

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BarUtils
import com.sp.helper.base.mvvm.BaseSimpleActivity
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.provider.R
import com.sp.provider.bean.TaskBean
import com.sp.provider.databinding.ActivityDownLoadManagerBinding
import com.sp.provider.presenter.DownLoadManagerPresenter
import com.sp.provider.vm.ButtonMenuViewModel

import java.util.HashMap

class TaskListActivity : BaseSimpleActivity<ActivityDownLoadManagerBinding>() {
    private var taskSet: HashMap<String, TaskBean> = HashMap()
    override fun initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_down_load_manager)
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.root)
        var model: BaseViewModel<*> = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(ButtonMenuViewModel::class.java)
        // initView must come after setContentView above, since it looks up box_title in that
        // content.
        initView()
        mDataBinding.presenter = DownLoadManagerPresenter(this, model, mDataBinding)
    }

    fun initView() {
        // Each lookup is force-unwrapped, so the layout must hold box_title with iv_more, tv_title
        // and iv_back, or a NullPointerException is thrown.
        findViewById<View>(R.id.box_title)!!.findViewById<ImageView>(R.id.iv_more)!!.visibility =
            View.GONE
        findViewById<View>(R.id.box_title)!!.findViewById<TextView>(R.id.tv_title)!!.text = "下载管理"
        findViewById<View>(R.id.box_title)!!.findViewById<ImageView>(R.id.iv_back)!!
            .setOnClickListener { finish() }
    }

    override fun onDestroy() {
        if (mDataBinding != null && mDataBinding.presenter != null) {
            mDataBinding.presenter?.onDestroy()
        }
        super.onDestroy()

    }
}
