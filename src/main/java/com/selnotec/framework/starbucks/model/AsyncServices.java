/*
 * Runs posted jobs on one background HandlerThread that is created lazily and can be stopped and
 * restarted. The thread and its Handler are volatile and are created or torn down under the
 * object's lock. An unlocked check comes first, so the already-running case takes no lock, and
 * post starts the thread whenever it is not alive.
 */
package com.selnotec.framework.starbucks.model;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.NonNull;

import com.selnotec.framework.starbucks.services.SLog;

public class AsyncServices {

    private final String threadName;
    private volatile HandlerThread ht;
    private volatile Handler mHandler;


    public AsyncServices(@NonNull String threadName) {
        this.threadName = threadName;
    }

    public void start() {
        if (checkAlive()) {
            return;
        }

        synchronized (this) {
            // This second check inside the lock stops two threads that both passed the first check
            // from each creating a HandlerThread.
            if (checkAlive()) {
                return;
            }
            ht = new HandlerThread(this.threadName, Process.THREAD_PRIORITY_BACKGROUND);
            // A background helper: it never keeps a JVM run (tests, the start command) alive.
            ht.setDaemon(true);
            ht.start();
            mHandler = new Handler(ht.getLooper());
        }
    }

    public void stop() {
        if (ht == null && mHandler == null) {
            return;
        }

        synchronized (this) {
            if (ht == null && mHandler == null) {
                return;
            }


            if (mHandler != null) {

                // Pending jobs are removed before quitSafely, so stop discards queued work instead
                // of letting it run.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }

            if (ht != null) {
                ht.quitSafely();
                ht = null;
            }

        }
    }

    public void post(Runnable runnable, long delay) {
        if (!checkAlive()) {
            start();
        }

        // A failure to post is logged and swallowed, so the caller is not told that the runnable
        // will not run.
        try {
            mHandler.postDelayed(runnable, delay);
        } catch (Exception e) {
            SLog.w("AsyncServices  : post: 提交任务出错" + e.getMessage());
            e.printStackTrace();
        }
    }

    private boolean checkAlive() {
        return ht != null && ht.isAlive() && mHandler != null;
    }

    public void removeAllJob() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
