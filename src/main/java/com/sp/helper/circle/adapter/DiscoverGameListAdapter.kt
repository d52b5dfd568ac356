package com.sp.helper.circle.adapter

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameDetailsActivity
import com.sp.helper.circle.databinding.ItemDiscoverGamelistItemBinding
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.rx.RxSchedulers
import com.sp.helper.utils.ImageLoader
import com.sp.helper.utils.LoginStatus
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.download.DownStatueUtils

/**
 * 发现 游戏推荐: one cell per game with its icon, name and a button that downloads, installs or
 * starts a released game (status 2), or books one that is still to come (status 1).
 */
class DiscoverGameListAdapter(data: MutableList<GameCenterBean>, layoutResId: Int, private val fragment: Fragment) :
    BaseQuickAdapter<GameCenterBean, BaseDataBindingHolder<ItemDiscoverGamelistItemBinding>>(layoutResId, data) {

    private val create = RetrofitManager.getInstance().create(ApiCircle::class.java)

    override fun convert(holder: BaseDataBindingHolder<ItemDiscoverGamelistItemBinding>, item: GameCenterBean) {
        val binding = holder.dataBinding ?: return
        binding.gameBean = item
        binding.presenter = DiscoverGameListPresenter(item)
        binding.executePendingBindings()
        ImageLoader.load(context, item.icon, R.drawable.shape_txt_grey_bg, binding.ivFindIcon)
        if (item.status == 2) {
            DownStatueUtils.getInstance().isInstall(item.launch_flag, InstallStatusListener(this, binding, item))
        } else {
            binding.progress.visibility = View.GONE
            binding.btGameDetails.visibility = View.VISIBLE
            binding.btGameDetails.text = if (item.isAppointment) "已预约" else "预约"
            binding.btGameDetails.setOnClickListener { appointment(item) }
        }
    }

    /**
     * 更新游戏下载进度条 of the game whose download link is [url].
     */
    fun updateProgress(url: String, percent: Int) {
        for (i in data.indices) {
            if (data[i].download_link == url) {
                data[i].downloadProgress = percent
                notifyItemChanged(i)
            }
        }
    }

    /**
     * 预约, or after a confirm 取消预约 when the game is already booked.
     */
    private fun appointment(item: GameCenterBean) {
        if (LoginStatus.getInstance().loginState == LoginStatus.TokenStatus.TOKEN_INVALID) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            return
        }
        if (!item.isAppointment) {
            create.gameAppointments(item.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    item.isAppointment = true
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
                .onPositive(CancelAppointmentCallback(this, create, item))
                .show()
        }
    }

    /**
     * Taps on a cell's icon, name or background open the game's details.
     */
    inner class DiscoverGameListPresenter(private val item: GameCenterBean) {
        fun onClick(view: View) {
            val intent = Intent(fragment.activity, GameDetailsActivity::class.java)
            intent.putExtra("gameBean", item)
            fragment.startActivity(intent)
        }
    }
}
