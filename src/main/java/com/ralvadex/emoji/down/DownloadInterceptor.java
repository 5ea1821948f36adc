/*
 * Wraps each response that passes through it so that reading its body reports progress to one
 * shared listener.
 */
package com.ralvadex.emoji.down;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports the progress of each response read through it to the listener.
 */
public class DownloadInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The response keeps its status and headers. Only its body is replaced by a
        // DownloadResponseBody wrapping the original body and the listener.
        return response.newBuilder().body(new DownloadResponseBody(response.body(), listener)).build();
    }
}
