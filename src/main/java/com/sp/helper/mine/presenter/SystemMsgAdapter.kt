/*
 * Adapter for the download-center list that holds okdownload DownloadTask items in item_album
 * rows. Implementing LoadMoreModule gives it the load-more module the presenter configures.
 */
package com.sp.helper.mine.presenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.liulishuo.okdownload.DownloadTask
import com.sp.helper.mine.R

class SystemMsgAdapter(mList: MutableList<DownloadTask>):
    BaseQuickAdapter<DownloadTask, BaseViewHolder>(R.layout.item_album, mList) ,
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DownloadTask) {

    }
}
