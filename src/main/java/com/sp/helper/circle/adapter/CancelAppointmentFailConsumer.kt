/*
 * Error handler for a cancel-appointment request that only shows the cancel-failed toast; the
 * throwable is not inspected.
 */
package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils
import com.sp.helper.circle.R
import io.reactivex.functions.Consumer

/**
 * 取消预约失败
 */
object CancelAppointmentFailConsumer :
    Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        ToastUtils.showShort(R.string.txt_cancel_appointment_fail)
    }
}
