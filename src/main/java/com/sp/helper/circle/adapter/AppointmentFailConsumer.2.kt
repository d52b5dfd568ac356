package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

/**
 * Shared error handler for appointment requests; only shows a failure toast.
 */
object AppointmentFailConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.showShort(com.sp.helper.circle.R.string.txt_ordered_fail)
    }
}
