/*
 * Handles uncaught exceptions for the whole process. Each exception becomes crash JSON, which is
 * stored as a LogItem and handed to BugReportService for upload; then the exception goes to the
 * handler that was installed before. The singleton is built once through get, and building it is
 * what installs it as the default handler, so the app and debug flag from the first call are the
 * ones kept.
 */
package com.selnotec.framework.starbucks.services;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.LogItem;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    private static volatile CrashHandler mInstance;
    /**
     * Captured before replacement so that each crash still reaches the previous handler
     * afterwards.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Application app;
    private final boolean debug;

    public static CrashHandler get(Application app, boolean debug) {
        if (mInstance == null) {
            synchronized (CrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new CrashHandler(app, debug);
                }
            }
        }
        return mInstance;
    }

    private CrashHandler(Application app, boolean debug) {
        this.app = app;
        this.debug = debug;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);


    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // An Exception thrown while collecting is logged and does not stop the crash from reaching
        // defaultHandler.
        if(Engine.getInstance().enableCollected()){
            try {
                process(t, e);
            } catch (Exception ex) {
                SLog.w("CrashHandler  : uncaughtException: process error" + ex.getMessage() );
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }

    }

    private void process(Thread t, Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        String s = stringWriter.toString();
        String versionName = CollectService.getInstance().getAppVersionName();
        String model = Build.MODEL;
        boolean isDebug = debug;
        // Version, model and debug flag are prepended to the stack trace; crashMsg2Json then turns
        // each newline into a comma through replace.
        String msg = CollectService.getInstance().crashMsg2Json("\n版本：" + versionName + "\n机型：" + model + "\n是否DEBUG：" + isDebug + "\n" + s + "\n");


        LogItem logItem = LogItem.create(msg, 3);

        // The row is written before the service starts, so the report is kept even if the upload
        // never runs. The id lets the service delete exactly this row after a successful upload.
        long id = LiteSql.getInstance().insertOrIgnore(logItem);

        SLog.i("BugReportService  : onHandleIntent: 准备启动bug上报服务");

        Intent intent = new Intent(app, BugReportService.class);
        intent.putExtra("throwable", msg);
        intent.putExtra("id", id);

        // From Android O on, the service must be started with startForegroundService, and
        // BugReportService meets this by calling startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);

        }
    }
}
