/*
 * Downloads an APK with OkDownload into the public Downloads folder, shows its progress in a
 * notification, and installs the file once the download completes. Each onStartCommand reads the
 * URL, file name, reset flag and notification id from the intent extras, then downApp builds and
 * enqueues the task and posts the first notification. The inner listener's callbacks share the
 * service fields (apkUrl, downFile, notifiId, mNotification). They update the notification, send
 * TaskBean progress events over RxBus and save per-URL progress in MMKV. The download stops on
 * completion, on the RxBus download message, or when a bound client calls onTaskPause.
 */
package com.sp.provider.download

import android.annotation.TargetApi
import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.sp.helper.constant.Constant
import com.sp.helper.utils.ClassUtil
import com.sp.helper.utils.InstallApkUtil
import com.sp.helper.utils.L
import com.sp.helper.utils.MMKVUtil
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.provider.R
import com.sp.provider.bean.TaskBean

import java.io.File

class DownloadUpgradeIntentService :
    IntentService("Download") {
    var TAG = "DownloadIntentService"
    private lateinit var mNM: NotificationManager
    private var fileName = ""
    /**
     * Used as the notification id, as the TaskBean id and as the "gameId" extra of the
     * notification intent. It is 100 when the start intent lacks "gameId".
     */
    private var notifiId = 100;
    private var apkUrl: String? = null
    /**
     * Passed to setPassIfAlreadyCompleted. When true, OkDownload can report an already completed
     * file as done without fetching it again.
     */
    private var isReset = false
    private var type = 0
    private lateinit var downFile: File
    private lateinit var mNotification: NotificationCompat.Builder
    private lateinit var task: DownloadTask
    private lateinit var myBroadCastReceiver: MyBroadCastReceiver

    init {
        Log.i("DemoLog", "DownloadIntentService构造函数, Thread: " + Thread.currentThread().name)
    }

    /**
     * Returned from onBind so that a bound client can reach this instance directly, for example to
     * call onTaskPause.
     */
    inner class MyBinder : Binder() {
        fun getService(): DownloadUpgradeIntentService {
            return this@DownloadUpgradeIntentService
        }
    }

    /**
     * The task writes into the parent directory of downFile under downFile's name. With a 1000 ms
     * minimum callback interval, progress() fires at most about once per second. A single
     * connection keeps the download in one block.
     */
    private fun downApp() {
        downFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), fileName
        )
        // The !! throws if onStartCommand received no "key_apkurl" extra.
        task = DownloadTask.Builder(
            apkUrl!!, downFile.parentFile
        )
            .setFilename(downFile.name)
            .setMinIntervalMillisCallbackProcess(1000)
            .setPassIfAlreadyCompleted(isReset)
            .setConnectionCount(1)
            .setPriority(10)
            .build().apply {
                tag = apkUrl
            }
        // The download runs asynchronously, and each call creates a fresh listener with its own
        // totalLength, percent and taskSet.
        task.enqueue(object : MyDownloadListener4WithSpeed() {

        })
        showNotification()
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.e("TAG", "onBind()")
        return MyBinder()
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i("xiao", "MyService - onUnbind - from = " + intent.getStringExtra("from"))
        // Returning false means onRebind is not called when clients bind again later.
        return false
    }

    /**
     * The receiver and RxBus registrations made here are undone in onDestroy, so the two must stay
     * paired.
     */
    override fun onCreate() { //一切初始化写在这里
        super.onCreate()
        mNM = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //注册下载广播
        val filter = IntentFilter()
        filter.addAction("com.sp.helper.download")
        myBroadCastReceiver = MyBroadCastReceiver()
        registerReceiver(myBroadCastReceiver, filter)
        RxBus.get().register(this)
        Log.i("DemoLog", "DownloadIntentService -> onCreate, Thread: " + Thread.currentThread().name)
    }

    /**
     * Cancelling makes OkDownload call taskEnd with CANCELED. This handler needs downApp to have
     * run first, because task is lateinit.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<Any>) {
        if ("com.sp.helper.download" == msgEvent.msg) {
            L.d("登录态失效,请重新登陆")
            task.cancel()
            //取消在这里执行
            mNM.cancelAll()
            onDestroyService()
        }
    }

    private fun onDestroyService() {
        stopSelf()
    }

    /**
     * Every start overwrites apkUrl, fileName, isReset and notifiId and starts another download.
     * The task field then refers only to the newest download. A null intent or a missing file-name
     * extra throws. START_NOT_STICKY keeps the system from recreating the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val key = intent!!.getStringExtra("key_apkurl")
        apkUrl = key
        fileName = intent.getStringExtra("key_apk_filename")!!
        isReset = intent.getBooleanExtra("key_apk_down_is_reset", false)
        notifiId = intent.getIntExtra("gameId", 100)
        downApp()
        Log.i(
            "DemoLog",
            "DownloadIntentService -> onStartCommand, Thread: " + Thread.currentThread().name
                    + " , startId: " + startId
        )
        return START_NOT_STICKY
    }

    override fun onHandleIntent(intent: Intent?) {
        L.e("onHandleIntent")
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        unregisterReceiver(myBroadCastReceiver)
        Log.e("DemoLog", "DownloadIntentService -> onDestroy, Thread: " + Thread.currentThread().name)
    }

    private fun installnormal(downlaodfile: File) {
        InstallApkUtil.installApk(applicationContext, downlaodfile.path)
    }

    /**
     * Returns the external storage root as a string only while the media state is MEDIA_MOUNTED,
     * and null otherwise.
     */
    fun getSDPath(): String? {
        var sdDir: File? = null
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory() //获取跟目录
        }
        return sdDir?.toString()
    }

    /**
     * The notification is built only when the helper resolves the activity class by name.
     * notification() later reuses mNotification, so it depends on this step having succeeded. The
     * bar is determinate on a 0–100 scale.
     */
    fun showNotification() {
        val game_detail = ClassUtil.classForName("com.sp.helper.circle.activity.GameDetailsActivity")
        if (game_detail != null) {
            val notificationIntent = Intent(application, game_detail)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            notificationIntent.putExtra("gameId", notifiId)
            PendingIntent.getActivity(application, 0, notificationIntent, 0)
            // Returns null below API 26, which selects the Builder constructor that takes no
            // channel id.
            val id = createNotificationChannel("my_channel_ID", "my_channel_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            if (id == null) {
                mNotification = NotificationCompat.Builder(application)
            } else {
                mNotification = NotificationCompat.Builder(application, id)
            }
            mNotification.setContentTitle("正在下载：" + fileName)
                .setContentText("下载速度:")
                .setSmallIcon(R.mipmap.spbox_icon)
                .setDefaults(8)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false)
            mNM.notify(notifiId, mNotification.build())
        }

    }

    /**
     * infoReady sets totalLength before progress uses it. percent keeps the last computed value so
     * that a cancel can report where the download stopped.
     */
    open inner class MyDownloadListener4WithSpeed() : DownloadListener4WithSpeed() {
        private var totalLength: Long = 0L //总进度，用于计算当前下载比例进度
        private var readableTotalLength: String? = null //总进度，用于计算当前下载比例进度
        private var percent = 0f

        //历史记录数据集合
        private var taskSet: HashMap<String, TaskBean> = HashMap()

        /**
         * Loads the saved JSON map of URL to TaskBean. It replaces the empty in-memory map only
         * when the stored map has entries, so a missing or empty entry keeps a fresh map.
         */
        override fun taskStart(task: DownloadTask) {
            L.d("taskStart==" + task)

            //初始化任务列表
            val downTaskList =
                MMKVUtil.decodeString("key_download_task")
            val type = object : TypeToken<java.util.HashMap<String, TaskBean>?>() {
            }.type
            if (!TextUtils.isEmpty(downTaskList)) {
                val tempdata: HashMap<String, TaskBean> = GsonUtils.fromJson(downTaskList, type)
                if (tempdata != null && tempdata.size > 0) {
                    taskSet = tempdata
                }
            }
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {
            L.d("taskStart==" + task)
        }

        /**
         * Each outcome is coded in the percent field. COMPLETED sends 200, CANCELED sends the last
         * percent, and any other cause sends 500. Only completion installs the file and stops the
         * service.
         */
        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            L.d("taskStart==" + task)
            //根据结束原因发送状态并更新通知
            if (cause === EndCause.COMPLETED) {
                val taskBean = TaskBean()
                taskBean.setSpeed("0/0")
                taskBean.setPercent(200f)
                taskBean.setUrl(task.url)
                taskBean.filePath = task.file?.path
                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))
                // At exactly 100f, notification() posts the update and then cancels it, so the
                // notification disappears on completion.
                notification(100f, "0/0")
                task.file?.let { installnormal(it) }
                stopSelf()
                //下载完成
            } else if (cause === EndCause.CANCELED) { //暂停
                ToastUtils.showShort(R.string.txt_download_pause)
                val taskBean = TaskBean()
                taskBean.setSpeed("已暂停")
                taskBean.setPercent(percent)
                taskBean.setUrl(task.url)
                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))
                // A cancel removes only this download's notification. The service itself is
                // stopped by whichever caller cancelled the task.
                mNM.cancel(notifiId)
            } else { //下载失败
                ToastUtils.showShort(R.string.txt_download_fail)
                val taskBean = TaskBean()
                taskBean.setSpeed("0/0")
                taskBean.setPercent(500f)
                taskBean.setUrl(task.url)
                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))

                // Because 500f is not 100f, this notification is left showing after a failure.
                notification(500f, "0/0")
            }
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {
            L.d("taskStart==" + task)
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            val readableOffset = Util.humanReadableBytes(currentOffset, true) //当前进度
            val progressStatus = "$readableOffset/$readableTotalLength" //当前进度/总大小
            val speed = taskSpeed.speed() //下载速度
            // For example, 5,242,880 of 20,971,520 bytes gives 25.0. If totalLength is still 0,
            // float division yields Infinity, or NaN when the offset is also 0.
            percent = currentOffset.toFloat() / totalLength * 100 //下载进度百分比
            Log.i(
                "bqt",
                "【6、progress】" + currentOffset + "[" + progressStatus + "]" + "，速度：" + speed
                        + "，进度：" + percent + "%"
            )
            // Progress is truncated to an Int, so 99.7 shows as 99.
            notification(percent, speed)
            val taskBean = TaskBean()
            taskBean.setSpeed(speed)
            taskBean.setPercent(percent)
            taskBean.setId(notifiId)
            taskBean.setUrl(apkUrl)
            taskBean.setParentFile(downFile.parentFile)
            taskBean.setName(downFile.name)
            taskBean.filePath = downFile.path
            //发送消息
            RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))

            //保存列表数据
            taskSet.put(taskBean.getUrl(), taskBean)
            val json = GsonUtils.toJson(taskSet)
            L.d("===tojson---------$json")
            MMKVUtil.encode("key_download_task", json)
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>
        ) {
            L.d("taskStart==" + task)
        }

        /**
         * When fromBreakpoint is true, totalOffset already includes the bytes from an earlier run,
         * so the logged percentage starts above zero.
         */
        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            totalLength = info.totalLength
            readableTotalLength = Util.humanReadableBytes(totalLength, true)
            Log.i(
                "bqt",
                "【2、infoReady】当前进度" + info.totalOffset.toFloat() / totalLength * 100 + "%，" + info.toString()
            )
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
            L.d("taskStart==" + task)
        }


    }

    //下载广播
    inner class MyBroadCastReceiver : BroadcastReceiver() {
        /**
         * The action is matched, but nothing is done for it.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("com.sp.helper.download" == action) {
            }
        }
    }

    /**
     * The progress bar and the speed text are updated on the same builder and re-posted under
     * notifiId, which replaces the visible notification.
     */
    private fun notification(progress: Float, speed: String) { //更新文本和进度
        mNotification.setProgress(100, progress.toInt(), false).setDefaults(8)
        mNotification.setContentText("下载速度:$speed")
        mNM.notify(notifiId, mNotification.build())
        if (progress == 100f) {
            mNotification.setProgress(100, progress.toInt(), false)
            //下载完毕后，取消通知
            mNM.cancel(notifiId)
        }
    }

    /**
     * The channel is created with sound off and its importance set to LOW, regardless of the level
     * argument. The channel id is returned for the builder.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelID: String,
        channelNAME: String,
        level: Int
    ): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelID, channelNAME, level)
            channel.setSound(null, null)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            manager.createNotificationChannel(channel)
            return channelID
        } else {
            return null
        }
    }

    /**
     * Cancelling leads to taskEnd with CANCELED, which shows the pause toast, sends the current
     * percent and removes the notification. The service then stops itself.
     */
    fun onTaskPause() {
        task.cancel()
        onDestroyService()
    }

}
