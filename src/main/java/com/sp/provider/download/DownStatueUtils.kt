/*
 * Drives a per-game download button and the related install and launch actions through one shared
 * instance. setGameStatus stores the context, reads the okdownload status of the file name.apk in
 * the public Downloads folder, and sets the button text and click handler for that state. A
 * download click goes through gotoDownLoad, which asks for storage permissions, may ask to confirm
 * use of mobile data, and then starts DownloadIntentService. A pause click posts a cancel event
 * and rewires the button to download again. mContext must be set by setGameStatus before any
 * method that uses it runs.
 */
package com.sp.provider.download

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils.AppInfo
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.StatusUtil.Status
import com.permissionx.guolindev.PermissionX
import com.sp.helper.utils.AppUtils
import com.sp.helper.utils.InstallApkUtil
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.R
import com.sp.provider.utils.BoxUtils
import com.sp.provider.view.CircleProgreessView
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper
import java.io.File

class DownStatueUtils private constructor() {
    /**
     * Posts the same action string twice, once as a system broadcast and once as an RxBus
     * MsgEvent. It uses mContext, so it throws if setGameStatus has not run yet.
     */
    fun sendCancelBrocast() {
        val cancelIntent = Intent()
        cancelIntent.action = "com.sp.helper.download"
        mContext.sendBroadcast(cancelIntent)
        //发送Rxbus 通知
        RxBus.get().send(MsgEvent<Any>("com.sp.helper.download"))
    }

    /**
     * Shows the bar and sets its value, then returns true only when progress is exactly 200. For
     * example, 100 returns false.
     */
    fun updateProgress(progressBar: ProgressBar, progress: Int): Boolean {
        progressBar.visibility = View.VISIBLE
        progressBar.setProgress(progress)
        return progress == 200
    }


  /**
   * Overwrites the shared mContext on each call, so later downloads and pause events use whichever
   * context was passed last.
   */
  fun setGameStatus(mContext: Context, tvGameDownload: TextView, downloadLink: String, name: String, id: Int) {
        this.mContext = mContext
        var downFile = File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + ".apk")
        // The status is looked up by URL, parent folder and file name together, so the same link
        // saved under another name is a different task.
        var downStatus: Status = StatusUtil.getStatus(downloadLink, downFile.parent, name + ".apk")
                tvGameDownload.visibility = View.VISIBLE
        // IDLE shows a pause label but its click handler starts a download, just like the default
        // branch.
        if (downStatus===Status.IDLE) {
            tvGameDownload.text ="暂停下载"
            tvGameDownload.setOnClickListener(DownListen(downloadLink, name, tvGameDownload, id))
            StatusUtil.getCurrentInfo(downloadLink, downFile.parent, null)


        } else if (downStatus===Status.COMPLETED) {
            tvGameDownload.text ="安装"
            tvGameDownload.visibility = View.VISIBLE
            tvGameDownload.setOnClickListener(InstallListen(downFile))

          } else if (downStatus===Status.RUNNING) {
            // The tag string "visible" decides whether a running download gets a pause button. Any
            // other tag, including null, hides the button while the download runs.
            if ("visible" == tvGameDownload.tag) {
                tvGameDownload.text ="暂停"
                // Pausing swaps in a new DownListen, so the next click goes back through the
                // permission and network checks.
                tvGameDownload.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        //发送广播
                        sendCancelBrocast()
                        tvGameDownload.text ="继续下载"
                        tvGameDownload.setOnClickListener(DownListen(downloadLink, name, tvGameDownload, id))

                    }
                })
            } else {
                tvGameDownload.text ="下载中"
                tvGameDownload.visibility = View.GONE
            }


        } else {
            tvGameDownload.text ="下载"
            tvGameDownload.setOnClickListener(DownListen(downloadLink, name, tvGameDownload, id))
        }
    }

    /**
     * Only this field gives gotoDownLoad and sendCancelBrocast a context. gotoDownLoad also casts
     * it to FragmentActivity, so any other kind of context fails there.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var mContext: Context

    class InstallListen(// 下载文件
            var downFile: File) : View.OnClickListener {

        override fun onClick(v: View?) {
            InstallApkUtil.installApk(AppUtils.getApp(),downFile.path)

        }
    }

    /**
     * This is an inner class so it can reach gotoDownLoad and sendCancelBrocast on the owning
     * instance.
     */
    inner class DownListen(// 下载地址
            var downloadLink: String, var name: String, var textView: TextView, var id: Int) : View.OnClickListener {

        override fun onClick(v: View?) {
            TextUtils.isEmpty(downloadLink)
            name.endsWith(".apk")
            // Refused or 取消, the button stays 下载; it turns into 暂停 (or hides) once the download starts.
            gotoDownLoad(downloadLink, name, id, ::onStarted)

        }

        /**
         * This callback runs only after startService has been called. It applies the same
         * pause-or-hide rule as the RUNNING branch of setGameStatus.
         */
        private fun onStarted() {
            textView.setText("暂停")
            if ("visible" == textView.tag) {
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        sendCancelBrocast()
                        textView.setText("继续下载")
                        textView.setOnClickListener(DownListen(downloadLink, name, textView, id))
                    }
                })
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Lazy SYNCHRONIZED creation builds exactly one instance, even when the first calls come
         * from several threads.
         */
        @get:JvmName("sharedInstance")
        private val instance: DownStatueUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DownStatueUtils() }

        fun getInstance(): DownStatueUtils = instance

    }

    /**
     * A null launchFlag becomes the string "null". Any exception while looking up the package or
     * launching it shows the not-installed toast.
     */
    fun startApp(launchFlag: String?) {
        var intent: Intent? = null
        try {
            val packageManager: PackageManager = AppUtils.getApp().getPackageManager()
            intent = packageManager.getLaunchIntentForPackage(launchFlag.toString())
            if (intent != null) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppUtils.getApp().startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.txt_not_installed)
        }
    }

    fun updateProgress(progressBar: CircleProgreessView, progress: Int): Boolean {
        progressBar.visibility = View.VISIBLE
        progressBar.setProgress(progress)
        return progress == 200
    }

    interface IisInstall {
        fun install(install: Boolean)
    }


    /**
     * The check runs on a ThreadHelper worker, and the callback is called from that same Runnable
     * rather than on the UI thread. If listing the apps fails or returns nothing, the callback is
     * never called.
     */
    fun isInstall(packageName: String, install: IisInstall) {

        ThreadHelper.INST.execute(Runnable lengthyTaskRun@{
            var apps: List<AppInfo> = ArrayList()
            try {
                apps = getAppsInfo()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (apps.isEmpty()) return@lengthyTaskRun
            var isExits = false
            // The loop keeps going after a match, so the result is true if any entry has the same
            // package name.
            for (i in apps) {
                if (i.packageName == packageName) {
                    isExits = true
                }
            }
            install.install(isExits)

        })

    }

    /**
     * Lists every installed package with flags 0. It returns an empty list if the PackageManager
     * is null.
     */
    fun getAppsInfo(): List<AppInfo> {
        val list: MutableList<AppInfo> =
                ArrayList()
        val app: Application = Utils.getApp()
        val pm: PackageManager = app.getPackageManager() ?: return list
        val packagesInfo: List<PackageInfo> = pm.getInstalledPackages(0)
        for (pi in packagesInfo) {
            val ai: AppInfo? = getBean(pm, pi)
            if (ai != null) {
                list.add(ai)
            }
        }
        return list
    }

    /**
     * Only packageName is taken from the PackageInfo. Every other field is a fixed literal, so
     * callers should compare package names only.
     */
    private fun getBean(pm: PackageManager, pi: PackageInfo?): AppInfo? {
        if (pi == null) return null
        val ai = pi.applicationInfo
        val packageName = pi.packageName
                 val name = "ai.loadLabel(pm).toString()"
        val packagePath = "ai.sourceDir"
        val versionName = "1.0.0"
        val versionCode = 1
       val isSystem = false
        return AppInfo(packageName, name, null, packagePath, versionName, versionCode,isSystem)
    }

    /**
     * Asks for read and write external storage permissions through PermissionX. The explain and
     * settings dialogs let the user retry or give up.
     */
    fun gotoDownLoad(downloadLink: String, filename: String, id: Int, started: () -> Unit) {
        PermissionX.init(mContext as FragmentActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "即将重新申请的权限是程序必须依赖的权限", "现在去打开", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启存储权限", "现在去打开", "取消")
                }
                .request { allGranted, grantedList, deniedList ->

                    if (allGranted) {

                        // The service reads the URL, file name and game id back from these extra
                        // keys.
                        val mDownLoadIntent = Intent(mContext, DownloadIntentService::class.java)
                        mDownLoadIntent.putExtra("key_apkurl", downloadLink)
                        mDownLoadIntent.putExtra("key_apk_filename", filename)
                        mDownLoadIntent.putExtra("gameId", id)

                        //提示用户使用哦流量
                        if (NetworkUtils.isMobileData()) {
                            // On mobile data, the service starts and started runs only after the
                            // user confirms in the BoxUtils dialog. If the user declines, nothing
                            // happens.
                            BoxUtils.instance.checkMobileNet(mContext, object : BoxUtils.ContinueListen {
                                override fun isContinue() {
                                    // 后台下载
                                    mContext!!.startService(mDownLoadIntent)
                                    started()

                                }
                            })
                        } else {
                            // 后台下载
                            mContext!!.startService(mDownLoadIntent)
                            started()
                        }


                    } else {
                        // If permission is denied, only a toast is shown and started is never
                        // called, so the button keeps its current text.
                        Toast.makeText(mContext, "您拒绝了下载所需的权限,请打开后继续下载", Toast.LENGTH_SHORT).show()


                    }

                }
    }
}
