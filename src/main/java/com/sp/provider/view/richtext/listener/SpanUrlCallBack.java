/*
 * Two click paths: one passes a link's text, the other a phone number.
 */
package com.sp.provider.view.richtext.listener;

import android.view.View;

/**
 * 描述 :url点击回调
 */
public interface SpanUrlCallBack {

    void url(View v, String url);
    void phone(View v, String phoneNum);

}
