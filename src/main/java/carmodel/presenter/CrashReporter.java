/*
 * Installs itself as the process-wide default uncaught-exception handler, keeps the previously
 * installed handler as a fallback, and registers an activity lifecycle tracker with the
 * application. On a crash it can build a text report (time, debug flag, process and thread, live
 * activities with their fragment trees, leaked activities, heap figures) and wrap the exception in
 * a Throwable that carries that text as its message. The filter sees the original exception; if it
 * does not swallow it, the listener or else the previous handler gets the wrapped one, then the
 * tracker is released and LibCommon is notified.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommon;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Android异常统计报告
 * <p/>
 * 1、【异常过滤监听】设置 {@link ExceptionFilter}， 该接口的过滤次序是最高的，会优先回调
 * 如需将崩溃写入本地文件，请在该接口回调中自行实现
 * 2、【异常上报监听】设置 {@link ExceptionListener}， 如果没有设置{@link ExceptionFilter}， 会在该接口告知异常的上报
 * 如需将崩溃上传至异常统计平台，请在该接口回调中自行实现
 * 3、如果 {@link ExceptionListener} 没有被设置，则异常信息会传递给 self {@link #defaultHandler}
 * <p/>
 * 异常调用写入顺序
 * 1、异常 应用退出
 * 2、如果 {@link ExceptionFilter} 已设置
 * 2-1、如果 {@link ExceptionFilter#filter(Thread, Throwable)} 返回false
 * ……2-1-1、如果 {@link ExceptionListener} 已设置 调用方可自行实现上报操作
 * ……2-1-2、如果 {@link ExceptionListener} 未设置 将移交给系统 uncaughtExceptionHandler 处理
 * 2-2、如果 {@link ExceptionFilter#filter(Thread, Throwable)} 返回true 忽略本次异常，将异常进程挽救
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Created on the first getInstance call only, so the application and debug arguments of later
     * calls are ignored.
     */
    private static CrashReporter instance;

    // 异常过滤接口
    private ExceptionFilter exceptionFilter;

    // 异常上报接口
    private ExceptionListener exceptionListener;

    private final Application application;

    private final boolean debug;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private final ActivityTracker activityTracker;

    public static CrashReporter getInstance(Application application, boolean debug) {
        if (instance == null) {
            instance = new CrashReporter(application, debug);
        }
        return instance;
    }

    private CrashReporter(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
        // The previous handler must be read before this object replaces it; in the other order
        // defaultHandler would point back here and uncaughtException would call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // 活动栈信息跟踪器，可获取当前App活动Activity及碎片化Fragment信息、内存泄漏Activity信息等
        activityTracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(activityTracker);
    }

    public void setExceptionListener(ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    public void setExceptionFilter(ExceptionFilter exceptionFilter) {
        this.exceptionFilter = exceptionFilter;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Starts as the original exception and is replaced only when crash details are enabled;
        // the wrapper keeps ex as its cause.
        Throwable ww = ex;
        if (LibCommon.isCrashDetailEnabled()) {
            StringBuilder detailBuilder = new StringBuilder();
            appendTime(detailBuilder);
            appendThreadInfo(detailBuilder);
            appendActivities(detailBuilder);
            appendLeakedActivities(detailBuilder);
            appendMemory(detailBuilder);
            detailBuilder.append("\n" + ex.getMessage());
            ww = new Throwable(detailBuilder.toString(), ex);
        }
        // A null filter lets every exception through; a filter returning true makes the method
        // return without reporting, releasing the tracker or notifying LibCommon.
        if (exceptionFilter == null || !exceptionFilter.filter(thread, ex)) {
            if (exceptionListener != null) {
                exceptionListener.onException(thread, ww);
            } else {
                // With neither a listener nor a previous handler the exception goes nowhere, but
                // the cleanup below still runs.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ww);
                }
            }

            if (activityTracker != null) {
                activityTracker.release(application);
            }
            LibCommon.onCrashHandled();
        }
    }

    private void appendTime(StringBuilder detailBuilder) {
        detailBuilder.append("\n");
        // The pattern prints date, day-of-week name, AM/PM marker and 24-hour time in the default
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd E a HH:mm:ss");
        String date = formatter.format(new Date());
        detailBuilder.append("time: ").append(date);
        detailBuilder.append("\n");
        detailBuilder.append("debug: ").append(debug);
    }

    private void appendThreadInfo(StringBuilder detailBuilder) {
        detailBuilder.append("\n");
        // append process info
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for this pid among running processes to get its name; with no match, no process
        // entry is written.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                detailBuilder.append("process: ").append(appProcess.processName).append(", ");
                break;
            }
        }
        // append thread info
        Thread thread = Thread.currentThread();
        // Names the thread running this handler, not the thread argument passed to
        // uncaughtException.
        detailBuilder.append("thread: ").append(thread.getName());
    }

    private void appendActivities(StringBuilder detailBuilder) {
        detailBuilder.append("\n");
        List<Activity> activities = activityTracker.activities;
        detailBuilder.append("activities: ");
        boolean isFirst = true;
        for (Activity activity : activities) {
            if (isFirst) {
                isFirst = false;
            } else {
                detailBuilder.append(",");
            }
            detailBuilder.append(activity.getClass().getSimpleName());
            appendActivityFragments(detailBuilder, activity);
        }
    }

    /**
     * Only a FragmentActivity has support fragments; top-level fragments go in parentheses and
     * children in angle brackets, so an activity Main with fragments Home (child Tab) and Me
     * yields "Main(Home<Tab>,Me)".
     */
    private void appendActivityFragments(StringBuilder detailBuilder, Activity activity) {
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            if (!CollectionUtils.isEmpty(fragments)) {
                detailBuilder.append("(");
                boolean isFirst = true;
                for (Fragment fragment : fragments) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        detailBuilder.append(",");
                    }
                    detailBuilder.append(fragment.getClass().getSimpleName());
                    appendChildFragments(detailBuilder, fragment);
                }
                detailBuilder.append(")");
            }
        }
    }

    /**
     * Recurses through each child fragment manager, so nesting in the text follows nesting in the
     * fragment tree; a fragment without children adds nothing.
     */
    private void appendChildFragments(StringBuilder detailBuilder, Fragment fragment) {
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (!CollectionUtils.isEmpty(childFragments)) {
            detailBuilder.append("<");
            boolean isFirst = true;
            for (Fragment childFragment : childFragments) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    detailBuilder.append(",");
                }
                detailBuilder.append(childFragment.getClass().getSimpleName());
                appendChildFragments(detailBuilder, childFragment);
            }
            detailBuilder.append(">");
        }
    }

    /**
     * An activity counts as leaked when its weak reference still resolves but it is no longer in
     * the tracker's live list; cleared references are skipped.
     */
    private void appendLeakedActivities(StringBuilder detailBuilder) {
        detailBuilder.append("\n");
        List<String> leakList = new ArrayList<>();
        for (WeakReference<Activity> activityRef : activityTracker.activityReferences) {
            Activity activity = activityRef.get();
            if (activity != null && !activityTracker.activities.contains(activity)) {
                leakList.add(activity.getClass().getSimpleName());
            }
        }
        detailBuilder.append("leaked activities: ").append(TextUtils.join(",", leakList));
    }

    private void appendMemory(StringBuilder detailBuilder) {
        detailBuilder.append("\n");
        Runtime runtime = Runtime.getRuntime();
        // The first division is integer division of the byte count, the second is float: 268435456
        // bytes gives 262144, then 256.0 MB.
        float maxMemory = runtime.maxMemory() / 1024 / 1024f;
        float totalMemory = runtime.totalMemory() / 1024 / 1024f;
        float freeMemory = runtime.freeMemory() / 1024 / 1024f;
        detailBuilder.append("maxMemory: ").append(maxMemory).append("MB").append(",");
        detailBuilder.append("totalMemory: ").append(totalMemory).append("MB").append(",");
        detailBuilder.append("freeMemory: ").append(freeMemory).append("MB");
    }

    /**
     * 异常上报方式设置
     */
    public interface ExceptionListener {

        /**
         * Receives the wrapped exception when crash details are enabled, otherwise the original
         * one.
         */
        void onException(Thread t, Throwable e);

    }

    /**
     * 异常过滤方式设置
     */
    public interface ExceptionFilter {

        /**
         * Receives the original, unwrapped exception.
         */
        boolean filter(Thread t, Throwable e);

    }


}
