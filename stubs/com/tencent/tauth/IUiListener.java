// Stand-in for the QQ Connect SDK (com.tencent.tauth), a QQ sign-in service that no registry
// serves: the listener for sign-in and user-info answers.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
