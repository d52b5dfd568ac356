// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a carrier sign-in
// service that no registry serves: the answer to the number prefetch.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
