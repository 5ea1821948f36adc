/*
 * Gives RxJava's shared I/O scheduler under four names; each one returns Schedulers.io(), so any
 * of them can be used in place of another.
 */
package carmodel.presenter;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 读写与网络用的后台线程
 */
public class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return io();
    }

    public static Scheduler getScheduler() {
        return io();
    }

    public static Scheduler getInstance() {
        return io();
    }
}
