package com.ralvadex.libzxing;

import android.os.Handler;

import com.google.zxing.Result;

/**
 * The scanning screen: the handler that takes the decode thread's messages, and the decoded result.
 */
public interface ResultListener {
    Handler getHandler();

    void handleResult(Result result);
}
