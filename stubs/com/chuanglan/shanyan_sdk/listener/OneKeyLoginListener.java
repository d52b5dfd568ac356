// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a carrier sign-in
// service that no registry serves: the answer to the sign-in itself; 1000 carries a JSON result
// with the token.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
