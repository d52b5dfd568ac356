/*
 * Hooks the host implements, one for the mention page and one for the topic page.
 */
package com.sp.provider.view.richtext.listener;

public interface OnEditTextUtilJumpListener {
    /**
     * 跳转至@页面后，添加@字符串
     */
    void notifyAt();

    /**
     * 跳转到话题页面后，添加##字符
     */
    void notifyTopic();
}
