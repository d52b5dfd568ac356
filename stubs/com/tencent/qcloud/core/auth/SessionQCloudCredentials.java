// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth): temporary keys
// with their session token and the span (Unix seconds) they are valid for, kept as given (the
// backend stand-in asks for no signature).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {

    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long beginTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }
}
