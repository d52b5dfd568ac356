package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * 点赞
 */
public class ListPraiseViewModel extends BaseViewModel<BaseData> {

}
