package com.sp.helper.circle.adapter

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

class CancelAppointmentSuccessConsumer(private val parent: CancelAppointmentClickListener) : Consumer<MutableList<String>> {
    override fun accept(t: MutableList<String>?) {
        // Runs only on success; the response list is ignored and the whole list is redrawn.
        parent.item.appointment = false
        parent.adapter.notifyDataSetChanged()
        ToastUtils.showShort(com.sp.helper.circle.R.string.txt_cancel_appointment_success)
    }
}
