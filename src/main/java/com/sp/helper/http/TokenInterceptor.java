/*
 * Retries a request once after a 401, using an access token refreshed through a separate Retrofit
 * client that does not go through this interceptor. The result is saved in SPUtils under
 * "access_token" and passed to LoginStatus. An empty result also sends MsgEvent(5) on RxBus.
 * TOKEN_LOCK lets one thread at a time run the refresh. Comparing the token a request was sent
 * with against the stored one lets requests that failed together share a single refresh.
 */
package com.sp.helper.http;

import android.text.TextUtils;

import com.sp.helper.utils.L;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 拦截器：用户请求接口时，token过期后重新获取
 */

public class TokenInterceptor implements Interceptor {

    private static final Object TOKEN_LOCK = new Object();

    /**
     * On a 401 with a stored token, the token is refreshed synchronously (unless another request
     * already replaced it) and the request is
     * retried once. Without a stored token, the 401 response is returned unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // sentToken is read before proceeding, so it can later be compared with the stored token,
        // which another thread may replace while this request is in flight.
        Request originalRequest = chain.request();
        //1、 调用原先的请求，获取服务端返回的Response
        String sentToken = SPUtils.getInstance().getString( "access_token");
        Response response = chain.proceed(originalRequest);
        //2、判断是否为401错误
        if (response.code() == 401) {
            //3、同步去获取新token
            synchronized (TOKEN_LOCK) {
            String oldToken = SPUtils.getInstance().getString( "access_token");
            L.d("sptoken----旧的token========="+(TextUtils.isEmpty(oldToken) ? "" : "***"));
            if (!TextUtils.isEmpty(oldToken)){
                // Example: requests A and B both go out with t1 and both get 401. A takes the
                // lock, refreshes to t2 and saves it. B then sees the stored t2, which differs
                // from its sent t1, and retries with t2 without calling the refresh endpoint
                // again.
                String newToken = TextUtils.equals(sentToken, oldToken) ? getNewToken(oldToken) : oldToken;
                L.d("sptoken---新的token========="+(TextUtils.isEmpty(newToken) ? "" : "***"));
                // An empty result is saved as it is, so later requests send an empty bearer value
                // until a new token is stored.
                if (TextUtils.isEmpty(newToken)) {
                    SPUtils.getInstance().put("access_token", newToken);
                    LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
                    RxBus.get().send(new MsgEvent(5));
                }else {
                    SPUtils.getInstance().put("access_token", newToken);
                    LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
                }
                //4、使用新的token，创建新的请求
                Request newRequest = chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "Bearer "+newToken)
                        .build();
                //5、重新请求
                response.close();
                // The 401 response is closed first so its body and connection are released.
                // Whatever this retry returns, including another 401, goes straight back to the
                // caller.
                return chain.proceed(newRequest);
            }
            }
        }
        return response;
    }

    /**
     * 获取新的token
     *
     * @return 新的token
     */
    private String getNewToken(String oldToken) {
        // This client has only a silent logging interceptor, so the refresh call neither re-enters
        // TokenInterceptor nor receives the header interceptor's headers. IToken supplies its own
        // headers.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient2 = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(false)//关闭OKHttp内部重试
                .build();

        //单独New一个，不经过TokenInterceptor
        Retrofit tokenRetrofit = new Retrofit.Builder()
                .client(okHttpClient2)
                .baseUrl(System.getProperty("sp.api.host", "https://service-b.example/"))
                .addConverterFactory(GsonConverterFactory.create())//Gson转换解析
                .build();

        IToken iToken = tokenRetrofit.create(IToken.class);

        Call<TokenBean> call = iToken.refreshToken("Bearer "+oldToken);
        try {
            retrofit2.Response<TokenBean> response = call.execute();
            TokenBean tokenBean = response.body();
            // A successful body yields its access_token, which is null if the JSON lacks that key.
            if (tokenBean != null) {
                String newToken = tokenBean.getAccess_token();
                return newToken;
            }else {
                // On an error status the body is parsed as JSON and its "message" is checked. Any
                // message other than "Token has expired" marks the login invalid and sends
                // MsgEvent(5) here, and "" is returned in both cases.
                ResponseBody errorBody = response.errorBody();
                String errorStr = errorBody.string();
                JSONObject jsonObject = new JSONObject(errorStr);
                String string = jsonObject.getString("message");
                L.d(string);
                if (!"Token has expired".equals(string)){
                    LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
                    RxBus.get().send(new MsgEvent(5));
                }
                return "";
            }
        } catch (IOException e) {
            // An I/O or JSON failure falls through to return oldToken, so the caller saves the
            // same token and retries with it.
            e.printStackTrace();
        }catch (JSONException e){
            e.printStackTrace();
        }
        //如果请求不成功  默认返回原来的oldToken
        return oldToken;
    }

    /**
     * The leading slash in the path makes Retrofit resolve it from the host root, ignoring any
     * path in the base URL.
     */
    interface IToken {
        @Headers( {
                "Accept: application/json",
                "X-System-Type: 1"
        })
        @POST("/api/v1/auth/refresh")
        Call<TokenBean> refreshToken(@Header( "Authorization") String refreshToken);
    }

    public class TokenBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
