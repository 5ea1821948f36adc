/*
 * Wraps an OkHttp response body so that each read through its source reports the cumulative byte
 * count, the wrapped body's length and a done flag to a DownloadProgressListener, such as
 * DownloadManager.progress. Content type and length are forwarded unchanged.
 */
package com.ralvadex.emoji.down;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadResponseBody extends ResponseBody {
    private DownloadProgressListener listener;
    private ResponseBody responseBody;   //实际的待包装响应体
    private BufferedSource bufferedSource;   //包装完成的BufferedSource
    public DownloadResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The counting source is wrapped once and cached, so all callers share one running total
        // and the count is never reset midway.
        if (bufferedSource == null){
            //包装
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source){
            long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read()返回读取的字节数, 返回-1, 表示读取完成.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // done is true only on the read that returns -1; with a null listener, bytes still
                // pass through but nothing is reported.
                if (listener != null) {
                    //实时回调进度监听
                    listener.progress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
