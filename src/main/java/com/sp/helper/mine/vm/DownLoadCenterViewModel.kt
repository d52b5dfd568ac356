/*
 * An empty view model typed on BaseData that adds nothing to BaseViewModel.
 */
package com.sp.helper.mine.vm

import com.sp.helper.base.mvvm.BaseData
import com.sp.helper.base.mvvm.BaseViewModel

class DownLoadCenterViewModel : BaseViewModel<BaseData>() {

}
