// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), an object-storage client that no
// registry serves: starts uploads, from bytes in memory or from a file, each as a COSXMLUploadTask.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;

public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] data) {
        return COSXMLUploadTask.start(bucket, cosPath, data, null);
    }

    /** uploadId resumes an earlier multipart upload; the stand-in always sends the whole file. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return COSXMLUploadTask.start(bucket, cosPath, null, new File(srcPath));
    }
}
