/*
 * Shows a LatelyLoginFragment full screen with a white, light status bar, and passes on the
 * KEY_TARGET_TYPE int extra (0 if absent) as the fragment's argument. A flag is set by
 * onSaveInstanceState and onStop and cleared by onStart and onResume. While the flag is set, back
 * handling is swallowed. Each back key-down also posts MsgEvent 89 on RxBus.
 */
package com.sp.helper.login.ui.loginregis

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.sp.helper.kotlin.base.BasektActivity
import com.sp.helper.login.R
import com.sp.helper.login.ui.loginregis.fragment.LatelyLoginFragment
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus

class LaterLoginActivity :BasektActivity() {

    override fun getLayoutId(): Int = R.layout.activity_later_login
    /**
     * True from onSaveInstanceState or onStop until the next onStart or onResume; false on
     * creation.
     */
    private var mStateSaved = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 全屏深色模式
        val window = window
        val decorView: View = window.decorView
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = option
        BarUtils.setStatusBarColor(this, Color.WHITE);
        // Only on first creation; after recreation the fragment manager restores the old fragment,
        // so replacing again would rebuild it.
        if (savedInstanceState == null) {
            val type = intent.getIntExtra("KEY_TARGET_TYPE", 0);

            val fragment = LatelyLoginFragment();
            val bundle = Bundle().apply {
                putInt("KEY_TARGET_TYPE",type);
            }

            fragment.arguments =bundle;
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.later_fragment,fragment)
                .commitNow();
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mStateSaved = true
    }

    override fun onResume() {
        super.onResume()
        mStateSaved = false
    }

    override fun onStop() {
        super.onStop()
        mStateSaved = true
    }

    override fun onStart() {
        super.onStart()
        mStateSaved = false
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The event is sent before the flag is checked, so it goes out even when the key is then
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) { RxBus.get().send(MsgEvent<Any?>(89)) }
        // Returning true consumes the key, so the default back handling never runs once state is
        // saved.
        return if (mStateSaved) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        if (mStateSaved) return
        super.onBackPressed()
    }
}
