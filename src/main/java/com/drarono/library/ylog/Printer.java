/*
 * Declares a logging contract: overloads for each severity that take a format string with
 * arguments or a single object, with verbose and error also taking a throwable. It also holds
 * numeric level constants, a tag method that returns a Printer, and a per-thread tag holder.
 */
package com.drarono.library.ylog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Printer {

    /**
     * Levels rise with severity, from verbose 2 through debug 3, info 4 and warn 5 to error 6; the
     * hex and decimal forms mean the same.
     */
    int infoLevel = 0x4;
    int debugLevel = 0x3;
    int verboseLevel =0x2;
    int warnLevel = 5;
    int errorLevel = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority{}

    /**
     * @param message String to be logged.
     * @param args  Parameters for the message.
     */
    void debug(String message, Object... args);

    /**
     * @param object Object to be logged.
     */
    void debug(Object object);

    /**
     * @param message String to be logged.
     */
    void debug(String message);



    void info(Object object);

    void info(String message);

    void info(String message,Object ... args);

    void verbose(String message, Object... args);

    void verbose(Throwable throwable, String message, Object... args);

    void verbose(Throwable throwable);

    void verbose(Throwable throwable, Object object);

    void verbose(Object object);

    void warn(String message, Object... args);

    void warn(Object object);

    void error(Throwable throwable, String message, Object... args);

    void error(String tag, int priority, Throwable throwable, String message);

    void error(String tag, int priority, Throwable throwable, String message, Object... args);

    void error(String message, Object... args);

    void error(Throwable throwable);

    void error(Throwable throwable, Object object);

    void error(Object object);

    Printer tag(String tag);

    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * ThreadLocal, while each thread holds its own value; the field is separate from the tag
     * method of the same name.
     */
    ThreadLocal<String> tag = new ThreadLocal<>();

}
