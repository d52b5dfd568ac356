// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), an object-storage client that no
// registry serves: one request, naming the bucket and the object's path in it.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
