// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth): hands out the one
// set of credentials it was given (kept as given; nothing is signed here).
package com.tencent.qcloud.core.auth;

public class StaticCredentialProvider implements QCloudCredentialProvider {

    private final SessionQCloudCredentials credentials;

    public StaticCredentialProvider(SessionQCloudCredentials credentials) {
        this.credentials = credentials;
    }
}
