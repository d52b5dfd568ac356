/*
 * Declares an empty view model over BaseData that adds nothing to BaseViewModel.
 */
package com.sp.helper.login.ui.loginregis.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class LatelyLoginViewModel extends BaseViewModel<BaseData> {

}
