// Stand-in for the Tencent IM SDK's TIMCustomElem: a message element carrying app-defined bytes
// (here the JSON of a shared post or user card).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
