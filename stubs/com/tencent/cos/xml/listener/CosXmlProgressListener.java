// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), an object-storage client that no
// registry serves: bytes sent so far out of the total.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {

    void onProgress(long complete, long target);
}
