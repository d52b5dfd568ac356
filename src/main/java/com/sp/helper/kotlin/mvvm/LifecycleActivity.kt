package com.sp.helper.kotlin.mvvm

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.sp.helper.kotlin.base.BasektActivity
import com.sp.helper.kotlin.widget.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * Kotlin screen with a view model of the type argument. Order in onCreate: the view model, the
 * layout, [initView], [dataObserver], then [initData], so the views exist before data is asked
 * for and the observers before it arrives.
 */
abstract class LifecycleActivity<VM : BaseViewModel<*>> : BasektActivity() {

    private lateinit var mViewModel: VM
    private var loadingDialog: LoadingDialog? = null

    fun getViewModel(): VM = mViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        loadingDialog = LoadingDialog.create(supportFragmentManager)
        super.onCreate(savedInstanceState)
        mViewModel.mSharedData.observe(this, Observer {
            hideLoading()
            if (it.msg.isNotEmpty()) {
                ToastUtils.showShort(it.msg)
            }
        })
        dataObserver()
        initData()
    }

    open fun initData() {}

    open fun dataObserver() {}

    fun showLoading() {
        supportFragmentManager.executePendingTransactions()
        if (loadingDialog?.isAdded == false) {
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        supportFragmentManager.executePendingTransactions()
        loadingDialog?.hide()
    }
}
