package com.sp.helper.bean;

import com.sp.helper.base.mvvm.BaseData;

/**
 * A user found by nickname (GET /api/v1/users/nicknames/{nickname}); on a failed lookup the view
 * model hands on an empty one carrying the error code.
 */
public class UserDetailBean extends BaseData {

    private int errorcode;

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }
}
