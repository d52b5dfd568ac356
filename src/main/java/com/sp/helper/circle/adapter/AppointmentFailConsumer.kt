/*
 * Shows a short toast with the ordered-fail string whenever an appointment request fails, without
 * inspecting the throwable.
 */
package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils
import com.sp.helper.circle.R
import io.reactivex.functions.Consumer

/**
 * 预约失败
 */
object AppointmentFailConsumer : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        ToastUtils.showShort(R.string.txt_ordered_fail)
    }
}
