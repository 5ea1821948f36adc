/*
 * Thread pool whose workers can be held back before each task starts: pause sets a flag, and while
 * it is set beforeExecute makes every worker about to run a task wait on the unpaused condition.
 * resume clears the flag and wakes those workers, but tasks already running are never stopped. The
 * running-task list has its own listLock; beforeExecute adds to it and afterExecute removes from
 * it, so a task waiting out a pause already counts as running.
 */
package carmodel.presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

//一组线程，支持暂停与恢复.
public class PausableThreadPoolExecutor extends ThreadPoolExecutor {
    private ArrayList<Runnable> runningTasks = null;
    private ReentrantLock lock = new ReentrantLock();
    private Condition unpaused = this.lock.newCondition();
    private AtomicBoolean paused = new AtomicBoolean();

    private Object listLock;

    public PausableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.runningTasks = new ArrayList<Runnable>();
        this.listLock = new Object();
    }

    @Override
    //记录正在执行的任务，暂停时等待恢复
    protected void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        synchronized (this.listLock) {
            this.runningTasks.add(runnable);
        }
        // The flag is re-checked under the lock in a loop, so a resume between the check and await
        // cannot be missed, and a spurious wakeup just waits again.
        this.lock.lock();
        try {
            while (this.paused.get()) {
                this.unpaused.await();
            }
        } catch (InterruptedException e) {
            // On interrupt the worker's flag is restored and the task runs anyway, without waiting
            // for resume.
            thread.interrupt();
            e.printStackTrace();
        } finally {
            this.lock.unlock();
        }

    }

    //暂停执行新任务
    public void pause() {
        if (!this.paused.get()) {
            this.lock.lock();
            try {
                this.paused.set(true);
            } finally {
                this.lock.unlock();
            }
        }
    }

    //恢复执行，唤醒等待的线程
    public void resume() {
        if (this.paused.get()) {
            this.lock.lock();
            try {
                // signalAll requires holding the lock, and setting the flag under that lock keeps
                // waiters from sleeping past a resume.
                this.paused.set(false);
                this.unpaused.signalAll();
            } finally {
                this.lock.unlock();
            }
        }
    }

    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        synchronized (this.listLock) {
            this.runningTasks.remove(runnable);
        }
    }

    public void dumpTasks() {
        StringBuffer stringBuffer = new StringBuffer();
        // Iterating under listLock keeps afterExecute from changing the list mid-loop.
        synchronized (this.listLock) {
            Iterator iterator = this.runningTasks.iterator();

            while (iterator.hasNext()) {
                Runnable runnable = (Runnable) iterator.next();
                if (runnable != null) {
                    stringBuffer.append(runnable.toString()).append(", ");
                }
            }
        }

        if (stringBuffer.length() > 0) {
        }

    }
}
