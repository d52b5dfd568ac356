/*
 * Declares a view model with no behaviour beyond its BaseViewModel parent.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class AccountSecurityViewModel extends BaseViewModel<BaseData> {
}
