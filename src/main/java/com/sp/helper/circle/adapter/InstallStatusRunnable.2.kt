package com.sp.helper.circle.adapter

import android.view.View

import com.sp.provider.download.DownStatueUtils

class InstallStatusRunnable(val parent: InstallStatusListener, val installed: Boolean) : Runnable {
    /**
     * Runs on the UI thread because it changes views.
     */
    override fun run() {
        if (installed) {
            this.parent.tvGameDownload.visibility = View.VISIBLE
            this.parent.tvGameDownload.text = "启动"
            // Tapping starts the installed game, found by its launch_flag.
            this.parent.tvGameDownload.setOnClickListener {
                DownStatueUtils.getInstance().startApp(this.parent.item.launch_flag)
            }
        } else {
            // Only progress strictly between 0 and 100 shows the progress ring. At 0 or 100 the
            // button shows the normal download status.
            if (this.parent.item.getDownloadProgress() > 0 && this.parent.item.getDownloadProgress() < 100) {
                this.parent.tvGameDownload.visibility = View.GONE
                this.parent.cpv.visibility = View.VISIBLE
                this.parent.cpv.setProgress(this.parent.item.getDownloadProgress())
            } else {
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
