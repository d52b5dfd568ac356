package com.sp.helper.utils;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.auth.StaticCredentialProvider;

/**
 * Builds the COS client for uploads from the temporary keys GET /api/v1/cos/get_token hands out.
 */
public class CosServiceFactory {

    /**
     * @param startTime   when the keys became valid, in Unix seconds
     * @param expiredTime when they stop being valid, in Unix seconds
     */
    public static CosXmlService getCosXmlService(Context context, String region, String secretId, String secretKey,
                                                 String sessionToken, long startTime, long expiredTime, boolean isHttps) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(isHttps)
                .builder();
        QCloudCredentialProvider credentialProvider = new StaticCredentialProvider(
                new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime));
        return new CosXmlService(context, serviceConfig, credentialProvider);
    }
}
