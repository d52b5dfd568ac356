/*
 * Success handlers for cancelling an appointment: each marks the bound game as not appointed,
 * redraws the whole list of its adapter and shows the success toast. The first reads item and
 * adapter from a CancelAppointmentCallback, the second from a CancelAppointmentClickListener.
 */
package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils
import com.sp.helper.circle.R
import io.reactivex.functions.Consumer

/**
 * 取消预约成功
 */
internal class CancelAppointmentSuccessConsumer(private val callback: CancelAppointmentCallback) : Consumer<List<String?>?> {
    @Throws(Exception::class)
    override fun accept(strings: List<String?>?) {
        // The returned strings are not used; success alone clears the flag.
        callback.item.setAppointment(false)
        callback.adapter.notifyDataSetChanged()
        ToastUtils.showShort(R.string.txt_cancel_appointment_success)
    }
}

/**
 * 取消预约成功 in a game-center list: the row's game loses its appointment and the list redraws.
 */
class CancelAppointmentClickSuccessConsumer(private val parent: CancelAppointmentClickListener) : Consumer<List<String>> {
    override fun accept(t: List<String>) {
        parent.item.appointment = false
        parent.adapter.notifyDataSetChanged()
        ToastUtils.showShort(R.string.txt_cancel_appointment_success)
    }
}
