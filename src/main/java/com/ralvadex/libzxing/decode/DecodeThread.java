package com.ralvadex.libzxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.ralvadex.libzxing.ResultListener;

import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames; its looper runs a DecodeHandler until zxing_quit.
 */
final class DecodeThread extends Thread {

    private final ResultListener callback;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(ResultListener callback) {
        this.callback = callback;
    }

    /** Waits until the thread's looper is ready. */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(callback);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
