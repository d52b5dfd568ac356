/*
 * The view model comes from a ViewModelProvider scoped to the fragment, so it outlives view
 * recreation. Each new view registers the tip observer again before initView and initData run.
 */
package com.sp.helper.kotlin.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.sp.helper.base.mvvm.BaseSupportFragment
import java.lang.reflect.ParameterizedType

/**
 * Kotlin fragment with a view model of the type argument. It inflates [getLayoutId], then runs
 * [initView] and [initData] once the view exists, and [onFirstOnResume] on its first resume.
 */
abstract class LifecycleFragment<VM : BaseViewModel<*>> : BaseSupportFragment() {

    lateinit var viewModel: VM
    /**
     * Kept per instance and not saved in the bundle, so a fragment recreated by the system calls
     * onFirstOnResume again.
     */
    private var first = false

    abstract fun getLayoutId(): Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the direct superclass is LifecycleFragment with a concrete view model
        // class, e.g. class F : LifecycleFragment<HomeViewModel>(). A subclass of F fails the
        // cast.
        val type = javaClass.genericSuperclass as ParameterizedType
        viewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner drops this observer when the view is destroyed, so repeated
        // onViewCreated calls do not stack observers.
        viewModel.mSharedData.observe(viewLifecycleOwner, Observer {
            if (it.msg.isNotEmpty()) {
                ToastUtils.showShort(it.msg)
            }
        })
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!first) {
            first = true
            onFirstOnResume()
        }
    }

    open fun initView() {}

    open fun initData() {}

    override fun onFirstOnResume() {}
}
