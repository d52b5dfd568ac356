/*
 * Builds one shared Retrofit instance on one OkHttpClient and hands out service proxies from it.
 * Each call passes through three application interceptors in the order they are added: the header
 * interceptor stamps the stored access token and device details, TokenInterceptor retries a 401
 * once with a refreshed token, and a logging interceptor that logs nothing. Responses are cached
 * on disk, and the base URL comes from the "sp.api.host" system property, with a built-in default.
 * setBastUrl can later replace the base URL in place through reflection.
 */
package com.sp.helper.http;

import android.provider.Settings;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.BaseApplication;
import com.sp.helper.common.R;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:网络框架
 */
public class RetrofitManager {

    private static final String REQUEST_PATH = "https://service-a.example/";//正式地址
    private static final int DEFAULT_CONNECT_TIME = 10;//请求时间
    private static final int DEFAULT_READ_TIME = 30;//读取时间
    private static final int DEFAULT_WRITE_TIME = 30;//写时间
    private final OkHttpClient okHttpClient;
    private Retrofit retrofit;

    //动态修改url
    private String newBaseUrl = REQUEST_PATH;

    private String getBaseTestUrl() {
        return "https://service-a.example/";
    }

    /**
     * Runs once, from SingletonHolder. The interCeptor field is already set here because Java runs
     * instance field initializers before the constructor body, even though the field is declared
     * further down.
     */
    private RetrofitManager() {
        //设置缓存
        File cacheDirectory = new File(AppUtils.getApp().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap for the "responses" folder under the
        // app cache directory.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but has it log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //配置okhttp
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interCeptor)
                .cache(cache)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(false)//关闭okHttp内部重试
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS)
                .build();

        // Every service path resolves against this base URL, and RxJava2CallAdapterFactory lets
        // service methods return RxJava 2 types.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("sp.api.host", "https://service-b.example/"))
                .addConverterFactory(GsonConverterFactory.create())//Gson转换解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        L.d("" + "https://service-b.example/");

    }

    //拦截器
    private Interceptor interCeptor = new Interceptor() {
        // The stored token is read again on every request, so a token saved by TokenInterceptor is
        // used from the next request on. Being offline only shows a toast; the request is still
        // sent.
        @Override
        public Response intercept(Chain chain) throws IOException {
            String access_token = SPUtils.getInstance().getString(  "access_token");
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(AppUtils.getApp().getText(R.string.network_error));
            }
            // User-Agent is removed before it is added, so only the WebView default is left.
            // header() replaces any Connection value instead of adding a second one.
            return chain.proceed(chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer "+access_token)
                    .addHeader("X-Device-ID", ""+getImei())
                    .addHeader("X-System-Type", "1")
                    .addHeader("X-Device-Model", getDeviceMesg())
                    .addHeader("X-App-Version", AppUtils.getVersionName())
                    .addHeader("X-Device-Network", getNetType())
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(AppUtils.getApp()))
                    .header("Connection", "close")//关闭keep-alive
                    .build());
        }
    };

    /**
     * 动态修改 baseUrl
     */
    public void setBastUrl(String newBaseUrl) {
        // Keeps the string, then writes the parsed HttpUrl into Retrofit's private baseUrl field,
        // since Retrofit has no setter for it.
        this.newBaseUrl = newBaseUrl;
        //1.对baseUrl进行动态替换
        try {
            Field baseUrl = Retrofit.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            HttpUrl newHttpUrl = HttpUrl.parse(this.newBaseUrl);
            baseUrl.set(retrofit, newHttpUrl);
            //2.已缓存的ServiceMethod中的baseUrl也一并替换
            Field serviceMethodCache = Retrofit.class.getDeclaredField("serviceMethodCache");
            serviceMethodCache.setAccessible(true);
            // Service methods that are already cached hold their own copy of the base URL, so the
            // baseUrl field of each cached entry is overwritten as well.
            Map<Method, Object> methodObjectMap = (Map<Method, Object>) serviceMethodCache.get(retrofit);
            if (methodObjectMap != null && methodObjectMap.size() > 0) {
                for (Map.Entry<Method, Object> entry : methodObjectMap.entrySet()) {
                    Object serviceMethod = entry.getValue();
                    Field baseUrlFiled = serviceMethod.getClass().getDeclaredField("baseUrl");
                    baseUrlFiled.setAccessible(true);
                    baseUrlFiled.set(entry.getValue(), HttpUrl.parse(this.newBaseUrl));//把ServiceMethod中所有变量  修改掉
                }
            }
        } catch (Exception e) {
            // Any failure, such as a field name that does not exist, is printed and swallowed.
            // Fields set before the failure keep their new value.
            e.printStackTrace();
        }
    }

    /**
     * SingletonHolder is initialized only on the first call, so the manager is built lazily and
     * only once.
     */
    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);

    }

    public static String getDeviceMesg() {
        return "" + DeviceUtils.getModel();
    }

    public static String getNetType() {
        // Any enum constant not listed falls through to the empty string at the end.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_3G:
                return "3G";
            case NETWORK_4G:
                return "4G";
            case NETWORK_NO:
                return "NO";
            case NETWORK_2G:
                return "2G";
            case NETWORK_UNKNOWN:
                return "UNKNOWN";
            case NETWORK_ETHERNET:
                return "ETHERNET";
        }
        return "";
    }

    /**
     * Tries the IMEI first, then BaseApplication.OAID, then ANDROID_ID, and moves on only while
     * the value is empty. If a step throws, the exception is logged and the value reached so far
     * is returned, starting from "".
     */
    public static String getImei() {
        String imei="";
        try {
            imei = PhoneUtils.getIMEI();
            if (imei.isEmpty()){
                imei = BaseApplication.OAID;
            }
            if (imei.isEmpty()){
                imei = Settings.System.getString(AppUtils.getApp().getContentResolver(), Settings.System.ANDROID_ID);
            }
        }catch (Exception e){
            L.d("imet=="+imei);
            L.e("imet=="+e.getMessage());
        }
        return imei;
    }
}
