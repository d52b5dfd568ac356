/*
 * ARouter provider contract offering one hook to initialize an SDK.
 */
package com.sp.helper.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IReInit extends IProvider {
    void initSdk();
}
