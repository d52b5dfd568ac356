package com.sp.helper.chat.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class ListLikeMeViewModel extends BaseViewModel<BaseData> {
}
