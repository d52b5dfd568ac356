/*
 * Declares a view model typed to PersonDetailsBean with no added behaviour.
 */
package com.sp.helper.mine.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.mine.bean.PersonDetailsBean;

public class PersonalDetailsViewModel extends BaseViewModel<PersonDetailsBean> {
}
