// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth): fixed keys valid
// for a number of seconds, kept as given (nothing is signed here).
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }
}
