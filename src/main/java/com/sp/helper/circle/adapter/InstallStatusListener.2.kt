package com.sp.helper.circle.adapter

import android.widget.TextView

import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.provider.download.DownStatueUtils
import com.sp.provider.view.CircleProgreessView
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks

class InstallStatusListener(
    val adapter: GamesAdapter, val tvGameDownload: TextView,
    val item: GameCenterTypeDataBean, val cpv: CircleProgreessView
) : DownStatueUtils.IisInstall {
    /**
     * The callback is posted to the UI thread, so it may arrive on any thread.
     */
    override fun install(installed: Boolean) {
        BackgroundTasks.getInstance().runOnUiThread(InstallStatusRunnable(this, installed))
    }
}
