package com.sp.helper.circle.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameDetailsActivity
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.rx.RxSchedulers
import com.sp.helper.utils.ImageLoader
import com.sp.helper.utils.LoginStatus
import com.sp.provider.download.DownStatueUtils
import com.sp.provider.view.CircleProgreessView

/**
 * 游戏中心 rows of one game type: icon, name, slogan and a button that downloads, installs or
 * starts a released game (status 2) or books a coming one; a tap on the row opens its details.
 */
class GamesAdapter(data: MutableList<GameCenterTypeDataBean>) :
    BaseQuickAdapter<GameCenterTypeDataBean, BaseViewHolder>(R.layout.item_games_list, data) {

    private val create = RetrofitManager.getInstance().create(ApiCircle::class.java)

    override fun convert(holder: BaseViewHolder, item: GameCenterTypeDataBean) {
        holder.setText(R.id.tv_game_name, item.name)
            .setText(R.id.tv_game_summary, item.slogan)
        ImageLoader.load(context, item.icon, R.drawable.shape_txt_grey_bg, holder.getView<ImageView>(R.id.iv_game_icon))
        val tvGameDownload = holder.getView<TextView>(R.id.tv_game_download)
        val cpv = holder.getView<CircleProgreessView>(R.id.circle_progres)
        if (item.status == 2) {
            DownStatueUtils.getInstance().isInstall(item.launch_flag, GamesInstallStatusListener(this, tvGameDownload, item, cpv))
        } else {
            tvGameDownload.text = if (item.appointment) "已预约" else "预约"
            tvGameDownload.setOnClickListener { appointment(item) }
        }
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, GameDetailsActivity::class.java).putExtra("gameId", item.id))
        }
    }

    /**
     * 更新游戏下载进度 of the game whose download link is [url].
     */
    fun updateProgress(url: String, percent: Int) {
        for (i in data.indices) {
            if (data[i].download_link == url) {
                data[i].downloadProgress = percent
                notifyItemChanged(i)
            }
        }
    }

    private fun appointment(item: GameCenterTypeDataBean) {
        if (LoginStatus.getInstance().loginState == LoginStatus.TokenStatus.TOKEN_INVALID) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            return
        }
        if (!item.appointment) {
            create.gameAppointments(item.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    item.appointment = true
                    notifyDataSetChanged()
                    ToastUtils.showShort(R.string.txt_ordered_success)
                }, AppointmentFailConsumer)
        } else {
            MaterialDialog.Builder(context)
                .title("温馨提示")
                .content("确定取消预约吗")
                .negativeText("手滑了")
                .positiveText("确定")
                .autoDismiss(true)
                .cancelable(true)
                .onPositive(CancelAppointmentClickListener(this, create, item))
                .show()
        }
    }
}
