package com.sp.helper.http;

/**
 * The answer to an {@link OkHttp} request, given on the main thread. The loading text is what the
 * wait dialog shows while the request runs.
 */
public abstract class OKHttpCallback {

    private final String loadingText;

    public OKHttpCallback(String loadingText) {
        this.loadingText = loadingText;
    }

    public String getLoadingText() {
        return loadingText;
    }

    /**
     * @param result the response body
     * @param extra  the {@link OkHttpParams} that were sent
     */
    public abstract void onSuccess(String result, Object extra);

    /**
     * A failed connection, or an answer other than 2xx.
     */
    public abstract void onFailure(Exception e);
}
