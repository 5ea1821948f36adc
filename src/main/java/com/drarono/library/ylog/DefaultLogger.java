/*
 * Turns every Logger call into a priority, an optional throwable and a message string, and sends
 * it through print. print takes the tag first, filters by level and by the debug flag, then adds
 * the thread name and the stack trace. Formatting happens in the callers before print filters, so
 * a dropped message still pays for String.format. settingsFor swaps in a new settings object that
 * later calls read.
 */
package com.drarono.library.ylog;

import android.util.Log;

/**
 * The logger YLog uses: writes through android.util.Log under the settings' tag (or the tag bound
 * with withTag for the next call on this thread), skipping messages below the settings' level and,
 * when debug is off, everything below WARN.
 */
class DefaultLogger implements Logger {

    /**
     * Starts with default LogSettings. settingsFor replaces the whole object, so a level set on an
     * earlier settings object no longer applies.
     */
    private LogSettings settings = new LogSettings();

    @Override
    public LogSettings settingsFor(String tag) {
        settings = new LogSettings();
        settings.setTag(tag);
        return settings;
    }

    @Override
    public Logger withTag(String tag) {
        // A null tag is ignored, which leaves any earlier pending tag in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    /**
     * A pending tag serves one print only and is then removed; otherwise the tag from the settings
     * applies.
     */
    private String takeTag() {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
            return tag;
        }
        return settings.getTag();
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        // With no args the text is returned untouched, so a lone "100%" is logged as it is instead
        // of failing in String.format.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private void print(int priority, Throwable throwable, String message) {
        // The tag is taken before filtering, so a dropped message still uses up its withTag tag
        // instead of passing it on to the next logged line.
        String tag = takeTag();
        if (priority < settings.getLevel() || (!settings.isDebug() && priority < WARN)) {
            return;
        }
        if (settings.isThreadInfoEnabled()) {
            // For example, "done" logged on the main thread becomes "[main] done".
            message = "[" + Thread.currentThread().getName() + "] " + message;
        }
        if (throwable != null) {
            message = message + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, message);
    }

    @Override
    public void verbose(Object object) {
        print(VERBOSE, null, String.valueOf(object));
    }

    @Override
    public void verbose(String format, Object... args) {
        print(VERBOSE, null, format(format, args));
    }

    @Override
    public void debug(Object object) {
        print(DEBUG, null, String.valueOf(object));
    }

    @Override
    public void debug(String format, Object... args) {
        print(DEBUG, null, format(format, args));
    }

    @Override
    public void info(Object object) {
        print(INFO, null, String.valueOf(object));
    }

    @Override
    public void info(String message) {
        print(INFO, null, message);
    }

    @Override
    public void info(String format, Object... args) {
        print(INFO, null, format(format, args));
    }

    @Override
    public void warn(Object object) {
        print(WARN, null, String.valueOf(object));
    }

    @Override
    public void warn(String message) {
        print(WARN, null, message);
    }

    @Override
    public void warn(String format, Object... args) {
        print(WARN, null, format(format, args));
    }

    @Override
    public void error(Object object) {
        if (object instanceof Throwable) {
            // A Throwable is logged with an empty message, so the output is a newline followed by
            // its stack trace.
            print(ERROR, (Throwable) object, "");
        } else {
            print(ERROR, null, String.valueOf(object));
        }
    }

    @Override
    public void error(String format, Object... args) {
        print(ERROR, null, format(format, args));
    }

    @Override
    public void verbose(Throwable throwable, Object objectDetailToLog) {
        print(VERBOSE, throwable, String.valueOf(objectDetailToLog));
    }

    @Override
    public void verbose(Throwable throwable, String format, Object... args) {
        print(VERBOSE, throwable, format(format, args));
    }

    @Override
    public void verbose(Throwable throwable) {
        print(VERBOSE, throwable, "");
    }

    @Override
    public void debug(Throwable throwable, Object objectDetailToLog) {
        print(DEBUG, throwable, String.valueOf(objectDetailToLog));
    }

    @Override
    public void debug(Throwable throwable, String format, Object... args) {
        print(DEBUG, throwable, format(format, args));
    }

    @Override
    public void debug(Throwable throwable) {
        print(DEBUG, throwable, "");
    }

    /**
     * Logs at the given priority, not at VERBOSE; the tag applies to this call alone because print
     * uses it up.
     */
    @Override
    public void verbose(String tag, int priority, Throwable t, String message) {
        withTag(tag);
        print(priority, t, message);
    }

    @Override
    public void verbose(String tag, int priority, Throwable t, String format, Object... args) {
        withTag(tag);
        print(priority, t, format(format, args));
    }
}
