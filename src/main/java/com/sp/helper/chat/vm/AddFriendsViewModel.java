package com.sp.helper.chat.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class AddFriendsViewModel extends BaseViewModel<BaseData> {
}
