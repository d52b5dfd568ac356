/*
 * Broadcast receiver for game downloads that only logs each broadcast it gets and ignores the
 * context and intent.
 */
package com.sp.helper.circle.presenter.gamecenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sp.helper.utils.L

/**
 * 游戏下载广播
 */
class GameDownLoadBracast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        L.d("onReceive")
    }
}
