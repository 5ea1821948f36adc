/*
 * Callback that receives a throwable together with its log priority.
 */
package com.drarono.library.ylog;

/**
 * 异常相关
 */

public interface ThrowableLogger {
    void logThrowable(int priority, Throwable e);
}
