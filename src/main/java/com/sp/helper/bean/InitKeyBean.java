package com.sp.helper.bean;

/**
 * The decrypted bootstrap config: the one-key login app id, the COS bucket and region, and the IM
 * app id that TUIKit.imSdkInit reads.
 */
public class InitKeyBean {
    public Cl253v2Bean cl253v2;
    public CosBean cos;
    public ImBean im;

    public static class Cl253v2Bean {
        public String app_id;
    }

    public static class CosBean {
        public String bucket;
        public String region;
    }

    public static class ImBean {
        public int sdk_app_id;
    }
}
