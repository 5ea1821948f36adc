/*
 * Lazily created singleton that runs background Runnables on one shared fixed-size
 * ThreadPoolExecutor whose threads come from a naming factory. Callers obtain it with getInstance,
 * then hand tasks to execute or withdraw still-queued ones with remove.
 */
package com.ralvadex.carmodel.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    private static final String poolNamePrefix = "carmodel-pool-";
    private long keepAliveTime = 1;//线程池中超过corePoolSize数目的空闲线程最大存活时间；可以allowCoreThreadTimeOut(true)使得核心线程有效时间
    private TimeUnit keepAliveUnit = TimeUnit.HOURS;//keepAliveTime的单位
    /**
     * Twice the processor count plus one, e.g. 4 cores give 9 threads; because the maximum equals
     * this and the queue is unbounded, extra tasks wait in the queue instead of adding threads,
     * and AbortPolicy only rejects once the pool is shut down.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private int maximumPoolSize = corePoolSize;//corePoolSize

    private ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, keepAliveUnit,
            new LinkedBlockingQueue<Runnable>(),
            new PoolThreadFactory(Thread.NORM_PRIORITY, poolNamePrefix),
            new ThreadPoolExecutor.AbortPolicy());//无界队列


    private static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second check stops two racing callers from each creating one.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();

                }
            }
        }
        return instance;
    }


    private ThreadPoolManager() {

    }

    public void execute(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory(Thread.NORM_PRIORITY, poolNamePrefix), new ThreadPoolExecutor.AbortPolicy());
        }
        if (runnable != null)
            executor.execute(runnable);
    }

    public void remove(Runnable runnable) {
        // ThreadPoolExecutor.remove only withdraws a task still waiting in the queue; a task that
        // is already running keeps running.
        if (runnable != null)
            executor.remove(runnable);
    }

    private static class PoolThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        PoolThreadFactory(int priority, String poolPrefixName) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            // The static counter gives each factory its own number, so threads are named like
            // "carmodel-pool-1-thread-3".
            namePrefix = poolPrefixName + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status from the creating thread, so this forces them to
            // be non-daemon.
            if (t.isDaemon())
                t.setDaemon(false);
            t.setPriority(priority);
            return t;
        }


    }
}
