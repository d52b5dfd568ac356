package com.sp.helper.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives notification when an HTTP call is complete and the server has sent
 * an HTTP response.
 *
 * @see Call#enqueue(Callback)
 */
public interface Callback {

    /**
     * Called when the HTTP response is successfully returned by the remote
     * server. The callback may proceed to read the response body with {@link
     * Response#body}. The response should be closed by the caller by calling
     * {@link Response#close} after the body has been read.
     *
     * <p>The callback is invoked when the HTTP headers of the response have been
     * received and parsed. It may not be called until some time later when the
     * response body is received.
     *
     * @param call     the {@link Call} that initiated the request. It can be used to
     *                 inspect the original request.
     * @param response the HTTP response from the remote server. Call {@link
     *                 Response#isSuccessful} to determine if the response indicates success.
     */
    void onResponse(Call call, Response response) throws IOException;

    /**
     * Called when the request could not be executed due to cancellation, a
     * connectivity problem or timeout. Because networks can fail during an
     * exchange, it is possible that the remote server accepted the request
     * before the failure.
     *
     * @param call the {@link Call} that initiated the request. It can be used to
     *             inspect the original request.
     */
    void onFailure(Call call, IOException e);
}
