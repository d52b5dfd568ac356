/*
 * Shows the circle menu as a vertical list with a side letter index, and keeps the list and the
 * index in step. The view model's list LiveData drives both views: each emitted list fills the
 * adapter and supplies the menu names as index words. Fetching starts in onFirstOnResume. The
 * observer uses the adapter and layoutManager built in initView, so initView must have run before
 * data arrives. Scrolling the list moves the index highlight unless a finger is on the index, and
 * touching a word scrolls the list to that word's first entry.
 */
package com.sp.helper.circle.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.sp.helper.circle.R
import com.sp.helper.circle.adapter.CircleMenuAdapter
import com.sp.helper.circle.bean.CircleMenuBean
import com.sp.helper.circle.vm.CircleMenusViewModel
import com.sp.helper.constant.Constant
import com.sp.helper.kotlin.mvvm.LifecycleFragment
import com.sp.helper.utils.LocalUtils
import com.sp.helper.utils.SPUtils
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.view.IndexView
import kotlinx.android.synthetic.main.activity_circle_menu.*

class CircleSelectFragment : LifecycleFragment<CircleMenusViewModel>() {
    private lateinit var circleMenuAdapter: CircleMenuAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(rv_circle_menu)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_menu
    }

    override fun initView() {
        circleMenuAdapter = CircleMenuAdapter().apply {
            setOnClickListener(object : CircleMenuAdapter.OnClickListener {
                override fun onClick(view: View, position: Int, name: String, id: String) {
                    // The circle id itself is the preference key, so each selected circle keeps
                    // its own entry, and selecting it again overwrites the stored name.
                    SPUtils.getInstance().put(id, name)
                    RxBus.get().send(MsgEvent(Constant.MSG_SELECT_CIRCLE, id))
                    LocalUtils.put("register_refrash", true)
                }

                override fun onLongClick(view: View, position: Int) {

                }
            })
        }
        // Kept in a field so that the scroll listener and the index listener can both read
        // positions from it and scroll it.
        layoutManager = LinearLayoutManager(context)
        rv_circle_menu.layoutManager = layoutManager
        rv_circle_menu.adapter = circleMenuAdapter
        rv_circle_menu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While the user drags the index, skipping this stops the list's own scrolling
                // from pushing a position back into the index under the finger.
                if (istouch) return
                // The adapter position is passed straight to the index, which relies on initData
                // building exactly one word per item in list order.
                val first = layoutManager.findFirstVisibleItemPosition()
                index_list.setScrollPosition(first)
            }
        })

    }


    override fun initData() {
        super.initData()
        viewModel.listLiveData.observe(this, Observer {
            list = it
            // There is one word per item, so word i matches adapter position i; for example, three
            // menus give a three-entry array, and an empty list gives an empty index.
            val arr = arrayOfNulls<String>(list.size)
            for (i in 0 until arr.size) {
                arr[i] = list.get(i).menu_name
            }
            initKeyView(arr)
            circleMenuAdapter.setData(it)
        })
    }

    override fun onFirstOnResume() {
        getCirCleMenuListData()

    }

    private lateinit var layoutManager: LinearLayoutManager

    fun getCirCleMenuListData() {
        viewModel.cirCleMenuListData()
    }


    // Written by the index's viewTouch callback and read in onScrolled; it stays true from touch
    // down until the index reports release.
    private var istouch: Boolean = false
    private fun initKeyView(words: Array<String?>) {
        index_list.setWords(words)
        index_list.setDropView(drop_view)
        index_list.setOnWordsChangeListener(object : IndexView.OnWordsChangeListener {
            override fun wordsChange(words: String) {
                // The adapter maps the touched word to a list position, and offset 0 puts that
                // item's top at the top of the list.
                var firstWordListPosition = circleMenuAdapter.getFirstWordListPosition(words)
                layoutManager.scrollToPositionWithOffset(firstWordListPosition, 0)
            }

            override fun viewTouch(istouch: Boolean) {
                this@CircleSelectFragment.istouch = istouch
            }
        })
    }

    private lateinit var list: List<CircleMenuBean>

}
