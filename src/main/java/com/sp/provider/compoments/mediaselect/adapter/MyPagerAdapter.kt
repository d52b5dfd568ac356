/*
 * Shows a list of image paths as swipeable pages, each a zoomable PhotoView filled by Glide. The
 * pager asks instantiateItem for pages and destroyItem to remove them. setData replaces the whole
 * list, and because getItemPosition returns POSITION_NONE, each notifyDataSetChanged rebuilds
 * every live page.
 */
package com.sp.provider.compoments.mediaselect.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.sp.provider.giftedcat.photoview.view.image.PhotoView

import java.util.ArrayList

class MyPagerAdapter(private var paths: ArrayList<String>) :
    PagerAdapter() {

    override fun getCount(): Int {
        return paths.size
    }

    /**
     * instantiateItem returns the PhotoView itself as the page key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setData(paths: ArrayList<String>) {
        this.paths = paths
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val path = paths[position]
        val photoView = PhotoView(container.context)
        photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        //图片加载
        Glide.with(container.context)
            .load(path)
            .into(photoView)
        container.addView(photoView)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
