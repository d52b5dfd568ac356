package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * 转发
 */
public class ListForwardViewModel extends BaseViewModel<BaseData> {
}
