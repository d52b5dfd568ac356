/*
 * Adds no members of its own to BaseViewModel for this screen.
 */
package com.sp.helper.circle.vm.vmac;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class QRCodeViewModel extends BaseViewModel<BaseData> {

}
