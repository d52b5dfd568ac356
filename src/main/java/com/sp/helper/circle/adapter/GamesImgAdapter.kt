/*
 * Binds each ResourcesBean in a game media list to an item layout that holds an image view and a
 * card with a video player, showing one of them by the bean's type.
 */
package com.sp.helper.circle.adapter

import android.view.View
import android.widget.ImageView

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sp.helper.circle.databinding.ItemGamesImgListBinding
import com.sp.helper.utils.ImageLoader
import com.sp.provider.bean.ResourcesBean
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder

class GamesImgAdapter(mDatas: MutableList<ResourcesBean>, layoutID: Int)
    : BaseQuickAdapter<ResourcesBean, BaseDataBindingHolder<ItemGamesImgListBinding>>(layoutID, mDatas) {
    override fun convert(helper: BaseDataBindingHolder<ItemGamesImgListBinding>, item: ResourcesBean) {
        val binding = helper.binding!!
        // Type 1 shows a plain image and type 2 shows the player; any other type runs neither
        // branch, so the recycled views keep the state they last had.
        if (item?.type == 1) {
            binding.ivGameDetailsImg.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            ImageLoader.load(context, item.link, binding.ivGameDetailsImg)
        } else if (item?.type == 2) {
            binding.ivGameDetailsImg.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
            binding.gameDetailsVideoplayer.setUp(item.link, "")
            Jzvd.setVideoImageDisplayType(0)
            // The poster is loaded from the same link that is given to the player.
            binding.gameDetailsVideoplayer.posterImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            ImageLoader.load(context, item.link, binding.gameDetailsVideoplayer.posterImageView)
        }
    }
}
