/*
 * Binds a row of thumbnails with one position marked as selected, whose image and row are
 * disabled. It also shows a mask on items whose state is 1. setSelectPosition stores the index and
 * rebinds every row, so the old and new selection both refresh.
 */
package com.sp.provider.compoments.mediaselect.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.bean.ImgBean
import com.sp.provider.R

import java.util.ArrayList

class PreViewAdapter(layoutResId: Int, imagePath: ArrayList<ImgBean>) :
    BaseQuickAdapter<ImgBean, BaseViewHolder>(layoutResId, imagePath) {
    /**
     * Starts at 0, so the first row is bound as selected until setSelectPosition is called.
     */
    private var position = 0
    override fun convert(helper: BaseViewHolder, item: ImgBean) {
        val imageView = helper.getView<ImageView>(R.id.img_item)
        imageView.isEnabled = (position != helper.layoutPosition)
        helper.setEnabled(
            R.id.ll_list_item,
            position != helper.layoutPosition
        )
        helper.setVisible(R.id.mask, item.state == 1)
        Glide.with(context)
            .load(item.path)
            .into(imageView)
    }

    fun setSelectPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
