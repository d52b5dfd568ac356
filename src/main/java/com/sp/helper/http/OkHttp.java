/*
 * Sends url-encoded form posts through one shared OkHttpClient and reports each outcome on the
 * main thread. post builds the form, may show a non-cancelable ProgressDialog, and then enqueues
 * the call. A bad URL, a network error, a non-2xx status, a body read error and a success all end
 * in a main-thread Runnable. That Runnable first dismisses the dialog and then calls onFailure or
 * onSuccess.
 */
package com.sp.helper.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form posts to the legacy SDK server. Requests run in the background; the callback and the wait
 * dialog belong to the main thread.
 */
public class OkHttp {

    /**
     * Static, so every instance from getInstance shares one client. Connects give up after 10 s;
     * reads and writes give up after 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    private OkHttp(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on each call, bound to the given context; only an Activity context
     * can show the wait dialog.
     */
    public static OkHttp getInstance(Context context) {
        return new OkHttp(context);
    }

    /**
     * Posts the params as an url-encoded form.
     *
     * @param showLoading show a wait dialog with the callback's loading text until the answer
     *                    (only when the context is an Activity)
     */
    public void post(String url, OkHttpParams params, boolean showLoading, OKHttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            // A null value is sent as an empty field, e.g. put("token", null) posts "token=".
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        ProgressDialog dialog = null;
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, callback.getLoadingText(), true, false);
        }
        final ProgressDialog loading = dialog;
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliverFailure(loading, callback, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(loading, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Read here on OkHttp's background thread, because string() does I/O and the
                    // body cannot be read after the response is closed in finally.
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // e.g. a 404 reaches onFailure as an IOException whose message is "HTTP
                        // 404 " followed by the body.
                        deliverFailure(loading, callback, new IOException("HTTP " + response.code() + " " + body));
                        return;
                    }
                    MAIN.post(() -> {
                        dismiss(loading);
                        callback.onSuccess(body, params);
                    });
                } catch (IOException e) {
                    deliverFailure(loading, callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(ProgressDialog loading, OKHttpCallback callback, Exception e) {
        MAIN.post(() -> {
            dismiss(loading);
            callback.onFailure(e);
        });
    }

    private static void dismiss(ProgressDialog loading) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
