package com.sp.provider.giftedcat.selector.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * <p>描述：DataBindingViewHolder 基类util
 * ViewHolder, 在里面初始化和处理事件</p>
 */
open class BaseDataBindingHolder<BD : ViewDataBinding?>(view: View) :
    BaseViewHolder(view) {
    // 绑定对象；Java 侧经 BaseViewHolder.getBinding() 取到同一个对象
    @get:JvmName("getDataBinding")
    val binding: BD = DataBindingUtil.bind<ViewDataBinding>(view) as BD

}
