/*
 * Button callback for a MaterialDialog that sends a cancel-appointment request for the bound
 * item's id through ApiCircle.
 */
package com.sp.helper.circle.adapter

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.rx.RxSchedulers

class CancelAppointmentClickListener(
    val adapter: GamesAdapter,
    val create: ApiCircle,
    val item: GameCenterTypeDataBean
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Neither the dialog nor the pressed button is read, so any button wired to this callback
        // sends the request.
        create.gameCancelAppointments(item.id).compose(RxSchedulers.applySchedulers())
            .subscribe(
                CancelAppointmentClickSuccessConsumer(this),
                CancelAppointmentFailConsumer
            )
    }
}
