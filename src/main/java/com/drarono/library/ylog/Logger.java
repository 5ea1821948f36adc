package com.drarono.library.ylog;

/**
 * 日志的框架要继承的类
 */
public interface Logger {
    /**
     * Interface fields are implicitly public static final, so this one ThreadLocal is shared by
     * every Logger implementation. Each thread reads only the tag it set itself, and a tag set on
     * one thread never shows up on another. The priority constants below have the same values as
     * the android.util.Log levels, VERBOSE 2 through ERROR 6, so they can be passed straight to
     * Log.println. Overloads resolve by Java's rules, which try non-varargs methods first.
     * info("x") and warn("x") pick the String overload. verbose("x"), debug("x") and error("x")
     * have no String overload, so they pick the Object overload, not the format overload. In every
     * format overload, a call with no extra arguments leaves the format text as it is. The
     * verbose(tag, priority, ...) pair takes an explicit priority despite its name, so it can log
     * at any level.
     */
    ThreadLocal<String> localTag = new ThreadLocal<>();
    /**
     * Priority constant for the println method; use Log.v.
     */
    int VERBOSE = 2;
    /**
     * Priority constant for the println method; use Log.d.
     */
    int DEBUG = 3;
    /**
     * Priority constant for the println method; use Log.i.
     */
    int INFO = 4;
    /**
     * Priority constant for the println method; use Log.w.
     */
    int WARN = 5;
    /**
     * Priority constant for the println method; use Log.e.
     */
    int ERROR = 6;

    /**
     * Log verbose messages
     *
     * @param object Message to be logged
     */
    void verbose(Object object);


    /**
     * Log verbose messages
     *
     * @param format If no additional arguments are supplied, the format is left as is.
     * @param args   arguments passed into format method to format the message.
     */
    void verbose(String format, Object... args);

    /**
     * Log debug messages
     *
     * @param object Object to be logged
     */
    void debug(Object object);

    /**
     * Log debug messages
     *
     * @param format If no additional arguments are supplied, the format is left as is.
     * @param args   arguments passed into format method to format the message.
     */
    void debug(String format, Object... args);

    /**
     * Log info messages
     *
     * @param object Object to be logged
     */
    void info(Object object);

    /**
     * Log info messages
     *
     * @param message Message to be logged
     */
    void info(String message);


    /**
     * Log info messages
     *
     * @param format If no additional arguments are supplied, the format is left as is.
     * @param args   arguments passed into format method to format the message.
     */
    void info(String format, Object... args);

    /**
     * Log warnings messages
     *
     * @param object Object to be logged
     */
    void warn(Object object);

    /**
     * Log warn messages
     *
     * @param message Message to be logged
     */
    void warn(String message);


    /**
     * Log warn messages
     *
     * @param format If no additional arguments are supplied, the format is left as is.
     * @param args   arguments passed into format method to format the message.
     */
    void warn(String format, Object... args);


    /**
     * Log error messages
     *
     * @param object Object to be logged
     */
    void error(Object object);


    /**
     * Log error messages
     *
     * @param format If no additional arguments are supplied, the format is left as is.
     * @param args   arguments passed into format method to format the message.
     */
    void error(String format, Object... args);

    /**
     * Log verbose messages
     *
     * @param throwable         Throwable to be log to exception.
     * @param objectDetailToLog Object to be logged
     */
    void verbose(Throwable throwable, Object objectDetailToLog);


    /**
     * Log verbose messages
     *
     * @param throwable throwable to be log to exception.
     * @param format    If no additional arguments are supplied, the format is left as is.
     * @param args      arguments passed into format method to format the message.
     */
    void verbose(Throwable throwable, String format, Object... args);


    /**
     * Log verbose messages
     *
     * @param throwable Throwable to be log to exception.
     */
    void verbose(Throwable throwable);


    /**
     * Log debug messages
     *
     * @param throwable         Throwable to be log to exception.
     * @param objectDetailToLog Object to be logged
     */
    void debug(Throwable throwable, Object objectDetailToLog);


    /**
     * Log debug messages
     *
     * @param throwable Throwable to be log to exception.
     * @param format    If no additional arguments are supplied, the format is left as is.
     * @param args      arguments passed into format method to format the message.
     */
    void debug(Throwable throwable, String format, Object... args);


    /**
     * Log debug messages
     *
     * @param throwable Throwable to be log to exception.
     */
    void debug(Throwable throwable);


    /**
     * Log a message with the given tag and priority.
     *
     * @param priority Priority constant for the println method.
     * @param tag      Used to identify the source of a log message.  It usually identifies
     *                 the class or activity where the log call occurs.
     * @param t        Throwable to be log to exception.
     * @param message  The message you would like logged.
     */
    void verbose(String tag, int priority, Throwable t, String message);


    /**
     * Log a formatted message with the given tag and priority.
     *
     * @param t        Throwable to be log to exception.
     * @param tag      Used to identify the source of a log message.  It usually identifies
     *                 the class or activity where the log call occurs.
     * @param priority Priority constant for the println method.
     * @param format   If no additional arguments are supplied, the format is left as is.
     * @param args     arguments passed into format method to format the message.
     */
    void verbose(String tag, int priority, Throwable t, String format, Object... args);


    /**
     * 绑定自己定义的TAG
     *
     * @param tag TAG
     * @return log
     */
    Logger withTag(String tag);

    /**
     * 默认设置
     *
     * @param tag TAG
     * @return 设置项
     */
    LogSettings settingsFor(String tag);
}
