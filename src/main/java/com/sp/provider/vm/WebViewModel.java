/*
 * View model whose only addition is a public field holding an Activity reference.
 */
package com.sp.provider.vm;

import android.app.Activity;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class WebViewModel extends BaseViewModel<BaseData> {

    public Activity mActivity = null;
}
