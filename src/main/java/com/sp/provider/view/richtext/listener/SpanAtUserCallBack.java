/*
 * Receives the clicked view together with the user model of the tapped mention span.
 */
package com.sp.provider.view.richtext.listener;

import android.view.View;

import com.sp.provider.view.richtext.model.UserModel;

/**
 * 描述 : 点击@内容回掉
 */
public interface SpanAtUserCallBack {

    void onClick(View v, UserModel userModel);

}
