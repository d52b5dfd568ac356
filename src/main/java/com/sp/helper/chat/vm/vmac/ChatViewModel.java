/*
 * An empty view model whose live data carries BaseData values.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class ChatViewModel extends BaseViewModel<BaseData> {
}
