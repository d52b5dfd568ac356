/*
 * Callback for a final value, a bare completion, or progress updates of type T.
 */
package com.sp.provider.view;

/**
 *  描述 回调的设置进度
 */
public interface CompletionHandler<T> {

    void complete(T value);
    void complete();

    void setProgressData(T progressData);
}
