/*
 * View model with no members of its own; everything comes from BaseViewModel over BaseData.
 */
package com.sp.provider.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class ButtonMenuViewModel extends BaseViewModel<BaseData> {

    
}
