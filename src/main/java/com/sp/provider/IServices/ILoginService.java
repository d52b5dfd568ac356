/*
 * Login contract exposed as an ARouter IProvider, so callers look it up through the router. The
 * password login, registration and phone login calls return nothing; a MutableLiveData of
 * LoginBean is offered separately for observers.
 */
package com.sp.provider.IServices;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sp.provider.bean.LoginBean;

public interface ILoginService extends IProvider {

    void login(String phone, String paw);

    void register(String phone, String account, String paw);

    void phoneLogin(String phone);

    MutableLiveData<LoginBean> getMyLiveData();
}
