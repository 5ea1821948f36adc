package com.selnotec.framework.starbucks.easysqlite;

import android.util.Log;

import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

/**
 * The database layer's log: i/w go to the system log ("easysqlite"); t (a fault worth keeping)
 * also goes into the database's own log table, whose rows are instances of this class.
 */
@Table("easysqlite_log")
public class ELog {

    private static final String TAG = "easysqlite";
    private static final ThreadLocal<Boolean> sWriting = new ThreadLocal<>();

    public long _id;
    public String msg;
    public long time;

    public static boolean sDebug;

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    /** A fault kept in the log table (when the database is open) as well as logged. */
    public static void t(String msg) {
        Log.w(TAG, msg);
        if (Boolean.TRUE.equals(sWriting.get()) || !LiteSql.isReady()) {
            return;
        }
        sWriting.set(true);
        try {
            ELog row = new ELog();
            row.msg = msg;
            row.time = System.currentTimeMillis();
            LiteSql.getInstance().insertOrIgnore(row);
        } catch (RuntimeException ignored) {
            // the log table is only a diagnostic aid
        } finally {
            sWriting.set(false);
        }
    }

    public static void loge(Throwable e) {
        Log.w(TAG, e == null ? "null" : e.toString(), e);
    }
}
