/*
 * Lazily builds one manager holding three PausableThreadPools, indexed by TYPE_LONG, TYPE_SHORT
 * and TYPE_PIC. Its execute and submit methods route tasks to those pools, and skip the work when
 * a pool is shut down or the array has been cleared. Pools can be paused and resumed singly or all
 * together; a pause holds back only tasks that have not started. shutdown calls shutdownNow on
 * every pool and nulls the array but keeps the singleton, so later execute calls return without
 * running anything.
 */
package carmodel.presenter;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ---------------------------------------------------------------------------------------------------
 * 需要多个任务同时请求的，请使用TYPE_LONG类型的线程池，一般是这样
 *   CancelableTask task = new CancelableTask(name){
 *		 public void onResult(Object t) {
 *
 *	 	   }
 *     };
 *   ThreadPoolManager2.getInstance().executeLong(task);
 *   ---------------------------------------------------------------------------------------------------
 *   需要暂停线程池执行任务的话，调用pausePool(int)
 *   ---------------------------------------------------------------------------------------------------
 *   在适合的时候，再调用resumePool(int)恢复任务执行
 */
public class ThreadPoolManager2 {

    private static final boolean DEBUG = false;

    /**
     * Cores visible at class load; for example, 4 gives POOL_SIZE 5 and MAX_POOL_SIZE 16, since
     * shifting left by 2 multiplies by four.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT << 2;

    public static final int TYPE_LONG = 0;
    public static final int TYPE_SHORT = 1;
    public static final int TYPE_PIC = 2;
    /**
     * The number of pools, used as the array length and never as an index.
     */
    private static final int TYPE_EXTRA = 3;

    private static volatile ThreadPoolManager2 instance = null;
    private PausableThreadPool[] pools = null;
    private ExecutorService executor = null;


    private ThreadPoolManager2() {
        pools = new PausableThreadPool[TYPE_EXTRA];

        /** 长线程池 **/
        pools[TYPE_LONG] = new PausableThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

        /** 短线程池 **/
        pools[TYPE_SHORT] = new PausableThreadPool(POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(128));

        /** 图片专用线程池 **/
        pools[TYPE_PIC] = new PausableThreadPool(POOL_SIZE, MAX_POOL_SIZE, 60L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    }

    public static ThreadPoolManager2 getInstance() {
        // Second null check inside the lock keeps two racing callers from each building a manager.
        if (null == instance) {
            synchronized (ThreadPoolManager2.class) {
                if (null == instance) {
                    instance = new ThreadPoolManager2();
                }
            }
        }

        return instance;
    }

    //以下三个对外的方法
    public void pausePool(int type) {
        if (type < TYPE_SHORT || type > TYPE_PIC)
            throw new IllegalArgumentException("type must be [0,2]");

        if (pools == null) return;
        PausableThreadPool poolExecutor = pools[type];
        if (!poolExecutor.isShutdown()) {
            poolExecutor.pause();
        }

    }

    public void resumePool(int type) {
        if (type < TYPE_SHORT || type > TYPE_PIC)
            throw new IllegalArgumentException("type must be [0,2]");

        if (pools == null) return;
        PausableThreadPool poolExecutor = pools[type];
        if (!poolExecutor.isShutdown()) {
            poolExecutor.resume();
        }
    }

    public void pauseAll() {
        if (pools == null) return;
        for (PausableThreadPool bankThreadPool : pools) {
            if (!bankThreadPool.isShutdown()) {
                bankThreadPool.pause();
            }
        }
    }

    public void resumeAll() {
        if (pools == null) return;
        for (PausableThreadPool bankThreadPool : pools) {
            if (!bankThreadPool.isShutdown()) {
                bankThreadPool.resume();
            }
        }
    }

    /**
     * Synchronized with shutdown, so pools cannot be nulled between the check and the execute
     * call.
     */
    public synchronized void executeLong(CancelableTask command) {
        if (pools == null) return;
        ThreadPoolExecutor longThreadPool = pools[TYPE_LONG];
        if (!longThreadPool.isShutdown()) {
            longThreadPool.execute(command);
        }
    }

    public synchronized void executeShort(CancelableTask command) {
        if (pools == null) return;
        ThreadPoolExecutor shortThreadPool = pools[TYPE_SHORT];
        if (!shortThreadPool.isShutdown()) {
            shortThreadPool.execute(command);
        }
    }

    /**
     * Returns null when the pools are gone or the short pool is shut down, so callers must check
     * the Future before using it.
     */
    public synchronized Future submitShort(CancelableTask command) {
        if (pools == null) return null;
        ThreadPoolExecutor shortThreadPool = pools[TYPE_SHORT];
        if (!shortThreadPool.isShutdown()) {
            return shortThreadPool.submit(command);
        }
        return null;
    }

    @TargetApi(11)
    public synchronized void executeAsyncTask(AsyncTask asyncTask, Object... params) {
        if (pools == null) return;
        ThreadPoolExecutor shortThreadPool = pools[TYPE_SHORT];
        if (!shortThreadPool.isShutdown()) {
            // Runs the AsyncTask's background work on the short pool instead of AsyncTask's
            // default executor. It must be called on the main thread and throws if the task was
            // already executed.
            asyncTask.executeOnExecutor(shortThreadPool, params);
        }
    }

    public synchronized void executePic(CancelableTask command) {
        if (pools == null) return;

        ThreadPoolExecutor picThreadPool = pools[TYPE_PIC];
        if (!picThreadPool.isShutdown()) {
            picThreadPool.execute(command);
        }

    }

    public ThreadPoolExecutor getPicPool() {
        return pools[TYPE_PIC];
    }

    /**
     * 取消线程池的时候用
     */
    public synchronized void shutdown() {
        for (ThreadPoolExecutor bankThreadPool : pools) {
            if (!bankThreadPool.isShutdown()) {
                // shutdownNow interrupts workers and discards queued tasks without running them or
                // their onCancel. Workers blocked by a pause are interrupted too, and through
                // beforeExecute's handling they still run their current task.
                bankThreadPool.shutdownNow();
            }
        }

        // With the array cleared, every method that checks pools returns early from now on.
        pools = null;
    }

    /**
     * Formats each pool's active count, the long pool's peak size, and the queue lengths of the
     * short and pic pools.
     */
    public void logStatus() {
        String formatString = String.format(Locale.US, "Long/Short/Pic  %d/%d/%d.  Long largest=%d, Short/Pic wait=%d/%d"
                , pools[TYPE_LONG].getActiveCount()
                , pools[TYPE_SHORT].getActiveCount()
                , pools[TYPE_PIC].getActiveCount()
                , pools[TYPE_LONG].getLargestPoolSize()
                , pools[TYPE_SHORT].getQueue().size()
                , pools[TYPE_PIC].getQueue().size()
        );
    }

}
