// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), an object-storage client that no
// registry serves: one upload. It PUTs the bytes on a background thread to
// <sp.api.host>cos/<bucket>/<cosPath without its leading slash> (the backend stand-in stores them
// and serves them back on GET at the same URL), reports the bytes sent to the progress listener,
// and then success with accessUrl = that URL, or failure: a client exception when the property is
// unset or the connection fails, a service exception with the HTTP status otherwise. A result that
// comes before its listener is set is handed over when the listener is set. A cancelled upload
// reports nothing more.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final CosXmlRequest request;
    private final String bucket;
    private final String cosPath;
    private final byte[] data;
    private final File file;

    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private Runnable pendingResult;
    private volatile boolean cancelled;
    private volatile Call call;

    private COSXMLUploadTask(String bucket, String cosPath, byte[] data, File file) {
        this.request = new CosXmlRequest(bucket, cosPath);
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.data = data;
        this.file = file;
    }

    static COSXMLUploadTask start(String bucket, String cosPath, byte[] data, File file) {
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, data, file);
        EXECUTOR.execute(task::upload);
        return task;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        if (pendingResult != null) {
            Runnable result = pendingResult;
            pendingResult = null;
            result.run();
        }
    }

    public void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private void upload() {
        String host = System.getProperty("sp.api.host");
        if (host == null || host.isEmpty()) {
            fail(new CosXmlClientException("the system property sp.api.host is not set", null), null);
            return;
        }
        String url = (host.endsWith("/") ? host : host + "/") + "cos/" + bucket + "/"
                + (cosPath.startsWith("/") ? cosPath.substring(1) : cosPath);
        try {
            call = CLIENT.newCall(new Request.Builder().url(url).put(new ProgressBody()).build());
            if (cancelled) {
                return;
            }
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    CosXmlResult result = new CosXmlResult();
                    result.httpCode = response.code();
                    result.accessUrl = url;
                    finish(() -> resultListener.onSuccess(request, result));
                } else {
                    fail(null, new CosXmlServiceException(response.code(), response.message()));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            fail(new CosXmlClientException(e.getMessage(), e), null);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        finish(() -> resultListener.onFail(request, clientException, serviceException));
    }

    private synchronized void finish(Runnable result) {
        if (cancelled) {
            return;
        }
        if (resultListener == null) {
            pendingResult = result;
        } else {
            result.run();
        }
    }

    /** The object's bytes, written in chunks with the running count sent to the progress listener. */
    private class ProgressBody extends RequestBody {
        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return data != null ? data.length : file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = data != null ? new ByteArrayInputStream(data) : new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(sent, total);
                    }
                }
            }
        }
    }
}
