package com.sp.helper.kotlin.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sp.helper.utils.AppManager

/**
 * Activity base for the Kotlin screens: sets [getLayoutId] as content, then [initView].
 * It joins the app's activity stack like the data-binding screens.
 */
abstract class BasektActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        setContentView(getLayoutId())
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().removeActivity(this)
    }
}
