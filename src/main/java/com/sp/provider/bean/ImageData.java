/*
 * Holds a value of any type together with an error message; both are set through the constructor
 * and can be replaced later, and nothing checks which of the two is present.
 */
package com.sp.provider.bean;

public class ImageData<T> {
    private T mData;  //数据
    private String mErrorMsg;  //错误信息
    public ImageData(T data, String errorMsg) {
        mData = data;
        mErrorMsg = errorMsg;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }
}
