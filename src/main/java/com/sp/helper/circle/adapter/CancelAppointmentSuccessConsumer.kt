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
        // The returned list is ignored: success alone clears the flag, then the whole list
        // redraws.
        callback.item.setAppointment(false)
        callback.adapter.notifyDataSetChanged()
        ToastUtils.showShort(R.string.txt_cancel_appointment_success)
    }
}
