/*
 * An empty view model whose live data carries SearchData values.
 */
package com.sp.helper.chat.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.provider.livedata.SearchData;

public class ChooseFriendViewModel extends BaseViewModel<SearchData> {
}
