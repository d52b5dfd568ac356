/*
 * Binds each SystemMsgBean into one row of the list. Implementing LoadMoreModule gives the adapter
 * the loadMoreModule that the presenter configures.
 */
package com.sp.helper.chat.presenter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.chat.R

class SystemMsgAdapter(mList:MutableList<SystemMsgBean>): BaseQuickAdapter<SystemMsgBean, BaseViewHolder>(R.layout.itme_system_msg_,mList),LoadMoreModule {


    /**
     * Fills the date, content and title text views of the row.
     */
    override fun convert(helper: BaseViewHolder, item: SystemMsgBean) {
        helper.setText(R.id.tv_sysmsg_date_time,item.date)
        helper.setText(R.id.tv_sysmsg_content,item.content)
        helper.setText(R.id.tv_sysmsg_title,item.title)
    }

}
