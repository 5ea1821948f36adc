/*
 * Hands work to a shared pool of background threads, and supplies RxJava's Android main-thread
 * scheduler for switching back.
 */
package com.ralvadex.libcommon.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 后台线程池与主线程
 */
public class ThreadUtils {

    /**
     * A cached pool, so unlike TaskExecutor's single thread, submitted tasks may run at the same
     * time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** 在后台线程执行 */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
