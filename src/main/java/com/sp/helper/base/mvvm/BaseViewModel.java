/*
 * View model base that publishes a single item, a list and error messages through LiveData.
 * sendError turns a failure into text through getTips and posts it as an ERROR SharedData. getTips
 * reads the HTTP error body, prefers field errors for 422 and 429, blanks two token messages on
 * 401, and for 403 also broadcasts MSG_ERROR_403 on RxBus. Because setValue is used, these calls
 * must run on the main thread.
 */
package com.sp.helper.base.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.sp.helper.constant.Constant;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.POST;

public class BaseViewModel<B extends BaseData> extends ViewModel {


    private MutableLiveData<B> mLiveData = new MutableLiveData<>();
    public MutableLiveData<SharedData> mSharedData = new MutableLiveData<>();
    private MutableLiveData<List<B>> mListLiveData = new MutableLiveData<>();

    public MutableLiveData<B> getLiveData() {
        return mLiveData;
    }

    public MutableLiveData<List<B>> getListLiveData() {
        return mListLiveData;
    }

    public MutableLiveData<SharedData> getSharedData() {
        return mSharedData;
    }

    public void sendError(Throwable throwable) {
        // For 403 and for timeouts, getTips has already posted its own SharedData, so observers
        // receive two values in a row.
        SharedData sharedData = new SharedData(getTips(throwable), SharedType.ERROR);
        getSharedData().setValue(sharedData);
    }

    public String getTips(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            try {
                // The error body can be read only once. If it or the parsed ErrorBody is null, the
                // exception is caught below and the method falls through to return an empty
                // string.
                String json = response.errorBody().string();
                ErrorBody errorBody = GsonUtils.fromJson(json, ErrorBody.class);
                String result = errorBody.getMessage();

                // Each key's first non-empty message overwrites result, so the last key in map
                // iteration order wins: message 'Invalid' with errors {phone: [required]} yields
                // 'required'.
                if (response.code() == 422 || response.code() == 429) {
                    Map<String, List<String>> errors = errorBody.getErrors();
                    if (errors != null) {
                        for (String key : errors.keySet()) {
                            List<String> stringList = errors.get(key);
                            if (stringList != null && !stringList.isEmpty()) {

                                String content = stringList.get(0);
                                if (content != null && content.length() > 0) {
                                    result = content;
                                }

                            }
                        }
                    }
                }

                L.d("请求异常" + result);
                L.d("请求异常json" + json);

                // Both token messages on 401 are blanked, so no text is shown for them.
                if (response.code() == 401 && "Token not provided".equals(result)) {

                    result = "";
                }

                if (response.code() == 401 && "Token could not be parsed from the request.".equals(result)) {

                    result = "";
                }


                //被挤下线
                if (response.code() == 403) {

                    // Besides posting here, the RxBus event lets listeners outside this view model
                    // react to the 403.
                    mSharedData.setValue(new SharedData(result, SharedType.ERROR));
                    RxBus.get().send(new MsgEvent(Constant.MSG_ERROR_403, result));
                }

                return result;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached for non-HTTP errors and for HTTP errors whose body could not be parsed. Only
        // timeouts post a message; every other case returns an empty string.
        if (throwable instanceof SocketTimeoutException) {
            mSharedData.setValue(new SharedData("连接超时", SharedType.ERROR));
            return "";
        }
        return "";
    }

    /**
     * Parses the response string as JSON and stores its access_token in SPUtils. A missing key
     * throws inside the success callback, and a failed request posts a connection message.
     */
    private void refreshToken() {
        RetrofitManager.getInstance().create(IToken.class)
                .refreshToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(o -> {

                    JSONObject jsonObject = new JSONObject(o);

                    String token = jsonObject.getString("access_token");

                    SPUtils.getInstance().put("access_token", token);


                }, throwable -> {
                    mSharedData.setValue(new SharedData("请求超时,请检查网联设置", SharedType.ERROR));

                });
    }

    interface IToken {

        /**
         * The body comes back as a String and is parsed by hand in refreshToken.
         */
        @POST("/api/v1/auth/refresh")
        Observable<String> refreshToken();
    }

    /**
     * Shape of a JSON error body as read by Gson: a message plus a map from field name to its
     * messages.
     */
    public static class ErrorBody {

        private String message;
        private Map<String, List<String>> errors;


        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Map<String, List<String>> getErrors() {
            return errors;
        }

        public class ErrorsBean {

            private Map<String, List<String>> errorList;

            public Map<String, List<String>> getErrorList() {
                return errorList;
            }
        }

    }
}
