package com.sp.helper.mine.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * Reply type of PersonalDetailsViewModel; the profile page reads its data from MeBean.
 */
public class PersonDetailsBean extends BaseData {
}
