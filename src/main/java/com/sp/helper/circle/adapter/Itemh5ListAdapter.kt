/*
 * Binds each link entry into a row of item_discover_h5_item when BaseQuickAdapter calls convert.
 * The name goes to tv_h5_name, the icon url goes to ImageLoader for iv_h5_icon, and a click
 * listener decides on each tap whether to open WebViewActivity or show an error toast.
 */
package com.sp.helper.circle.adapter

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.circle.R
import com.sp.helper.utils.ImageLoader
import com.sp.provider.bean.DiscoverReCommendBean
import com.sp.provider.web.WebViewActivity

/**
 * 发现 H5 links: one cell per link with its icon and name; a tap opens the page.
 */
class Itemh5ListAdapter(data: MutableList<DiscoverReCommendBean.DataBean>) :
    BaseQuickAdapter<DiscoverReCommendBean.DataBean, BaseViewHolder>(R.layout.item_discover_h5_item, data) {

    override fun convert(holder: BaseViewHolder, item: DiscoverReCommendBean.DataBean) {
        holder.setText(R.id.tv_h5_name, item.name)
        ImageLoader.load(context, item.icon, R.drawable.shape_txt_grey_bg, holder.getView<ImageView>(R.id.iv_h5_icon))
        // The listener replaces any earlier one on a recycled row, so a tap always acts on the
        // item bound last.
        holder.itemView.setOnClickListener {
            // Null and "" both end here with the error toast; any other string, even one of
            // spaces, is passed on as the url.
            if (item.launch_uri.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.txt_error_url)
            } else {
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("url", item.launch_uri)
                        .putExtra("title", item.name)
                )
            }
        }
    }
}
