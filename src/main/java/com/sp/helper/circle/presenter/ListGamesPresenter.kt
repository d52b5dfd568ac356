/*
 * Handles clicks on a game list row by opening GameDetailsActivity. The bound game is passed as a
 * Serializable extra together with a game type string.
 */
package com.sp.helper.circle.presenter

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.sp.helper.circle.R
import com.sp.helper.circle.activity.GameDetailsActivity
import com.sp.helper.circle.databinding.ItemGamesListBinding
import com.sp.provider.presenter.BasePresenter
import com.sp.provider.vm.ListFeedsViewModel
import java.io.Serializable

class ListGamesPresenter(
    fragment: Fragment,
    viewModel: ListFeedsViewModel?,
    dataBinding: ItemGamesListBinding?
) : BasePresenter<ListFeedsViewModel, ItemGamesListBinding>(fragment, viewModel, dataBinding) {

    init {
        // Stores the fragment in the base field that the click handler uses to reach the activity.
        mFragment = fragment
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_game_item_list -> {
                val intent = Intent(mFragment.activity, GameDetailsActivity::class.java)
                val gameBean = mDataBinding!!.gameBean

                // The cast throws if the bean is null or its type is not Serializable.
                intent.putExtra("gameBean", gameBean as Serializable)
                //传递游戏类型
                intent.putExtra("gameType", "test")

                // The !! throws if the fragment is no longer attached to an activity when the row
                // is clicked.
                mFragment.activity!!.startActivity(intent)

            }
        }
    }

}
