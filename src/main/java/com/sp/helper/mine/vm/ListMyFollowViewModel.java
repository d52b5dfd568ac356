package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * 关注
 */
public class ListMyFollowViewModel extends BaseViewModel<BaseData> {

}
