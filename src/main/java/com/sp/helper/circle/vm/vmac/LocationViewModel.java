/*
 * Holds only a public Activity reference, which callers set, on top of BaseViewModel.
 */
package com.sp.helper.circle.vm.vmac;

import android.app.Activity;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class LocationViewModel extends BaseViewModel<BaseData> {

    public Activity mActivity = null;
}
