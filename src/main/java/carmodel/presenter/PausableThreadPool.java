/*
 * A ThreadPoolExecutor whose workers, while paused, block in beforeExecute before their next task
 * until resume signals them; tasks already running carry on. Each task is added to a list when
 * beforeExecute begins and removed in afterExecute, under a separate monitor, so describeTasks can
 * walk the tasks in flight. paused is an AtomicBoolean so pause and resume can check it quickly.
 * It is set and awaited under lock, so a waiting worker cannot miss the signal.
 */
package carmodel.presenter;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 可暂停的线程池
 */
public class PausableThreadPool extends ThreadPoolExecutor {
    /**
     * Tasks between beforeExecute and afterExecute, including those still blocked by a pause.
     */
    private ArrayList<Runnable> runningTasks = null;
    private ReentrantLock lock = new ReentrantLock();
    private Condition unpaused = lock.newCondition();
    private AtomicBoolean paused = new AtomicBoolean();
    private Object listLock;

    public PausableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        runningTasks = new ArrayList<Runnable>();
        listLock = new Object();
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        synchronized (listLock) {
            runningTasks.add(r);
        }
        lock.lock();
        try {
            while (paused.get()) {//模拟Thread.wait() 和 Thread.notify();如果线程池调用pause，就将所有线程设置为paused状态，那么这里所有线程都会等待，直到收到resume信号
                unpaused.await();
            }
        } catch (InterruptedException ie) {
            t.interrupt();
            ie.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void pause() {
        if (!paused.get()) {
            lock.lock();
            try {
                //如果当前是没有pause的，那么就设置为pause，线程池中所有线程都这个状态，那么当轮到这些线程执行的时候就会发现暂停了
                paused.set(true);
            } finally {
                lock.unlock();
            }
        }
    }

    public void resume() {
        if (paused.get()) {
            lock.lock();
            try {
                //如果当前是暂停状态，那么就设置为resume，也就是运行状态，唤醒所有等待的线程
                paused.set(false);
                // signalAll wakes every worker blocked above; each rechecks paused in its loop
                // before its task runs.
                unpaused.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        synchronized (listLock) {
            runningTasks.remove(r);
        }
    }

    public void describeTasks() {
        StringBuffer sb = new StringBuffer();
        synchronized (listLock) {
            for (Runnable run : runningTasks) {
                if (null != run) {
                    sb.append(run.toString()).append(", ");
                }
            }
        }
        if(sb.length()>0){
        }
    }
}
