package com.drarono.library.ylog;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * 配置日志输出规则
 */

public class LogSettings {
    /**
     * Tag used until setTag is called. Every setter except setTag returns this for chaining.
     */
    public static final String DEFAULT_TAG = "YLog";

    private String processName;
    private boolean stackTraceEnabled;
    private boolean threadInfoEnabled;

    private String tag = DEFAULT_TAG;

    private Class logClass;

    /**
     * Stays null until setThrowableLogger is called.
     */
    private ThrowableLogger throwableLogger;

    /**
     * Starts at 1, and setMethodCount never lowers it below 1.
     */
    private int methodCount = 1;

    private boolean borderEnabled;
    private int methodOffset = 2;
    /**
     * Below WARN nothing is written unless debug is on.
     */
    private boolean debug;
    private int level = Logger.VERBOSE;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Determines if info about the currently executing thread should be printed.
     *
     * @return If the current executing thread info should be printed with the log statement.
     */
    public boolean isThreadInfoEnabled() {
        return threadInfoEnabled;
    }

    /**
     * Set if info about the currently executing thread should be printed as part of the log
     * statement.
     *
     * @param threadInfoEnabled Flag stating if the thread info should be printed.
     * @return For method chaining
     */
    public LogSettings setThreadInfoEnabled(boolean threadInfoEnabled) {
        this.threadInfoEnabled = threadInfoEnabled;
        return this;
    }

    /**
     * Checks whether or not the method stack trace is printed with the log statement.
     *
     * @return if the method stack trace should be included in a log statement.
     */
    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }

    /**
     * Sets if the method stack trace should be printed with each log statement.
     *
     * @param stackTraceEnabled If method calls should be logged
     * @return For method chaining
     */
    public LogSettings setStackTraceEnabled(boolean stackTraceEnabled) {
        this.stackTraceEnabled = stackTraceEnabled;
        return this;
    }


    /**
     * Process Name of current app.
     *
     * @return process name
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * Looks up the name of the current process from the application.
     *
     * @param app application
     * @return For method chaining
     */
    public LogSettings loadProcessName(Application app) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Stops at the first entry whose pid equals this process's pid. If none matches,
        // processName keeps its previous value, which is null on a fresh instance.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }
        return this;
    }

    /**
     * Queries the selected border type (default of {@code false}).
     *
     * @return {@code true} if a border will be added to each log statement.
     */
    public boolean isBorderEnabled() {
        return borderEnabled;
    }

    /**
     * Determines if a border will be added to each log statement.
     *
     * @param borderEnabled {@code true} will surround all logs in a border.
     * @return For method chaining
     */
    public LogSettings setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
        return this;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    public LogSettings setMethodOffset(int methodOffset) {
        this.methodOffset = methodOffset;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public LogSettings setMethodCount(int methodCount) {
        // Values below 1 are ignored and the previous count is kept. For example,
        // setMethodCount(0) on a fresh instance leaves the count at 1.
        if (methodCount >= 1) {
            this.methodCount = methodCount;
        }
        return this;
    }


    public Class getLogClass() {
        return logClass;
    }

    public LogSettings setLogClass(Class aClass) {
        this.logClass = aClass;
        return this;
    }


    /**
     * Get the custom {@code ThrowableLogger}.
     *
     * @return the custom {@code ThrowableLogger}.
     */
    public ThrowableLogger getThrowableLogger() {
        return throwableLogger;
    }

    /**
     * Sets the interface implementation to receive {@code Throwable}s via its {@code
     * logThrowable} method.
     *
     * @param throwableLogger interface implementation for receiving throwables.
     * @return For method chaining
     */
    public LogSettings setThrowableLogger(ThrowableLogger throwableLogger) {
        this.throwableLogger = throwableLogger;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public LogSettings setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** The lowest priority written (android.util.Log levels). */
    public int getLevel() {
        return level;
    }

    public LogSettings setLevel(int level) {
        this.level = level;
        return this;
    }
}
