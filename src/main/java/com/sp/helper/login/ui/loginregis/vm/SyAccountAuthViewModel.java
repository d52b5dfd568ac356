/*
 * View model over BaseData whose only state is a public Activity field, null until a caller
 * assigns it.
 */
package com.sp.helper.login.ui.loginregis.vm;

import android.app.Activity;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class SyAccountAuthViewModel extends BaseViewModel<BaseData> {
    public Activity mActivity = null;

}
