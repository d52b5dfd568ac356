package com.sp.helper.chat.vm.vmac

import com.sp.helper.base.mvvm.BaseData
import com.sp.helper.base.mvvm.BaseViewModel

/**
 * 系统消息
 */
class SystemMsgViewModel : BaseViewModel<BaseData>() {
}
