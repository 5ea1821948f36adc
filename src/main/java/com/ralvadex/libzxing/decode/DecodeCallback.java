package com.ralvadex.libzxing.decode;

import com.google.zxing.Result;

/**
 * Told the outcome of decoding an image file (DecodeRunnable).
 */
public interface DecodeCallback {
    void onDecodeSucceeded(Result result);

    void onDecodeFailed(int errorCode, String errorMsg);
}
