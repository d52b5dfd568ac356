/*
 * Runs the login module's network calls through ApiLogin, publishes their results as LiveData and
 * implements ILoginService. Password login and registration store the Base64 password and mark the
 * last login model as model_pass, while phone login stores model_phone and the authorization id as
 * sy_token. LoginActivity and FragmentLatelyLoginPresenter read these keys to decide on and replay
 * a quick login. Logins post to the inherited LiveData, registration and session id to their own
 * streams.
 */
package com.sp.helper.login.ui.loginregis.vm;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.login.ui.loginregis.http.ApiLogin;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.IServices.ILoginService;
import com.sp.provider.bean.LoginBean;

import retrofit2.HttpException;

public class LoginViewModel extends BaseViewModel<LoginBean> implements ILoginService {
    /**
     * Receives registration results only, so observers of the login LiveData never see them.
     */
    private MutableLiveData<LoginBean> mRegisLiveData = new MutableLiveData<>();
    /**
     * Filled by getSessionId; FragmentLatelyLoginPresenter observes it and forwards the bean over
     * RxBus.
     */
    private MutableLiveData<LoginBean> mSessionLiveData = new MutableLiveData<>();

    public MutableLiveData<LoginBean> getRegisLiveData() {
        return mRegisLiveData;
    }

    @Override
    public void register(String account, String password,String code) {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .register(account, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginBean -> {
                    // Stored as Base64 of the UTF-8 bytes with NO_WRAP, the form
                    // FragmentLatelyLoginPresenter.passwordLogin decodes back for a later quick
                    // login.
                    SPUtils.getInstance().put("user_password",
                            Base64.encodeToString(password.getBytes("utf-8"), Base64.NO_WRAP));
                    SPUtils.getInstance().put("later_login_model", "model_pass");
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    // These callbacks call setValue, which LiveData allows only on the main
                    // thread, so they depend on applySchedulers delivering results there.
                    getRegisLiveData().setValue(loginBean);
                }, throwable -> {
                    getSharedData().setValue(new SharedData(getTips(throwable), SharedType.ERROR));
                });
    }


    @Override
    public void login(String user_name, String password) {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .login(user_name, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginBean -> {
                    SPUtils.getInstance().put("user_password",
                            Base64.encodeToString(password.getBytes("utf-8"), Base64.NO_WRAP));
                    SPUtils.getInstance().put("later_login_model", "model_pass");
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    L.d("请求成功");
                    // Wakes FragmentLatelyLoginPresenter's observer, which saves the returned
                    // profile and hides loading.
                    getLiveData().setValue(loginBean);
                }, throwable -> {
                    sendError(throwable);
                });
    }

    @Override
    public void phoneLogin(String mAuthUserId) {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .phoneLogin(mAuthUserId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginBean -> {
                    L.d("请求成功");
                    // model_phone makes LoginActivity skip its quick-login redirect on the next
                    // start.
                    SPUtils.getInstance().put("later_login_model", "model_phone");
                    SPUtils.getInstance().put("sy_token",mAuthUserId);
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    getLiveData().setValue(loginBean);
                }, throwable -> {
                    // HTTP errors show the server tip as plain SharedData; any other failure, such
                    // as a network error, goes to sendError.
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    } else {
                        sendError(throwable);
                    }
                });
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public MutableLiveData<LoginBean> getMyLiveData() {
        // Returns the same inherited LiveData that login and phoneLogin post to.
        return super.getLiveData();
    }

    public void getSessionId() {
        RetrofitManager.getInstance().create(ApiLogin.class)
                .getSessionId()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(sessionIdBean -> {
                    L.d("请求成功");
                    getSessionIdLivedata().setValue(sessionIdBean);
                }, throwable -> {
                    sendError(throwable);
                });
    }

    public MutableLiveData<LoginBean> getSessionIdLivedata() {
        return mSessionLiveData;
    }

}
