package com.sp.helper.mine.vm;

import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;

/**
 * 影集
 */
public class ListAlbumViewModel extends BaseViewModel<BaseData> {

}
