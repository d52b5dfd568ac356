/*
 * Shows a full-screen preview of either one video or a list of images, then reports the user's
 * choice back to the caller. A non-empty "videoPath" extra selects video mode, which plays the
 * file through a Jzvd player. Otherwise image mode pairs a ViewPager with a horizontal thumbnail
 * strip and keeps a per-image state in which 0 means kept and 1 means excluded. The checkmark, the
 * thumbnail taps and the page changes all read and update that shared list. Send or back turns the
 * kept paths into a result intent and an RxBus event, then finishes.
 */
package com.sp.provider.compoments.mediaselect

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sp.helper.bean.ImgBean
import com.sp.helper.bean.VideoBean
import com.sp.helper.constant.Constant
import com.sp.helper.kotlin.base.BasektActivity
import com.sp.helper.utils.FileUtils
import com.sp.helper.utils.L
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.R
import com.sp.provider.compoments.mediaselect.adapter.PreViewAdapter
import com.sxh.picturebrowse.picmain.ImageDetailFragment
import com.sxh.picturebrowse.picmain.ImagePagerAdapter
import com.sxh.picturebrowse.picutils.AllUtils
import kotlinx.android.synthetic.main.activity_picture_preview.*
import java.io.File

/**
 * The activity is its own thumbnail click listener, its own second page listener and the click
 * handler for the checkmark, send and back views.
 */
class PicturePreviewActivity : BasektActivity(), OnItemClickListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private lateinit var myPagerAdapter: ImagePagerAdapter
    /**
     * Holds the incoming paths, and is refilled in place with only the kept paths when sendResult
     * runs.
     */
    private lateinit var imagePath: ArrayList<String>
    private var position: Int = 0

    /**
     * Runs parallel to imagePath with the same indices, so pager page i, thumbnail i and entry i
     * describe the same file.
     */
    private lateinit var imagePathWithState: ArrayList<ImgBean>
    private lateinit var preViewAdapter: PreViewAdapter
    /**
     * Index of the page now shown, set in onPageSelected, and the entry that a checkmark tap
     * toggles.
     */
    private var currentSelect: Int = 0
    /**
     * Either Constant.VIDEO or Constant.IMAGE, and it picks the branch that sendResult takes.
     */
    private var state: Int = 0
    private lateinit var videoBean: VideoBean
    var videoPath: String? = null
    /**
     * Prefix for the send button, which updateFilesizeTotal follows with the kept count in
     * parentheses.
     */
    private var typeStr: String = "发送"
    private var mType: Int = 1

    override fun initView() {
        videoPath = intent.getStringExtra("videoPath")
        mType = intent.getIntExtra("type", 1)
        typeStr = if (mType == Constant.IMAGE) {
            "完成"
        } else {
            "发送"
        }

        tvSend.text = typeStr
        tvCheckmark.setOnClickListener(this)
        tvSend.setOnClickListener(this)
        icBack.setOnClickListener(this)

        // Video mode needs a "videoBean" extra, since the cast to VideoBean throws if that extra
        // is absent.
        if (!TextUtils.isEmpty(videoPath)) {
            state = Constant.VIDEO
            videoBean = intent.getSerializableExtra("videoBean") as VideoBean
            initVideo(videoPath!!)
        } else {
            state = Constant.IMAGE
            // The "paths" extra is required here, because the non-null assertion throws when it is
            // missing.
            imagePath = intent.getStringArrayListExtra("paths")!!
            position = intent.getIntExtra("position", 0)
            imagePathWithState = ArrayList()

            // Every image starts in state 0, so all of them begin as kept.
            for (path in imagePath) {
                imagePathWithState.add(ImgBean(path, 0))
            }
            println("imagePathWithMap====" + imagePathWithState)
            initImg()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_preview
    }

    private fun initVideo(videoPath: String) {
        tvCheckmark.visibility = View.GONE
        checkbox.visibility = View.GONE
        videoView.visibility = View.VISIBLE
        rvPreviewList.visibility = View.GONE
        previewViewpager.visibility = View.GONE
        initVideoView(videoPath)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player so that playback does not go on after the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // The player gets the back press first and consumes it when it has something to undo, such
        // as leaving fullscreen.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    private fun initVideoView(videoPath: String) {
        val file = File(videoPath)
        // For a missing file the toast shows and the player is never set up, so the screen stays
        // empty.
        if (!file.exists()) {
            ToastUtils.showShort(R.string.txt_no_file)
            return
        }
        videoView.fullscreenButton.visibility = View.VISIBLE
        videoView.setUp(videoPath, file.name, 0)
        Glide.with(this).load(videoPath).into(videoView.posterImageView)
        videoView.posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun initImg() {
        myPagerAdapter = ImagePagerAdapter(
            supportFragmentManager, imagePath, previewViewpager,
            imagePath, position
        )

        myPagerAdapter.setClickClose();

        //滑动界面
        previewViewpager.adapter = myPagerAdapter
        // A limit equal to the list size keeps every page within the retained range of the pager.
        previewViewpager.offscreenPageLimit = imagePath.size

        // The pager ends up with two page listeners: this one configures the page's fragment, and
        // the activity's own, set further down, syncs the strip and the checkmark.
        previewViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (AllUtils.getBackListeners() != null) {
                    AllUtils.getBackListeners().backMethod(position)
                }

                // Assumes that the adapter's pages are ImageDetailFragment instances, since any
                // other type makes this cast throw.
                val item = myPagerAdapter.getItem(previewViewpager.currentItem) as ImageDetailFragment
                item.setCloseClickExit(false)
                item.setCloseSave(false)
                item.updateFrom(previewViewpager.currentItem)
                item.setViewPager(previewViewpager)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        val linearLayoutManager = LinearLayoutManager(this)
        //设置为横向布局
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvPreviewList.layoutManager = linearLayoutManager
        preViewAdapter = PreViewAdapter(R.layout.rv_preview_imglist_item, imagePathWithState)
        preViewAdapter.setOnItemClickListener(this)
        rvPreviewList.adapter = preViewAdapter

        previewViewpager.setOnPageChangeListener(this)

        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            checkBox(isChecked)
        }


        // Sets the first total and label, for example "完成(3)" for three untouched images.
        updateFilesizeTotal()


        //选择界面
        if (position < (imagePath.size)) {
            preViewAdapter.setSelectPosition(position)
            previewViewpager.currentItem = position
        }


    }

    private fun checkBox(checked: Boolean) {
        // The checkbox only shows or hides the size label; the total itself is updated elsewhere.
        if (checked) {
            tvFileSize.visibility = View.VISIBLE
        } else {
            tvFileSize.visibility = View.GONE
        }
    }

    //更新界面显示大小
    private fun updateFilesizeTotal() {
        L.d("size======" + getFileSize(imagePathWithState))
        tvFileSize.text = getFileSize(imagePathWithState) + ""
        //计算选择数量
        var sation: Int = 0
        for (imgBean in imagePathWithState) {
            if (imgBean.state == 0x0) {
                sation++
            }
        }
        // For example, with five images of which two are toggled to 1, the button reads "发送(3)".
        tvSend.text = "$typeStr($sation)"
    }


    /**
     * Adds up the lengths of the state-0 files only, then formats the byte sum into a readable
     * size string.
     */
    fun getFileSize(imagePathWithState: ArrayList<ImgBean>): String {
        var size: Long = 0
        for (imgBean in imagePathWithState) {
            if (imgBean.state == 0x0) {
                size = size + FileUtils.getFileLength(imgBean.path)
            }
        }
        return FileUtils.byte2FitMemorySize(size)!!
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A thumbnail tap scrolls the pager smoothly, and the page change that follows syncs the
        // rest of the screen.
        previewViewpager.setCurrentItem(position, true)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        preViewAdapter.setSelectPosition(position)
        // Recorded so that a later checkmark tap toggles the entry that is on screen.
        currentSelect = position

        //选择状态
        setCheckMarkState(position)

        //要显示的顺序
        tvCheckmark.text = (position + 1).toString()


        // Scrolls the strip so that the highlighted thumbnail is reached.
        MoveToPosition(rvPreviewList.layoutManager as LinearLayoutManager, rvPreviewList, position)

    }

    private fun setCheckMarkState(position: Int) {
        // An excluded entry sends IMAGE_UN_SELECT with its path each time this runs, which is on
        // every page change to it as well as on the toggle itself.
        if (imagePathWithState[position].state == 0x01) {
            RxBus.get().send(MsgEvent(Constant.IMAGE_UN_SELECT, imagePathWithState[position].path))
            tvCheckmark.background = resources.getDrawable(R.drawable.circle_unselector)
        } else {
            tvCheckmark.background = resources.getDrawable(R.drawable.circle_selector)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Unless the player handles it, the back key takes the same path as the back icon,
        // returning the current selection as "finish_result".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true
            }
            icBack.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvCheckmark) {
            // Guards against an empty list before the list is indexed by currentSelect.
            if (imagePathWithState.size <= 0) {
                return
            }
            // Flips the current entry between 0 (kept) and 1 (excluded), and then the size, the
            // label, the checkmark and the thumbnails are redrawn from the list.
            if (imagePathWithState[currentSelect].state == 0x0) {
                imagePathWithState[currentSelect].state = 0x1

            } else {
                imagePathWithState[currentSelect].state = 0x0
            }
            //更新底部大小显示
            updateFilesizeTotal()

            //选择状态更新
            setCheckMarkState(currentSelect)

            //更新adapter
            preViewAdapter.setNewData(imagePathWithState)
            preViewAdapter.notifyDataSetChanged()


        }

        if (v?.id == R.id.tvSend) {
            // Code 0 means send the result and code 2 means go back, as the two branches in
            // sendResult show.
            sendResult(0)
        }

        if (v?.id == R.id.icBack) {
            sendResult(2)
        }

    }

    /**
     *
     *  只有单文件
     *
     *  获取大小
     *
     */
    fun getFileSize(imagePaths: String): String {
        var size: Long = 0
        size = FileUtils.getFileLength(imagePaths)
        return FileUtils.byte2FitMemorySize(size)!!
    }


    // finishCode=0 发送结果
    // finishCode=2  返回预览
    private fun sendResult(finishCode: Int) {
        // In video mode only send sets a result, with the path from videoBean; back finishes with
        // no result set.
        if (state == Constant.VIDEO && finishCode == 0) {
            val intent = Intent()
            intent.putExtra("videoPath", videoBean.path)// 文件路径
            setResult(Activity.RESULT_OK, intent)
            //通知
            RxBus.get().send(MsgEvent(state, videoBean))
        }

        if (state == Constant.IMAGE) {
            // Rebuilds the path list to hold only state-0 entries, so both result extras carry
            // just the kept paths in their original order.
            imagePath.clear()
            for (imgBean in imagePathWithState) {
                if (imgBean.state == 0x0) {
                    imagePath.add(imgBean.path!!)
                }
            }

            if (finishCode == 2) {
                //返回预览界面
                val intent = Intent()
                intent.putStringArrayListExtra(
                    "finish_result",
                    imagePath
                )// 文件路径
                // Zero is Activity.RESULT_CANCELED, so the caller gets the kept paths under
                // "finish_result" with a cancelled code.
                setResult(0, intent)
            } else if (finishCode == 0) {
                //通知
                RxBus.get().send(MsgEvent(state, imagePathWithState))

                val intent = Intent()
                intent.putStringArrayListExtra(
                    "select_result",
                    imagePath
                )// 文件路径
                setResult(Activity.RESULT_OK, intent)
            }
        }

        finish()
    }

    override fun finish() {

        super.finish()
    }


    //移动到指定位置
    fun MoveToPosition(manager: LinearLayoutManager, mRecyclerView: RecyclerView, n: Int) {
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n)
        } else if (n <= lastItem) {
            // A visible target is found by its offset among the children: with first visible 2 and
            // n 4, child 2 is used, and the strip scrolls by its top value.
            val top = mRecyclerView.getChildAt(n - firstItem).top
            mRecyclerView.scrollBy(0, top)
        } else {
            mRecyclerView.scrollToPosition(n)
        }
    }
}
