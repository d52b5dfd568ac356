/*
 * Hosts one game list page, picked by the "typeid" argument, whose loading and data belong to a
 * FragmentGamesPresenter bound into the layout. onPresenter has to set that presenter before
 * onFirstOnResume and onDestroyView use it. onFirstOnResume passes the type id to the presenter to
 * load the first page. onDestroyView copies the presenter's list back into the fragment arguments
 * under "data".
 */
package com.sp.helper.circle.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.sp.helper.base.mvvm.BaseFragment
import com.sp.helper.circle.R
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.databinding.FragmentGamesBinding
import com.sp.helper.circle.presenter.FragmentGamesPresenter
import com.sp.helper.circle.vm.GameCenterViewModel
import com.sp.helper.utils.AppUtils

class GameFragment : BaseFragment<FragmentGamesBinding, GameCenterViewModel>() {


    override fun initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_games, mContainer, false)
        setContentView(mDataBinding!!.root)
    }

    override fun onPresenter() {
        // The view model is scoped to this fragment and is built with the application-wide
        // AndroidViewModel factory.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(AppUtils.getApp())).get(GameCenterViewModel::class.java)
        mDataBinding!!.presenter = FragmentGamesPresenter(this@GameFragment, mViewModel, mDataBinding)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeping the list in the arguments holds it with the fragment instance after its view is
        // torn down.
        saveData(mDataBinding?.presenter?.getData() as ArrayList<GameCenterTypeDataBean>)
    }

    /**
     * 保存数据
     */
    private fun saveData(data: ArrayList<GameCenterTypeDataBean>) {
        arguments?.putParcelableArrayList("data", data)
    }
    /**
     * Game type id read from the arguments; a missing key gives 0, while missing arguments throw
     * NullPointerException.
     */
    var mId = 0
    override fun onResume() {
        super.onResume()
        mId = arguments?.getInt("typeid", 0) ?: throw NullPointerException()
    }

    override fun onFirstOnResume() {
        //加载第一页数据
        mId = arguments?.getInt("typeid", 0) ?: throw NullPointerException()
        // The safe call skips loading when the binding has no presenter.
        mDataBinding!!.presenter?.firstOnResume(mId)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

}
