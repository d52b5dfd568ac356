// Stand-in for the Tencent COS XML SDK's auth part (com.tencent.qcloud.core.auth), which no registry
// serves: temporary keys with their session token and validity (Unix seconds), kept as given. The
// stand-in signs nothing: the backend stand-in asks for no signature.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {

    private final String secretId;
    private final String secretKey;
    private final String sessionToken;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String sessionToken, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }
}
