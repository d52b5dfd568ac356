/*
 * Drives a game details screen. It reads the game from the launching intent, fetches the full
 * details through the view model, and fills the header, the screenshot row and an action button
 * whose label and click handler depend on the game's state. For a released game the button
 * launches, installs or downloads it. For a game open for appointment it books or cancels.
 * Download progress arrives as bus events in receive, filtered by the current game's download
 * link, and swaps the button for a circular progress view until the download pauses or finishes.
 */
package com.sp.helper.circle.presenter.gamecenter

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.StatusUtil
import com.permissionx.guolindev.PermissionX
import com.sp.helper.circle.R
import com.sp.helper.circle.adapter.GamesImgAdapter
import com.sp.helper.circle.databinding.ActivityGameDetailsBinding
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.circle.vm.vmac.GameDetailViewModel
import com.sp.helper.constant.Constant
import com.sp.helper.http.RetrofitManager
import com.sp.helper.rx.RxSchedulers
import com.sp.helper.utils.AppUtils
import com.sp.helper.utils.InstallApkUtil
import com.sp.helper.utils.LoginStatus
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.bean.ResourcesBean
import com.sp.provider.bean.TaskBean
import com.sp.provider.download.DownStatueUtils
import com.sp.provider.download.DownloadIntentService
import com.sp.provider.presenter.BasePresenter
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks
import java.io.File

class GameDetailsPresenter(activity: AppCompatActivity?, vmAC: GameDetailViewModel, viewDataBinding: ActivityGameDetailsBinding?) :
    BasePresenter<GameDetailViewModel, ActivityGameDetailsBinding>(activity, vmAC, viewDataBinding) {
    /**
     * Taken from the parcelable game's id, or else from the "gameId" int extra, which defaults to
     * 0 when absent.
     */
    private var gameId = 0
    private var contentLength: Long = 0
    private var totleBytes: Long = 0
    /**
     * Holds the latest game delivered by the live data and stays null until the first fetch result
     * arrives, so receive reads it only through safe calls.
     */
    var mGmeBean: GameCenterBean? = null
    /**
     * Replaced wholesale by the fetched game's resources list in onChanged rather than mutated in
     * place.
     */
    var mDatas: MutableList<ResourcesBean> = ArrayList()
    lateinit var gamesImgAdapter: GamesImgAdapter
    private fun initData() {
        // Pushes the action bar down by the status bar height so the two do not overlap.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding!!.actionBar)
        mDataBinding!!.tvGameDetailes.movementMethod = ScrollingMovementMethod.getInstance()
        val intent = mActivity.intent
        // The extras need this class loader so the GameCenterBean parcelable can be unmarshalled.
        intent.setExtrasClassLoader(GameDetailsPresenter::class.java.classLoader)
        val gameBean: GameCenterBean? = intent.getParcelableExtra("gameBean")
        // When the caller passed the whole game, the header is filled at once before the network
        // result; onChanged later overwrites the same fields.
        if (gameBean != null) {
            gameId = gameBean.id
            mDataBinding!!.actionBar.setTitleText(gameBean.name)
            mDataBinding!!.tvGameSummary.text = gameBean.slogan
            mDataBinding!!.tvGameName.text = gameBean.name
        } else {
            gameId = intent.getIntExtra("gameId", 0)
        }
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding!!.rvGameDetailsImg.layoutManager = linearLayoutManager
        // The adapter starts with the empty list; onChanged hands it the fetched list.
        gamesImgAdapter = GamesImgAdapter(mDatas, R.layout.item_games_img_list)
        mDataBinding!!.rvGameDetailsImg.adapter = gamesImgAdapter
        // Must come after the adapter is assigned, because the observer may fire immediately and
        // calls gamesImgAdapter, which is lateinit.
        getDetailData(gameId)
    }

    /**
     * Starts the fetch and subscribes an observer tied to the activity lifecycle; every call adds
     * another observer, and initData is the only caller.
     */
    private fun getDetailData(gameid: Int) {
        mViewModel?.getGameDetailData(gameid)
        mViewModel?.getLiveData()?.observe(mActivity, object : Observer<GameCenterBean> {
            override fun onChanged(gameBean: GameCenterBean) {
                // Feeds the layout's data binding; onClick later reads topic_id back from this
                // bound game.
                mDataBinding!!.gameBean = gameBean
                mGmeBean =gameBean
                mDataBinding!!.actionBar.setTitleText(gameBean.name)
                mDataBinding!!.tvGameSummary.text = gameBean.slogan
                mDataBinding!!.tvGameName.text = gameBean.name
                mDataBinding!!.tvIntoCircle.visibility = View.VISIBLE
                mDataBinding!!.tvGameDownload.visibility = View.VISIBLE
                mDataBinding!!.ivGameIcon.visibility = View.VISIBLE
                // The new list must also be passed to setNewData, since the adapter was built with
                // the previous list object.
                mDatas = gameBean.resources
                gamesImgAdapter.setNewData(mDatas)
                gamesImgAdapter.notifyDataSetChanged()
                mDataBinding!!.tvGameDownload.isClickable = true
                // status 2: released, status 1: open for appointment
                if(gameBean.status==2){
                    // Checks installation by launch flag; the answer is posted to the UI thread
                    // before any view is touched.
                    DownStatueUtils.getInstance().isInstall(gameBean.launch_flag,object :DownStatueUtils.IisInstall{
                        override fun install(installed: Boolean) {
                            BackgroundTasks.getInstance().runOnUiThread (object :Runnable{
                                override fun run() {
                                    if (installed){
                                        mDataBinding!!.tvGameDownload.visibility = View.VISIBLE
                                        mDataBinding!!.tvGameDownload.text = "启动"
                                        mDataBinding!!.tvGameDownload.setOnClickListener(object :View.OnClickListener {
                                            override fun onClick(v: View) {
                                                DownStatueUtils.getInstance().startApp(mGmeBean?.launch_flag)
                                            }

                                        })
                                    }else{
                                        // A progress strictly between 0 and 100 means a partial
                                        // download, e.g. 45 hides the button and shows the ring at
                                        // 45; 0 or 100 lets setGameStatus pick the label.
                                        if (gameBean.downloadProgress>0&&gameBean.downloadProgress<100){
                                            mDataBinding!!.tvGameDownload.visibility = View.GONE
                                            DownStatueUtils.getInstance().updateProgress(mDataBinding!!.circleProgres,gameBean.downloadProgress)
                                        }else{
                                            mDataBinding!!.circleProgres.visibility = View.GONE
                                            // Calls DownStatueUtils' own setGameStatus, not the
                                            // private method of the same name in this class.
                                            DownStatueUtils.getInstance().setGameStatus(mActivity,mDataBinding!!.tvGameDownload,gameBean.download_link,gameBean.name,gameBean.id)
                                        }
                                    }
                                }

                            })
                        }

                    })
                }else if(gameBean.status==1){
                    // When already booked the label becomes the booked text but the listener is
                    // the same, so the next tap reaches the cancel branch of appointment.
                    mDataBinding!!.tvGameDownload.text = "预约"
                    mDataBinding!!.tvGameDownload.setOnClickListener(AppointListen(gameBean))
                    if (gameBean.isAppointment){//选中
                        mDataBinding!!.tvGameDownload.text = "已预约"
                    }
                }
            }
        })
    }

    /**
     * 设置游戏下载状态
     */
    private fun setGameStatus(downloadLink: String, name: String) {
        // Expected APK path in the public Downloads folder, e.g. name "Foo" gives
        // Downloads/Foo.apk; the status lookup is keyed by URL, directory and file name.
        val downFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkFileName(name))
        val status = StatusUtil.getStatus(downloadLink, downFile.parent, downFile.name)
        // A running task only changes the label; a completed one installs the file; every other
        // status offers a fresh download.
        if (status === StatusUtil.Status.RUNNING) {
            mDataBinding!!.tvGameDownload.text = "下载中"
            StatusUtil.getCurrentInfo(downloadLink, downFile.parent, null)
        } else if (status === StatusUtil.Status.COMPLETED) {
            mDataBinding!!.tvGameDownload.text = "安装"
            mDataBinding!!.tvGameDownload.setOnClickListener(InstallListen(downFile))
        } else {
            mDataBinding!!.tvGameDownload.text = "下载"
            mDataBinding!!.tvGameDownload.setOnClickListener(DownListen(downloadLink, name))
        }
    }

    private fun apkFileName(name: String?): String {
        // Only the last path segment survives, so a name such as "a/b" yields "b.apk".
        return File("$name.apk").name
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_into_circle) {
            if (mGmeBean?.topic_id?.isEmpty()!!) {
                ToastUtils.showShort(R.string.txt_game_no_circle)
                return
            }
            // Closes this screen and opens the box activity, then posts MSG_GOTO_CIRCLE with the
            // bound game's topic id on the bus.
            mActivity.finish()
            ARouter.getInstance().build("/box/BoxActivity").navigation()
            RxBus.get().send(MsgEvent(Constant.MSG_GOTO_CIRCLE, mDataBinding?.gameBean?.topic_id))
        }
    }

    /**
     * A nested rather than inner class, so it holds only the file and no reference to the
     * presenter.
     */
    class InstallListen(var downFile:File):View.OnClickListener{
        override fun onClick(v: View) {
            InstallApkUtil.installApk(AppUtils.getApp(),downFile.path)
        }
    }

    /**
     * Inner so the click can reach mActivity and mDataBinding of the presenter.
     */
    open inner class DownListen: View.OnClickListener{
        lateinit var downloadLink:String
        lateinit var name:String
        constructor(downloadLink:String,name:String){
            this.downloadLink = downloadLink
            this.name = name
        }

        override fun onClick(v: View) {


            TextUtils.isEmpty(downloadLink)
            // Asks for storage read and write; a denial shows a reason dialog, and a permanent
            // denial offers a trip to the system settings.
            PermissionX.init(mActivity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) // 传入所需要申请的权限
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "即将重新申请的权限是程序必须依赖的权限",
                        "我已明白",
                        "取消"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要去应用程序设置当中手动开启存储权限",
                        "我已明白",
                        "取消"
                    )
                } // 需要跳转至系统设置页面手动授权
                .request { allGranted, grantedList, deniedList ->

                    if (allGranted) {
                        // Only after every permission is granted does it start the download
                        // service with the URL and the bare name, hide the button and reset the
                        // ring to 0 until receive updates it.
                        val intentService = Intent(mActivity, DownloadIntentService::class.java)
                        intentService.putExtra("key_apkurl", downloadLink)
                        // The service adds ".apk" itself.
                        intentService.putExtra("key_apk_filename", name)
                        mActivity.startService(intentService)
                        mDataBinding?.circleProgres?.visibility = View.VISIBLE
                        mDataBinding?.tvGameDownload?.visibility = View.GONE
                        mDataBinding?.circleProgres?.setProgress(0)
                    } else {
                        ToastUtils.showShort("您拒绝了如下权限：$deniedList")
                    }
                }
        }
    }

    /**
     * Runs on whichever thread posts the event; only MSG_DOWN_PERCENT events are handled.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<*>) {
        if (msgEvent.type == Constant.MSG_DOWN_PERCENT) {
            val taskBean = msgEvent.data as TaskBean
             // The percent carries either real progress or one of the marker codes checked below.
             val percent:Int=taskBean.percent.toInt()
            val url = taskBean.url
            // Events for other downloads are dropped, so only this game's link drives the views.
            if (url != mGmeBean?.download_link) return
            mDataBinding?.tvGameDownload?.visibility = View.GONE
                mDataBinding?.circleProgres?.visibility = View.VISIBLE
                // Applied to every matching event, markers included, before the branches below
                // override it, e.g. 57 hides the button and sets the ring to 57.
                mDataBinding?.circleProgres?.setProgress(percent)
            // 500: paused, 200: finished
            if (percent == 500) {
                mDataBinding?.tvGameDownload?.visibility = View.VISIBLE
                mDataBinding?.tvGameDownload?.text = "暂停下载"
                mDataBinding?.circleProgres?.visibility = View.GONE
                // Re-arms the download with the current link and name, so a tap calls DownListen
                // again.
                mDataBinding!!.tvGameDownload.setOnClickListener(DownListen(mGmeBean?.download_link.toString(),mGmeBean?.name.toString()))
            } else if (percent == 200) {
                mDataBinding?.tvGameDownload?.visibility = View.VISIBLE
                mDataBinding?.tvGameDownload?.text = "安装"
                mDataBinding?.circleProgres?.visibility = View.GONE
                // The public Downloads copy is preferred, and the app-specific external Downloads
                // folder is used when it is missing; the choice is fixed when the listener is
                // created.
                val downFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkFileName(mGmeBean?.name))
                mDataBinding?.tvGameDownload?.setOnClickListener(InstallListen(if (!downFile.exists()) File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName(mGmeBean?.name)) else downFile))
            }
        }
    }

    /**
     * 预约
     */
    private fun appointment(item:GameCenterBean) {
        // A user with an invalid token is sent to login and nothing is booked or cancelled.
        if (LoginStatus.getInstance().loginState == LoginStatus.TokenStatus.TOKEN_INVALID) {
            ARouter.getInstance().build("/login/LoginActivity").navigation()
            return
        }
        val apiCircle = RetrofitManager.getInstance().create(ApiCircle::class.java)
        // Booking happens only for status 1 with no appointment yet; any other combination opens
        // the cancel confirmation.
        if (item.status == 1 && !item.isAppointment) {
            val gameAppointments = apiCircle.gameAppointments(item.getId())
                // On success it flips isAppointment on the same object the listener holds, so the
                // next tap takes the other path.
                gameAppointments.compose(RxSchedulers.applySchedulers())
                .subscribe({ httpResponse: List<String> ->
                    item.isAppointment = true
                    mDataBinding!!.tvGameDownload.text = "已预约"
                    ToastUtils.showShort(R.string.txt_ordered_success)
                }, { err: Throwable -> ToastUtils.showShort(R.string.txt_ordered_fail) })
        } else {
            //取消预约
            MaterialDialog.Builder(mActivity)
                .title("温馨提示")
                .content("确定取消预约吗")
                .negativeText("手滑了")
                .positiveText("确定")
                .autoDismiss(true)
                .cancelable(true)
                .onPositive { dialog, which ->
                    val gameCancelAppointments = apiCircle.gameCancelAppointments(item.getId())
                    // Cancels only after the user confirms; success restores the booking label and
                    // clears the flag.
                    gameCancelAppointments.compose(RxSchedulers.applySchedulers())
                        .subscribe({ httpResponse: List<String> ->
                            item.isAppointment = false
                            mDataBinding!!.tvGameDownload.text = "预约"
                            ToastUtils.showShort(R.string.txt_cancel_appointment_success)
                        }, { err: Throwable -> ToastUtils.showShort(R.string.txt_cancel_appointment_fail) })
                }
                .show()
        }
    }
    /**
     * Keeps the same game instance across taps so the flag changes made by appointment persist.
     */
    inner class AppointListen(var gameItem:GameCenterBean) : View.OnClickListener{
        override fun onClick(v: View) {
            appointment(gameItem)
        }
    }

    fun onBackPressed(){
        // The video player handles back first, e.g. to leave fullscreen; otherwise the action
        // bar's back button is clicked programmatically.
        if (Jzvd.backPress()) {
            return
        }else{
            mDataBinding!!.actionBar.ivBackBtn.performClick()
        }
    }

    fun onPause(){
        // Releases every video player whenever the screen pauses.
        Jzvd.releaseAllVideos()
    }

    fun onResume(){

    }

    /**
     * Runs after all property initializers above it, so initData sees mDatas ready; registration
     * comes last, so receive cannot be called before the first fetch is started.
     */
    init {
        initData();
        RxBus.get().register(this)
    }
}
