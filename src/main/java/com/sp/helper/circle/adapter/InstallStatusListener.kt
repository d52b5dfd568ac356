/*
 * Install-state callbacks from DownStatueUtils for two kinds of game rows: each receives whether
 * the game is installed and posts a matching runnable to the UI thread, passing itself so the
 * runnable can reach the row's views, item and adapter.
 */
package com.sp.helper.circle.adapter

import android.widget.TextView
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.databinding.ItemDiscoverGamelistItemBinding
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.download.DownStatueUtils
import com.sp.provider.view.CircleProgreessView
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks

/**
 * 游戏安装回调
 */
class InstallStatusListener(
    var adapter: DiscoverGameListAdapter,
    var listItemBinding: ItemDiscoverGamelistItemBinding,
    var item: GameCenterBean
) :
    DownStatueUtils.IisInstall {
    /**
     * Views are changed only inside InstallStatusRunnable, run through BackgroundTasks on the UI
     * thread.
     */
    override fun install(b: Boolean) {
        BackgroundTasks.getInstance().runOnUiThread(InstallStatusRunnable(this, b))
    }

}

/**
 * 游戏安装回调 for a game-center row, which shows its state on a text button and a progress ring.
 */
class GamesInstallStatusListener(
    val adapter: GamesAdapter, val tvGameDownload: TextView,
    val item: GameCenterTypeDataBean, val cpv: CircleProgreessView
) : DownStatueUtils.IisInstall {
    override fun install(installed: Boolean) {
        BackgroundTasks.getInstance().runOnUiThread(GamesInstallStatusRunnable(this, installed))
    }
}
