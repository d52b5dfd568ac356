/*
 * Adapts UpLoadPhotoControl to UploadCallback for a list of images or a single image. The list
 * form of uploadImgs starts one upload per path in order and writes each returned URL into the
 * slot for that path's index. It calls onSuccess(List) once the number of URLs equals the image
 * count minus the failures counted so far. Each failure increments the static err counter and
 * calls onError at once. err is reset at the start of each list upload and is shared by any
 * overlapping calls. putImgs routes each path through an io-thread observable whose body only logs
 * it, and collects delivered values on the main thread.
 */
package com.sp.helper.upload;

import com.sp.helper.utils.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UploadListImageControl {


    /**
     * The single-URL onSuccess is used by the one-image uploadImgs. The list overload is used by
     * the list form of uploadImgs and by putImgs.
     */
    public interface UploadCallback {
        void onSuccess(String url);
        void onError(String msg);
        void onSuccess(List<String> url);
    }

    public static void putImgs(List<String> images, UploadCallback callback){
        // Values are added on the main thread, and onSuccess fires when the collected count
        // reaches images.size(). The try/catch only sees exceptions thrown while the chain is
        // assembled and subscribed, not those raised later on other threads.
        ArrayList<String> resultImagePath = new ArrayList<>();
        try{
            Observable.fromIterable(images)
                    .concatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String path) throws Exception{

                            return Observable.create(new ObservableOnSubscribe<String>() {

                                @Override
                                public void subscribe(ObservableEmitter<String> emitter)
                                        throws Exception {
                                    L.e("spbox", path);

                                }
                            }).subscribeOn(Schedulers.io());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception{
                            resultImagePath.add(s);
                            if(resultImagePath.size() == images.size()){
                                callback.onSuccess(resultImagePath);
                            }
                        }
                    });
        }catch(Exception e){
            callback.onError(e.getMessage());
        }

    }
    /**
     * Static failure count, read by every success callback of the current list upload.
     */
    private static int err;
    public static void uploadImgs(List<String> images, UploadCallback callback) {
        List<String> list = new ArrayList<>();
        // Each URL keeps its photo's place, whatever order the uploads finish in.
        String[] urls = new String[images.size()];
        err = 0;
        try {
            Observable.fromIterable(images)
                    .concatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String path) throws Exception {
                            // Observable.just emits synchronously, so onNext runs for each path in
                            // order on the calling thread. Each upload is started without waiting
                            // for earlier ones to finish.
                            return Observable.just(path);
                        }
                    })
                    .subscribe(new Observer<String>() {
                        // Per-subscription counter that gives each emitted path an index from 0 to
                        // n-1 in emission order.
                        private int next;

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            L.d("spbox", "onNext: " + s);
                            int place = next++;
                            UpLoadPhotoControl.getTenSign(s, UpLoadPhotoControl.UploadImage, new UpLoadPhotoControl.UpStutaListener() {
                                @Override
                                public void uploadProgress(int p) {

                                }

                                @Override
                                public void uploadSuccess(String key, Object tongji, int type) {
                                    L.d("spbox key=====" + key);
                                    // The list is rebuilt in index order after every success.
                                    // Trace with 3 images where slot 1 fails: if the failure comes
                                    // first, err becomes 1, and the second success makes 2 == 3 -
                                    // 1, so onSuccess([u0, u2]) fires. If the failure comes last,
                                    // after both successes, onSuccess is never called and only
                                    // onError runs.
                                    urls[place] = key;
                                    list.clear();
                                    for (String url : urls) if (url != null) list.add(url);
                                    // Both branches apply the same completion check; only the log
                                    // text differs for lists of fewer than 9 images.
                                    if (images.size() < 9) {
                                        L.d("key=====images.size()= " + images.size());
                                        if (list.size() == images.size() - err) {
                                            L.d("key=====" + list.size() + "==" + images.size() + "-" + err);
                                            callback.onSuccess(list);
                                        } else {
                                            L.d("spbox", "  callback.err111");
                                        }
                                    } else  {
                                        L.d("key=====else==images.size()= " + images.size());
                                        if (list.size() == images.size()  - err) {
                                            L.d("key=====" + list.size() + "==" + images.size() + "-" + err);
                                            callback.onSuccess(list);
                                        } else {
                                            L.d("spbox", "  callback.err22");
                                        }

                                    }
                                }

                                @Override
                                public void uploadError(int errorCode, String errorMessage) {
                                    // err is raised before onError, so any later success in the
                                    // same batch compares against the reduced target.
                                    err++;
                                    L.d("key=====uploadError" + errorMessage);
                                    callback.onError(errorMessage);
                                }
                            });

                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d("key=====onError");

                        }

                        @Override
                        public void onComplete() {
                            L.d("spbox", "onComplete");
                        }
                    });

        } catch (Exception e) {

            callback.onError(e.getMessage());
        }

    }

    public static void uploadImgs(String img, final UploadCallback callback) {
        // Single-image variant: progress is ignored, the URL goes to onSuccess(String) and the
        // failure message goes to onError.
        UpLoadPhotoControl.getTenSign(img, UpLoadPhotoControl.UploadImage, new UpLoadPhotoControl.UpStutaListener() {
            @Override
            public void uploadProgress(int p) {

            }

            @Override
            public void uploadSuccess(String key, Object tongji,int type) {
                callback.onSuccess(key);
                L.e("spbox","上传成功"+key);
            }

            @Override
            public void uploadError(int errorCode, String errorMessage) {
                callback.onError(errorMessage);
            }
        });

    }

}
