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
        // True means installed: the button turns into a launch button that uses the item's
        // launch_flag.
        if (b) {
            owner.listItemBinding.btGameDetails.visibility = View.VISIBLE
            owner.listItemBinding.btGameDetails.setText("启动")
            owner.listItemBinding.btGameDetails.setOnClickListener {
                DownStatueUtils.getInstance()
                    .startApp(owner.item.launch_flag)
            }
        } else {
            val progress = owner.item.downloadProgress
            // Only 1 to 99 counts as downloading: the button hides and the bar updates. 0, 100 and
            // other values fall through.
            if (1 <= progress && 99 >= progress) {
                owner.listItemBinding.btGameDetails.visibility = View.GONE
                DownStatueUtils.getInstance()
                    .updateProgress(owner.listItemBinding.progress, owner.item.downloadProgress)
            } else {
                // 500 and every other value take the same path: the bar hides and setGameStatus
                // redraws the button.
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
