/*
 * UI-thread runnables that turn a game's install state and download progress into a row's button
 * and progress views. Installed games get a launch button; progress from 1 to 99 shows the
 * progress view; any other progress hands the button to DownStatueUtils.setGameStatus, which is
 * given the download link, name and id.
 */
package com.sp.helper.circle.adapter

import android.view.View
import com.sp.provider.download.DownStatueUtils

/**
 * 游戏安装进度更新
 */
internal class InstallStatusRunnable internal constructor(
    private val owner: InstallStatusListener,
    private val b: Boolean
) : Runnable {
    override fun run() {
        if (b) {
            owner.listItemBinding.btGameDetails.visibility = View.VISIBLE
            owner.listItemBinding.btGameDetails.setText("启动")
            // Replaces any earlier click listener, so the button launches via launch_flag instead
            // of doing its previous action.
            owner.listItemBinding.btGameDetails.setOnClickListener {
                DownStatueUtils.getInstance()
                    .startApp(owner.item.launch_flag)
            }
        } else {
            val progress = owner.item.downloadProgress
            // Both ends are inclusive: 1 and 99 show progress, while 0 and 100 fall through to
            // setGameStatus.
            if (1 <= progress && 99 >= progress) {
                owner.listItemBinding.btGameDetails.visibility = View.GONE
                DownStatueUtils.getInstance()
                    .updateProgress(owner.listItemBinding.progress, owner.item.downloadProgress)
            } else {
                // Progress 500 and every other value outside 1 to 99 take the same steps: hide the
                // progress view and let setGameStatus set the button.
                if (progress == 500) {
                    owner.listItemBinding.progress.visibility = View.GONE
                    DownStatueUtils.getInstance().setGameStatus(
                        owner.adapter.context,
                        owner.listItemBinding.btGameDetails,
                        owner.item.download_link,
                        owner.item.name,
                        owner.item.id
                    )
                } else {
                    owner.listItemBinding.progress.visibility = View.GONE
                    DownStatueUtils.getInstance().setGameStatus(
                        owner.adapter.context,
                        owner.listItemBinding.btGameDetails,
                        owner.item.download_link,
                        owner.item.name,
                        owner.item.id
                    )
                }
            }
        }
    }

}

/**
 * 游戏安装进度更新 for a game-center row. Runs on the UI thread because it changes views.
 */
class GamesInstallStatusRunnable(val parent: GamesInstallStatusListener, val installed: Boolean) : Runnable {
    override fun run() {
        if (installed) {
            this.parent.tvGameDownload.visibility = View.VISIBLE
            this.parent.tvGameDownload.text = "启动"
            this.parent.tvGameDownload.setOnClickListener {
                DownStatueUtils.getInstance().startApp(this.parent.item.launch_flag)
            }
        } else {
            // Strict bounds: 0 and 100 go to the else branch, while 42 hides the text button and
            // shows the ring at 42.
            if (this.parent.item.getDownloadProgress() > 0 && this.parent.item.getDownloadProgress() < 100) {
                this.parent.tvGameDownload.visibility = View.GONE
                this.parent.cpv.visibility = View.VISIBLE
                this.parent.cpv.setProgress(this.parent.item.getDownloadProgress())
            } else {
                // Unlike the progress branch, this hides the ring and shows the text button again
                // before setGameStatus sets it.
                this.parent.cpv.visibility = View.GONE
                this.parent.tvGameDownload.visibility = View.VISIBLE
                DownStatueUtils.getInstance().setGameStatus(
                    this.parent.adapter.context,
                    this.parent.tvGameDownload,
                    this.parent.item.download_link,
                    this.parent.item.name,
                    this.parent.item.id
                )
            }
        }
    }
}
