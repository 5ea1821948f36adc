/*
 * Singleton owning three PausableThreadPoolExecutors indexed by TYPE_LONG, TYPE_SHORT and
 * TYPE_PIC, whose execute and submit methods each pick one pool by index. The pools can be paused
 * and resumed singly or together. shutdownAll stops all three and nulls the array; after that the
 * execute, submit, pause and resume methods find no pools and do nothing. Because the array is
 * only built in the constructor, shutdown is permanent for this singleton.
 */
package carmodel.presenter;

import android.os.AsyncTask;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//线程池管理
public class ThreadPoolManager {
    private static final boolean DEBUG = false;
    public static final int TYPE_LONG = 0;
    public static final int TYPE_SHORT = 1;
    public static final int TYPE_PIC = 2;
    private static final int POOL_TYPE_COUNT = 3;
    /**
     * With 4 processors the static block gives CORE_POOL_SIZE 5 and MAX_POOL_SIZE 16 (4 << 2).
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE;
    private static final int MAX_POOL_SIZE;
    private static volatile ThreadPoolManager instance = null;
    private PausableThreadPoolExecutor[] executors;
    private ExecutorService executorService;

    private ThreadPoolManager() {
        this.executors = null;
        this.executorService = null;
        // With a SynchronousQueue and Integer.MAX_VALUE threads, the long pool never queues, and
        // its idle threads end after 60 s. The short pool queues up to 128 tasks past its core
        // threads, then grows to MAX_POOL_SIZE, then rejects with RejectedExecutionException under
        // the default policy; its extra threads end after 10 ms idle. The pic pool's queue never
        // fills, so it stays at CORE_POOL_SIZE threads.
        this.executors = new PausableThreadPoolExecutor[3];
        //长任务：没有核心线程，任务直接交给线程执行
        this.executors[0] = new PausableThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        //短任务：有界队列
        this.executors[1] = new PausableThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(128));
        //图片任务：无界队列
        this.executors[2] = new PausableThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 60L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        return instance;
    }

    public void pauseExecutor(int type) {
        // Only the short and pic pools can be paused singly; any other type, including TYPE_LONG,
        // throws IllegalArgumentException.
        if (type >= 1 && type <= 2) {
            PausableThreadPoolExecutor[] pools = this.executors;
            if (pools == null) {
                return;
            }
            PausableThreadPoolExecutor executor = pools[type];
            if (!executor.isShutdown()) {
                executor.pause();
            }

        } else {
            throw new IllegalArgumentException("type must be [0,2]");
        }
    }

    public void resumeExecutor(int type) {
        if (type >= 1 && type <= 2) {
            PausableThreadPoolExecutor[] pools = this.executors;
            if (pools == null) {
                return;
            }
            PausableThreadPoolExecutor executor = pools[type];
            if (!executor.isShutdown()) {
                executor.resume();
            }

        } else {
            throw new IllegalArgumentException("type must be [0,2]");
        }
    }

    /**
     * Unlike pauseExecutor, this also pauses the long pool.
     */
    public void pauseAll() {
        PausableThreadPoolExecutor[] pools = this.executors;
        if (pools == null) {
            return;
        }
        int length = pools.length;

        for (int i = 0; i < length; ++i) {
            PausableThreadPoolExecutor executor = pools[i];
            if (!executor.isShutdown()) {
                executor.pause();
            }
        }

    }

    public void resumeAll() {
        PausableThreadPoolExecutor[] pools = this.executors;
        if (pools == null) {
            return;
        }
        int length = pools.length;

        for (int i = 0; i < length; ++i) {
            PausableThreadPoolExecutor executor = pools[i];
            if (!executor.isShutdown()) {
                executor.resume();
            }
        }

    }

    public synchronized void executeLong(UiCallback command) {
        if (this.executors == null) {
            return;
        }
        ThreadPoolExecutor executor = this.executors[0];
        if (!executor.isShutdown()) {
            executor.execute(command);
        }

    }

    public synchronized void executeShort(UiCallback runnable) {
        if (this.executors == null) {
            return;
        }
        ThreadPoolExecutor executor = this.executors[1];
        if (!executor.isShutdown()) {
            executor.execute(runnable);
        }

    }

    /**
     * Returns null when the pools are gone or the short pool is shut down, so callers must handle
     * a null Future.
     */
    public synchronized Future submitShort(UiCallback command) {
        if (this.executors == null) {
            return null;
        }
        ThreadPoolExecutor executor = this.executors[1];
        return !executor.isShutdown() ? executor.submit(command) : null;
    }

    /**
     * Runs the AsyncTask on the short pool instead of AsyncTask's own executors, so it shares that
     * pool's queue limit and pause state.
     */
    public synchronized void executeTask(AsyncTask task, Object... params) {
        if (this.executors == null) {
            return;
        }
        ThreadPoolExecutor executor = this.executors[1];
        if (!executor.isShutdown()) {
            task.executeOnExecutor(executor,params);
        }

    }

    public synchronized void executePic(UiCallback callback) {
        if (this.executors == null) {
            return;
        }
        ThreadPoolExecutor executor = this.executors[2];
        if (!executor.isShutdown()) {
            executor.execute(callback);
        }

    }

    public ThreadPoolExecutor getPicExecutor() {
        return this.executors[2];
    }

    public synchronized void shutdownAll() {
        PausableThreadPoolExecutor[] pools = this.executors;
        int length = pools.length;

        for (int i = 0; i < length; ++i) {
            ThreadPoolExecutor executor = pools[i];
            if (!executor.isShutdown()) {
                // shutdownNow interrupts running tasks and drops queued ones. A worker waiting out
                // a pause is interrupted too, and then runs its task.
                executor.shutdownNow();
            }
        }
        executors = null;
    }

    public void dumpStatus() {
        String.format(Locale.US, "Long/Short/Pic  %d/%d/%d.  Long largest=%d, Short/Pic wait=%d/%d", executors[0].getActiveCount(), executors[1].getActiveCount(), executors[2].getActiveCount(), executors[0].getLargestPoolSize(), executors[1].getQueue().size(), executors[2].getQueue().size());
    }

    static {
        // The block sits after the declaration of CPU_COUNT, and static initialisers run in
        // textual order, so CPU_COUNT is already set here.
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT << 2;
    }
}
