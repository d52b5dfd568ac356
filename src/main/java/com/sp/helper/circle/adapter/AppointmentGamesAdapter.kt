/*
 * Binds each GameCenterBean row of an appointment list through data binding, with load-more
 * support from LoadMoreModule. Every bind fetches ListFeedsViewModel, hands it with the binding to
 * a new ListAppointmentGamesPresenter, loads the game icon and restores the auto-download checkbox
 * from SPUtils. The adapter's context must be an AppCompatActivity, or the casts fail.
 */
package com.sp.helper.circle.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.assionhonty.lib.assninegridview.AssNineGridView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sp.helper.circle.databinding.ItemAppointmentGamesListBinding
import com.sp.helper.circle.presenter.ListAppointmentGamesPresenter
import com.sp.helper.utils.SPUtils
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder
import com.sp.provider.vm.ListFeedsViewModel

/**
 * 预约游戏列表
 */
class AppointmentGamesAdapter(
    mDatas: MutableList<GameCenterBean>,
    layoutID: Int
) : BaseQuickAdapter<GameCenterBean, BaseDataBindingHolder<ItemAppointmentGamesListBinding>>(
    layoutID,
    mDatas
), LoadMoreModule {

    override fun convert(
        baseViewHolder: BaseDataBindingHolder<ItemAppointmentGamesListBinding>,
        mGameBean: GameCenterBean
    ) {
        // A ViewModelProvider scoped to the activity returns the same ListFeedsViewModel instance
        // for every row, so all row presenters share it.
        val vm = ViewModelProvider(
            context as AppCompatActivity,
            ViewModelProvider.AndroidViewModelFactory((context as AppCompatActivity).application)
        ).get(ListFeedsViewModel::class.java)
        val binding =
            baseViewHolder.binding
        binding!!.gameBean = mGameBean
        binding.presenter =
            ListAppointmentGamesPresenter(context as AppCompatActivity, vm, binding)
        AssNineGridView.getImageLoader().onDisplayImage(
            context, binding.ivGameIcon,
            mGameBean.icon
        )
        // The checkbox state is keyed by the game id as text, e.g. id 42 reads key "42"; a missing
        // key yields false.
        binding.cbGameAutoDownload.isChecked = SPUtils.getInstance()
            .getBoolean(mGameBean.id.toString(), false)
    }
}
