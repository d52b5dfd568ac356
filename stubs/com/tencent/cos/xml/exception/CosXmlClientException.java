// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), an object-storage client that no
// registry serves: a failure on this side (no host set, the connection failed).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
