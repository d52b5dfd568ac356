/*
 * Hosts an image picker fragment and a video picker fragment in one container, switches between
 * them with header tabs, and collects the chosen image paths in resultList. initView reads the
 * intent extras, styles the status bar and header, then requests storage permissions. The image
 * fragment is created only when every permission is granted; it is seeded with any preselected
 * paths, and the video fragment is also shown if the type extra equals Constant.VIDEO. Fragment
 * callbacks add or remove paths, and selectFinish returns resultList to the caller under
 * select_result.
 */
package com.sp.provider.compoments.mediaselect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.permissionx.guolindev.PermissionX
import com.sp.helper.constant.Constant
import com.sp.helper.kotlin.base.BasektActivity
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.R
import com.sp.provider.compoments.mediaselect.ui.MediaImageSelectorFragment
import com.sp.provider.compoments.mediaselect.ui.VideoSelectFragment

import java.io.File

/**
 * 图片或视频选择
 */
open class MediaSelectActivity: BasektActivity(),
    MediaImageSelectorFragment.Callback, View.OnClickListener {


    //图片选择container
    private var multiImageSelectorFragment: MediaImageSelectorFragment? = null
    //视频选择container
    private var videoSelectFragment: VideoSelectFragment? = null

    //fragment 事务
    var beginTransaction: FragmentTransaction? = null
    //最大可选图片数
    var maxSelectNum: Int = 9
    //返回的list
    private var resultList = ArrayList<String>()

    //当前选择模式
    private var selectModel = 0

    override fun getLayoutId(): Int {
        return R.layout.media_select_activity
    }

    override fun initView() {
        // Defaults to 9 when the caller passes no limit; a limit of 1 makes onImageSelected
        // replace the current selection instead of adding to it.
        maxSelectNum=intent.getIntExtra("key_max_select_num",9)
        selectModel = intent.getIntExtra("key_select_model", 0)

        ARouter.getInstance().inject(this)

        val decorView = window.decorView
        // A light status bar gives dark icons on the white bar set below; LAYOUT_FULLSCREEN draws
        // content under the status bar, which is why the root view gets a top margin equal to the
        // status bar height.
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        decorView.systemUiVisibility = option


        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<RelativeLayout>(R.id.mediaselect)!!)
        BarUtils.setStatusBarColor(this, Color.WHITE)


        val tvHeadImg = findViewById<TextView>(R.id.tvHeadImg)!!
        // The disabled tab marks the active one, so the image tab starts disabled; showVideofg and
        // showImgfg swap the enabled states.
        tvHeadImg.isEnabled = false
        tvHeadImg.setOnClickListener(this)
        findViewById<TextView>(R.id.tvHeadVideo)!!.setOnClickListener(this)
        findViewById<ImageButton>(R.id.icBack)!!.setOnClickListener(this)


        // The image fragment is created only inside the grant callback, so if storage is denied
        // the container stays empty and multiImageSelectorFragment stays null.
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope, deniedList ->

            }
            .request { allGranted : Boolean, grantedList : MutableList<String>, deniedList : MutableList<String>->
                if (allGranted) {
                    startImgSelectFragment()
                } else {
                    Toast.makeText(this,"您拒绝了如下权限：$deniedList",Toast.LENGTH_SHORT).show()
                }
            }

        // For select model 33 the video tab is hidden and the image tab is restyled as a plain
        // title, so only the image picker can be reached.
        if (selectModel == 33) {

            findViewById<TextView>(R.id.tvHeadVideo)!!.visibility = View.GONE

            findViewById<TextView>(R.id.tvHeadImg)!!
                .text = "相册"
            findViewById<TextView>(R.id.tvHeadImg)!!
                .textSize = 20f

            findViewById<LinearLayout>(R.id.ll_btn_top)!!.background = null
            findViewById<TextView>(R.id.tvHeadImg)!!
                .setTextColor(resources.getColor(R.color.color_personal_txt))
            findViewById<TextView>(R.id.tvHeadImg)!!
                .background = null
        }
    }

    override fun onSingleImageSelected(path: String?) {
        // Unlike onImageSelected, this does no clearing and no duplicate check.
        resultList.add(path!!)
    }

    override fun onImageSelected(path: String?) {
        // With a limit of one, each new selection replaces the previous one; the clear runs before
        // the null check, so even a null path empties the list.
        if (maxSelectNum == 1) {
            resultList.clear()
        }
        if (path == null) {
            return
        }
        if (!resultList.contains(path)) {
            resultList.add(path)
        }
    }

    override fun onImageUnselected(path: String?) {
        // The deselection is broadcast on RxBus after removal, even when the path was not in the
        // list.
        if (resultList.contains(path!!)) {
            resultList.remove(path)
        }
        RxBus.get().send(MsgEvent(Constant.IMAGE_UN_SELECT, path))
    }

    override fun onCameraShot(imageFile: File?) {

    }

    private fun startImgSelectFragment() {
        // type decides whether the video tab opens at start; select holds paths the caller chose
        // earlier.
        val type = intent.getIntExtra("type", 0)
        val select = intent.getStringArrayListExtra("select")
        val bundle = Bundle()
        bundle.putInt("max_select_count", maxSelectNum)
        bundle.putInt("select_count_mode", 1)
        bundle.putInt("type", type)
        bundle.putBoolean("show_camera", false)
        if (select != null)
            // The caller's list becomes resultList and is passed to the fragment as its default
            // selection.
            resultList = select
        bundle.putStringArrayList("default_list", resultList)
        multiImageSelectorFragment = MediaImageSelectorFragment()
        multiImageSelectorFragment?.arguments = bundle
        beginTransaction = supportFragmentManager.beginTransaction()
        // commit runs later, not at once; showVideofg then adds the video fragment in its own
        // transaction and hides this one there.
        beginTransaction?.add(R.id.fg_imgselect, (multiImageSelectorFragment)!!)?.commit()
        if (type == Constant.VIDEO) {
            //显示视频界面
            showVideofg()
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // A null view gives a null id, so no branch runs.
        when (id) {
            R.id.tvHeadImg ->
                showImgfg()

            R.id.tvHeadVideo ->
                showVideofg()

            R.id.icBack -> finish()
        }
    }

    /**
     * 展示选择视频fragment界面
     */
    private fun showVideofg() {

        val tvHeadVideo = findViewById<TextView>(R.id.tvHeadVideo)!!
        // The tab states are swapped only when the video tab is not already the active one.
        if (tvHeadVideo.isEnabled) {
            findViewById<TextView>(R.id.tvHeadVideo)!!.isEnabled = false
            findViewById<TextView>(R.id.tvHeadImg)!!.isEnabled = true
        }

        // The first call adds the video fragment to the same container and hides the image
        // fragment in the same transaction; later calls only hide and show, so each fragment keeps
        // its state.
        if (videoSelectFragment == null) {
            videoSelectFragment = VideoSelectFragment()
            supportFragmentManager.beginTransaction().add(R.id.fg_imgselect, videoSelectFragment!!).apply { multiImageSelectorFragment?.let { hide(it) } }.commit()
        }else{
            // commitNow applies each step at once, so the hide is finished before the show runs.
            supportFragmentManager.beginTransaction().hide(multiImageSelectorFragment!!).commitNow()

            supportFragmentManager.beginTransaction().show(videoSelectFragment!!).commitNow()

        }
    }

    /**
     * 展示图片选择fragment界面
     */
    private fun showImgfg() {

        val tvHeadImg = findViewById<TextView>(R.id.tvHeadImg)!!
        if (tvHeadImg.isEnabled) {
            findViewById<TextView>(R.id.tvHeadImg)!!.isEnabled = false
            findViewById<TextView>(R.id.tvHeadVideo)!!.isEnabled = true
        }
        // Still null when startImgSelectFragment has not run, for example after a denied
        // permission; the fragment added here gets none of the arguments built there.
        if (multiImageSelectorFragment == null) {
            multiImageSelectorFragment = MediaImageSelectorFragment()
            supportFragmentManager.beginTransaction().add(R.id.fg_imgselect, multiImageSelectorFragment!!).commit()
        }else{

            supportFragmentManager.beginTransaction().hide(videoSelectFragment!!).commitNow()

            supportFragmentManager.beginTransaction().show(multiImageSelectorFragment!!).commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_OK from a launched screen ends this activity and passes that screen's data
        // through as the result when present.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                setResult(Activity.RESULT_OK, data)
            }
            finish()
        } else if (resultCode == 0) {
            //取消返回时同步已选中的列表
            val select = data?.getStringArrayListExtra("finish_result")
            // A resultCode of 0 is RESULT_CANCELED; a non-empty finish_result list is pushed into
            // the image fragment to resync its checked items, and super is skipped.
            if (select != null && select.size > 0) {
                multiImageSelectorFragment?.updateSelect(select)
                return
            }
        }
        // Reached for other result codes, and for a cancel that has no non-empty list.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 选择完成返回数据
     */
    fun selectFinish() {
        // Callers read the chosen paths from the select_result extra.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", resultList))
        finish()
    }
}
