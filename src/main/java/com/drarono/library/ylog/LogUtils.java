/*
 * Static helpers that turn log input into text. They render objects and arrays as readable
 * strings, apply format arguments to a message, and cut a raw stack trace down to the few frames
 * that follow the logging classes. None of them keep any state.
 */
package com.drarono.library.ylog;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * 日志格式化工具类
 */

class LogUtils {


    /**
     * 对日志对象进行格式化
     *
     * @param object 日志对象
     * @return 格式化后的字符串
     */
    static String formatObject(Object object) {
        // A null input yields this fixed text instead of throwing.
        if (object == null) {
            return "object is null";
        }
        // Primitive arrays need their own Arrays.toString overload because they cannot be cast to
        // Object[]. That is why these checks come before the generic array case.
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        // Only object arrays reach this point, and deepToString also expands nested arrays, so a
        // String[][] of {"a"},{"b"} becomes "[[a], [b]]".
        if (object.getClass().isArray()) {
            return Arrays.deepToString((Object[]) object);
        }
        return object.toString();
    }

    /**
     * 格式化日志信息
     *
     * @param msg  输出信息
     * @param args 参数
     * @return 格式化消息
     */
    static String formatMessage(String msg, Object... args) {
        // Formatting happens only when arguments are given, so a message without arguments keeps
        // any '%' characters literally. An empty message with arguments is replaced by a fixed
        // placeholder.
        if (args != null && args.length != 0) {
            if (TextUtils.isEmpty(msg)) {
                return "msg is null";
            }
            msg = String.format(msg, args);
        }
        return msg;
    }

    /**
     * 裁剪掉指定类的方法调用信息
     *
     * @param allTraces 完整的调用栈
     * @param count     保留的调用数
     * @param classes   要裁剪掉的类
     * @return 裁剪后的调用栈
     */
    static StackTraceElement[] trimStackTrace(StackTraceElement[] allTraces, int count, Class... classes) {
        // The position ends at the last frame belonging to any of the given classes, because later
        // matches overwrite earlier ones. With no match it stays 0, so copying starts at frame 1.
        int targetPosition = 0;
        int n = allTraces.length;
        for (int i = 0; i < n; i++) {
            for (Class cls : classes) {
                String name = cls.getName();
                if (allTraces[i].getClassName().equals(name))
                    targetPosition = i;
            }
        }

        StackTraceElement[] trimedArr = new StackTraceElement[count];
        // The method takes the count frames just after that position when they fit, and otherwise
        // the last count frames. For example, with n=10 and count=2, a match at 5 copies frames 6
        // and 7, while a match at 8 copies frames 8 and 9. If count exceeds n, the array stays all
        // null.
        if (targetPosition + 1 + count - 1 < n) {
            System.arraycopy(allTraces, targetPosition + 1, trimedArr, 0, count);
        } else {
            if (count <= n) {
                System.arraycopy(allTraces, n - count, trimedArr, 0, count);
            }
        }
        return trimedArr;
    }
}
