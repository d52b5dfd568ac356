package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

/**
 * Shared error handler; the item keeps its appointment flag and only a toast shows.
 */
object CancelAppointmentFailConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.showShort(com.sp.helper.circle.R.string.txt_cancel_appointment_fail)
    }
}
