// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth): a provider that
// always hands out the one set of credentials it was given.
package com.tencent.qcloud.core.auth;

public class StaticCredentialProvider implements QCloudCredentialProvider {

    private final SessionQCloudCredentials credentials;

    public StaticCredentialProvider(SessionQCloudCredentials credentials) {
        this.credentials = credentials;
    }
}
