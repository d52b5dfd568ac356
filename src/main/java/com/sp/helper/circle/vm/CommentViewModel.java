/*
 * A BaseViewModel over BaseData that declares no members of its own.
 */
package com.sp.helper.circle.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

public class CommentViewModel extends BaseViewModel<BaseData> {


}
