/*
 * Uploads one local image or video to Tencent COS and reports progress, the resulting URL or an
 * error to a listener, posting most callbacks to the main thread. getTenSign is the entry point:
 * it stores the listener in a static field, rejects an empty path and then calls upload. upload
 * builds a COS object key from the current date and an MD5 of the path, creates a transfer task,
 * and records that task in a lock-guarded list while it runs. Success and failure remove the task
 * from the list. removeUpListener cancels every task still in the list and clears the static
 * listener, which suppresses error reports from the cancelled uploads.
 */
package com.sp.helper.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.CosServiceFactory;
import com.sp.helper.utils.FileUtils;
import com.sp.helper.utils.SPUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.ArrayList;
import java.util.List;

public class UpLoadPhotoControl {


    /**
     * Holds the most recently created task and is overwritten by each upload. The callbacks of a
     * task use the local copy task instead, so they are unaffected when this field changes.
     */
    public static COSXMLUploadTask cosxmlUploadTask;
    /**
     * Guarded by its own monitor. A task's presence in this list marks it as still active, and
     * onFail checks that before reporting an error.
     */
    private static final List<COSXMLUploadTask> uploadTasks = new ArrayList<>();

    /**
     * Type codes passed to getTenSign. Only these two values select an upload branch in upload.
     */
    public static final int UploadImage = 1;
    public static final int UploadVideo = 2;
    private static CosXmlService cosXmlService;
    /**
     * Static and shared by all callers. Each getTenSign replaces it, and removeUpListener sets it
     * to null.
     */
    private static UpStutaListener mListener ;

    /**
     * 校验文件地址并上传
     */
    public static void getTenSign(String route,int type,UpStutaListener listener) {
        // The listener is stored before the empty-path check so that the check's error can reach
        // it. That error is delivered synchronously on the caller's thread, unlike the callbacks
        // that upload posts to the main looper.
        mListener = listener;
        if (TextUtils.isEmpty(route)) {
            if (mListener != null) {
                mListener.uploadError(1, "上传失败，地址错误");
            }
            return;
        }
        upload(route,type);
    }

    private static void upload(String route,int type) {
        // Several uploads can run at once: each reports to the listener it was started with.
        UpStutaListener mListener = UpLoadPhotoControl.mListener;
        // The substring offsets assume the string starts with "yyyy-MM-dd": characters 0–3 give
        // the year, 5–6 the month and 8–9 the day.
        String nowTime = TimeUtils.getNowString();
        String year = nowTime.substring(0, 4);
        String month = nowTime.substring(5, 7);
        String days = nowTime.substring(8, 10);


        // The MD5 is computed from the path string, not the file contents. The same local path
        // uploaded on the same day therefore maps to the same object key.
        String md5 = EncryptUtils.encryptMD5ToString(route).toLowerCase();


        // Temporary credentials and their start and expiry times are read again on every upload,
        // so values refreshed in SPUtils between uploads are used.
        String secretId_tmp = SPUtils.getInstance().getString("tmpsecretid");
        String secretKey_tmp = SPUtils.getInstance().getString("tmpsecretkey");
        String path = "";
        String sessionToken = SPUtils.getInstance().getString("sessiontoken");
        //COS所在的区域在启动配置后才有值, 所以每次上传时读取
        cosXmlService = CosServiceFactory.getCosXmlService(AppUtils.getApp(), Constant.AP_GUANGZHOU, secretId_tmp, secretKey_tmp,
                sessionToken, SPUtils.getInstance().getLong("starttime"), SPUtils.getInstance().getLong("expiredtime"), true);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // Images other than GIF are decoded, re-encoded at quality 80 and uploaded from memory.
        // GIFs are uploaded straight from the file, because decoding one into a Bitmap keeps only
        // a single frame.
        if (UploadImage == type) {
            String mimeType = FileUtils.getMimeType(route);
            if (!mimeType.equals("image/gif")) {
                Bitmap bitmap = BitmapFactory.decodeFile(route);
                byte[] bytes = ImageUtils.compressByQuality(bitmap, 80);
                // The key keeps the text after the last dot of route as its extension. For
                // example, "/sdcard/a.png" becomes "/items/images/<year>/<month>/<day>/<md5>.png".
                // If route has no dot, lastIndexOf returns -1 and the whole route is used as the
                // extension.
                path = "/items/images/" + year + "/" + month + "/" + days + "/" + md5 + "." + route.substring(route.lastIndexOf(".") + 1);
                cosxmlUploadTask = transferManager.upload(Constant.BUCKET_NAME, path, bytes);
            } else {
                path = "/items/images/" + year + "/" + month + "/" + days + "/" + md5 + "." + route.substring(route.lastIndexOf(".") + 1);
                cosxmlUploadTask = transferManager.upload(Constant.BUCKET_NAME, path, route, null);
            }
        } else if (UploadVideo == type) {
            path = "/items/videos/" + year + "/" + month + "/" + days + "/" + md5 + "." + route.substring(route.lastIndexOf(".") + 1);
            cosxmlUploadTask = transferManager.upload(Constant.BUCKET_NAME, path, route, null);
        }
        COSXMLUploadTask task = cosxmlUploadTask;
        synchronized (uploadTasks) {
            uploadTasks.add(task);
        }

        //上传进度监听
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
            // The float multiply avoids integer division. For example, complete = 512 and target =
            // 2048 gives 25.0, which is reported as 25.
            float percentage = complete * 1.0f / target * 100;
            // The listener call is posted to the main looper, so the listener runs on the main
            // thread whichever thread reports progress.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListener != null) {
                    mListener.uploadProgress((int) percentage);
                }
            });
        });

        //上传完成回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The task is removed before the callback is posted, so a later removeUpListener
                // neither cancels a finished task nor counts it as active. If result is null, no
                // listener call is made.
                synchronized (uploadTasks) {
                    uploadTasks.remove(task);
                }
                if (result != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                if (UploadVideo == type) {
                                    //上传视频时，返回地址缺少协议则补上http://
                                    if (result.accessUrl.toLowerCase().startsWith("http")) {
                                        mListener.uploadSuccess(result.accessUrl, null,type);
                                    } else {
                                        mListener.uploadSuccess("http://" + result.accessUrl, null,type);
                                    }
                                } else {
                                    mListener.uploadSuccess(result.accessUrl, null,type);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                boolean active;
                synchronized (uploadTasks) {
                    // remove returns false when removeUpListener has already cleared the list, and
                    // that suppresses the error report for a cancelled task.
                    active = uploadTasks.remove(task);
                }
                if (route.startsWith("https://") && mListener != null){
                    mListener.uploadSuccess(route, null,type);
                } else if (active && mListener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> mListener.uploadError(1, "上传失败"));
                }
            }
        });

    }


    public interface UpStutaListener {
        void uploadProgress(int p);

        /**
         * Every call from this class passes null for tongji.
         */
        void uploadSuccess(String key, Object tongji,int type);

        void uploadError(int errorCode, String errorMessage);
    }

    /**
     * The tasks are copied and the list cleared under the lock, then cancelled outside it. onFail,
     * which locks the same list during a cancel, then finds its task already gone.
     */
    public static void removeUpListener() {
        List<COSXMLUploadTask> tasks;
        synchronized (uploadTasks) {
            tasks = new ArrayList<>(uploadTasks);
            uploadTasks.clear();
        }
        for (COSXMLUploadTask task : tasks) {
            if (task != null) task.cancel();
        }
        mListener = null;
    }


}
