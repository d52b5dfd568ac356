package com.sp.helper.circle.adapter

import com.sp.helper.circle.databinding.ItemDiscoverGamelistItemBinding
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.download.DownStatueUtils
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
    override fun install(b: Boolean) {
        // The binding is only touched inside the posted runnable, so view changes always run on
        // the UI thread.
        BackgroundTasks.getInstance().runOnUiThread(InstallStatusRunnable(this, b))
    }

}
