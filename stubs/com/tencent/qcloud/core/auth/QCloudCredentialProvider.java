// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth), which no registry
// serves: where a CosXmlService gets its keys. The stand-in uploads to the backend stand-in, which
// asks for no signature, so the keys are only kept.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
