package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * 粉丝
 */
public class ListMyFansViewModel extends BaseViewModel<BaseData> {

}
