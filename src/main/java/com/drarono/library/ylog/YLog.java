/*
 * Static front for logging that forwards each call to one shared Logger held in a static field.
 * That logger starts as a DefaultLogger and can be replaced by setLogger or reset by settingsFor.
 * Every call reads the field at call time, so a swap takes effect immediately. These methods add
 * no filtering or formatting of their own; level, tag and output depend on the current logger.
 */
package com.drarono.library.ylog;

/**
 * 日志系统
 */

public class YLog {

    /**
     * Replaced by setLogger and settingsFor and read by every static method.
     */
    private static Logger logger = new DefaultLogger();

    /**
     * Prevent Instantiation,
     */
    private YLog() {
    }

    public static LogSettings settingsFor(String tag) {
        // Discards whatever logger is current, including one passed to setLogger, and starts a
        // fresh DefaultLogger. A custom logger therefore has to be set again after this call.
        logger = new DefaultLogger();
        return logger.settingsFor(tag);
    }

    /**
     * 设置自定义的日志输出
     *
     * @param log 日志输出
     * @return 当前使用的日志输出
     */
    public static Logger setLogger(Logger log) {
        // The argument is stored and returned as is. A null argument would make the later static
        // calls throw NullPointerException.
        logger = log;
        return logger;
    }

    public static Logger withTag(String tag) {
        // The static methods keep writing through the shared logger, not through the logger
        // returned here.
        return logger.withTag(tag);
    }


    public static void verbose(Object object) {
        logger.verbose(object);
    }

    public static void verbose(String string, Object... args) {
        logger.verbose(string, args);
    }

    public static void debug(Object object) {
        logger.debug(object);
    }

    /** Logs at debug level; the form the bundles and the request code call. */
    public static void log(Object object) {
        logger.debug(object);
    }

    public static void debug(String string, Object... args) {
        logger.debug(string, args);
    }

    public static void info(Object object) {
        logger.info(object);
    }

    public static void info(String string, Object... args) {
        logger.info(string, args);
    }

    public static void warn(Object object) {
        logger.warn(object);
    }

    public static void warn(String string, Object... args) {
        logger.warn(string, args);
    }

    public static void verbose(Throwable t) {
        logger.verbose(t);
    }

    public static void verbose(Throwable t, Object object) {
        logger.verbose(t, object);
    }

    public static void verbose(Throwable t, String string, Object... args) {
        logger.verbose(t, string, args);
    }

    public static void error(Object object) {
        logger.error(object);
    }

    public static void error(String string, Object... args) {
        logger.error(string, args);
    }

    public static void debug(Throwable t) {
        logger.debug(t);
    }

    public static void debug(Throwable t, Object object) {
        logger.debug(t, object);
    }

    public static void debug(Throwable t, String string, Object... args) {
        logger.debug(t, string, args);
    }

    public static void verbose(String tag, int level, Throwable t, String message) {
        logger.verbose(tag, level, t, message);
    }

    public static void verbose(String tag, int level, Throwable t, String message, Object... args) {
        logger.verbose(tag, level, t, message, args);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }
}
