// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a carrier sign-in
// service that no registry serves: the answer to init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
