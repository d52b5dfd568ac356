package com.sp.helper.circle.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.HotTalkActivity
import com.sp.helper.circle.bean.HotTalkBean

/**
 * 热门话题 rows of the discover page; a tap opens the topic's page.
 */
class ItemHotTalkListAdapter(data: List<HotTalkBean>) :
    BaseQuickAdapter<HotTalkBean, BaseViewHolder>(R.layout.item_hot_talk, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: HotTalkBean) {
        holder.setText(R.id.tv_hot_talk_name, "#" + item.name)
        holder.itemView.setOnClickListener {
            context.startActivity(
                Intent(context, HotTalkActivity::class.java).putExtra("KEY_TALK_NAME", item.name)
            )
        }
    }
}
