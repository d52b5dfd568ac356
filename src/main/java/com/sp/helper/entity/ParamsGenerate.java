/*
 * Builds the encrypted parameter string for an HTTP request. The constructor fills a JSON object
 * with device and build fields, and callers can add more through the put overloads. getHttpParams
 * then nests those fields under the request URI and encrypts the result with AES. It also stores
 * the IV it used, so getPrefixURL must be called after it on the same instance for the URL to
 * carry the matching IV.
 */
package com.sp.helper.entity;

import android.content.Context;

import com.sp.helper.utils.AESEncryptor;
import com.sp.helper.utils.Constant;
import com.sp.helper.utils.DeviceManager;
import com.sp.helper.utils.DevicesUtil;
import com.sp.helper.utils.XMD5;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsGenerate {

    private static final String PREFIX = "1";
    /**
     * Empty until getHttpParams runs, so calling getPrefixURL first appends only PREFIX.
     */
    private String iv = "";
    private JSONObject data;

    public ParamsGenerate(Context context) {
        // Defaults to POST, so the "json" flag is included.
        initParamsGenerate(context, true);
    }

    public ParamsGenerate(Context context, boolean isPost) {
        initParamsGenerate(context, isPost);
    }

    public void initParamsGenerate(Context context, boolean isPost){
        data = new JSONObject();
        // Each put catches its own JSONException, so this catch only sees failures from the device
        // lookups, and one failing lookup skips all later fields.
        try {
            /**
             * 基础参数
             */

            if (isPost) {
                put("json", "1");
            }
            put("sdk_ver", Constant.sdk_version);
            put("platform", "3");
            put("game_id", Constant.game_id);
            put("device_imei", DeviceManager.getInstance().getImei(context));
            put("channel", Constant.channel);
            put("device_model", DevicesUtil.getPhoneModel());
            put("device_os", "Android "+DevicesUtil.getSysVersion());
            put("device_isp", String.valueOf(DevicesUtil.getCarrierType(context)));
            put("app_pack", Constant.app_pack);
            put("device_cpuinfo", DevicesUtil.getCpuName());
            put("device_network", DevicesUtil.buildNetworkState(context));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成密文
     */
    public String getHttpParams(String requsetURI, int httpType){
        String params = "";
        try {
            JSONObject requestURI = new JSONObject();
            requestURI.put("uri", requsetURI);
            // The fields go under "_POST" for RequestType.POST and under "_GET" for any other
            // value.
            requestURI.put(httpType == RequestType.POST ? "_POST" : "_GET", data);

            String ts = String.valueOf(System.currentTimeMillis());
            // The first 16 characters of the MD5 of the current millisecond time give a fresh
            // 16-byte IV per call.
            iv = XMD5.getMD5(ts).substring(0, 16);
            params = AESEncryptor.encrypt(Constant.ENCRYPT_KEY, iv, requestURI.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the result stays empty, while iv may already have changed.
        return params;
    }

    public String getPrefixURL(String url){
        // For example, url "a/" yields "a/1" followed by the 16-character IV.
        return url+PREFIX+iv;
    }

    public void put(String key, String value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, int value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, boolean value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles, so such a key is left unset.
     */
    public void put(String key, double value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, long value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value removes the key from data.
     */
    public void put(String key, Object value){
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public class RequestType{
        public static final int GET = 0;
        public static final int POST = 1;

    }
}
