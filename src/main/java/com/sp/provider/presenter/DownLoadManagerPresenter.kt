/*
 * Fills the download manager screen's task list from a JSON map saved under "key_download_task"
 * and links list clicks to a bound DownloadIntentService. Construction calls
 * DownloadTaskManager.initManager and then initData, which parses the map, gives its values to
 * DownloadTaskListAdapter and registers two click callbacks. The bind callback calls bindService
 * with conn. When the service connects, conn sets isBind and keeps the service taken from its
 * MyBinder. The cancel callback pauses through that service and unbinds. isBind is the shared flag
 * that stops unbindService from running twice, and the owner must call onDestroy to release a
 * binding that is still open.
 */
package com.sp.provider.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.utils.MMKVUtil
import com.sp.provider.adapter.DownloadTaskListAdapter
import com.sp.provider.bean.TaskBean
import com.sp.provider.databinding.ActivityDownLoadManagerBinding
import com.sp.provider.download.DownloadIntentService
import com.velnonix.downloaddemo.DownloadTaskManager
import java.lang.reflect.Type

class DownLoadManagerPresenter(activity: AppCompatActivity?, viewModel: BaseViewModel<*>?, dataBinding: ActivityDownLoadManagerBinding?) :
        BasePresenter<BaseViewModel<*>, ActivityDownLoadManagerBinding>(activity, viewModel, dataBinding), View.OnClickListener {
    /**
     * This block runs before the property initializers below it. The callbacks built in initData
     * read conn and isBind only later, when list items are clicked, and by then those fields are
     * set.
     */
    init { DownloadTaskManager.initManager(mActivity)
       initData() }
    /**
     * This is assigned only when the stored map parses to at least one entry. Reading it after an
     * empty or missing record throws UninitializedPropertyAccessException.
     */
    private lateinit var taskSet: HashMap<String, TaskBean>

    private var service: DownloadIntentService? = null
    /**
     * 是否与Service建立连接,如果建立了连接,就会解绑服务
     */
    private var isBind = false

    fun initData(){

        val tasks = MMKVUtil.decodeString("key_download_task")
        // The TypeToken keeps the generic HashMap<String, TaskBean> type, so Gson builds TaskBean
        // values instead of plain maps.
        val type: Type = object : TypeToken<HashMap<String, TaskBean>?>() {}.type
        if (!TextUtils.isEmpty(tasks)) {
            val allTasks: HashMap<String, TaskBean> = GsonUtils.fromJson(tasks, type)
            if (allTasks != null && allTasks.size > 0) {
                taskSet = allTasks
                val list = mutableListOf<TaskBean>()
                // Only the values go to the adapter, in the map's iteration order; the keys are
                // dropped.
                taskSet.forEach { (s, taskBean) ->
                    list.add(taskBean)
                }

                mDataBinding!!.rvDownloadTaskList.run {
                    layoutManager = LinearLayoutManager(mActivity)
                    adapter = DownloadTaskListAdapter(list, object : DownloadTaskListAdapter.IClickCallbacks {
                        override fun CancelCallback() {
                            // The task is paused first and then unbound. isBind is cleared either
                            // way, so a later onDestroy does not unbind a second time.
                            service?.onTaskPause()
                            if (isBind) {
                                mActivity.unbindService(conn)
                            }
                            isBind = false
                        }
                        override fun onBind() {
                            val intent = Intent(mActivity, DownloadIntentService::class.java)
                            intent.putExtra("from", "ActivityA")
                            Log.i("dltask", "----------------------------------------------------------------------")
                            Log.i("dltask", "ActivityA 执行 bindService")
                            //bindService第二个参数是一个ServiceConnection对象
                            //第三个参数是一个标志位；这里传入的是Context.BIND_AUTO_CREATE,表示在活动和服务进行绑定后自动创建服务。这会使得DownloadIntentService中的onCreate方法得到执行
                            mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE)
                        }
                    })
                }
            } else {
                showEmpty()
            }
        } else {
            showEmpty()
        }
    }


    private var conn = object : ServiceConnection {
        /**
         * 服务与活动成功绑定的时候回调
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // isBind is set here rather than when bindService is called, so it is true only once
            // the service is actually connected.
            isBind = true
            //DownloadIntentService  <->  Activity 是一個绑定原理，即访问服务转移至活动身上，
            // 执行Presenter间接执行Service的方法。
            this@DownLoadManagerPresenter.service = (service as DownloadIntentService.MyBinder).service
            Log.i("dltask", "ActivityA - onServiceConnected")
        }

        /**
         * 服务的创建进程崩溃或保被杀掉的时候被执行
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            isBind = false
            Log.i("dltask", "ActivityA - onServiceDisconnected")
        }
    }

    fun onDestroy(){
        if (service != null && conn != null && isBind) {
            mActivity.unbindService(conn)
            isBind = false
        }
    }

    private fun showEmpty() {

    }
}
