package com.sp.provider.compoments;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * View model of the profile action sheet; like the other popup models it adds nothing to
 * BaseViewModel.
 */
public class ShareMenuViewModel extends BaseViewModel<BaseData> {
}
