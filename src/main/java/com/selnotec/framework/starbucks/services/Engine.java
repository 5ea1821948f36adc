package com.selnotec.framework.starbucks.services;

import android.app.Application;

import com.selnotec.framework.starbucks.Starbucks;
import com.selnotec.framework.starbucks.easysqlite.ELog;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.easysqlite.SeLectInfo;
import com.selnotec.framework.starbucks.model.AsyncServices;
import com.selnotec.framework.starbucks.model.LogItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * The crash-report engine behind {@link Starbucks}. {@link #init} opens the report database,
 * installs the crash handler (a crash is stored, then BugReportService uploads it) and the
 * background upload; {@link #start} turns collection on and, with autoUpload, sends what an earlier
 * run left unsent: each stored report once (it is deleted when the server has taken it).
 */
public class Engine {

    /** Where reports go (/api/v1/upload; the API base setting replaces the host). */
    public static final String UPLOAD_URL = "https://applog.example/api/v1/upload";
    private static final String UPLOAD_HOST = HttpUrl.parse(UPLOAD_URL).host();

    public static final int TYPE_ERR = Starbucks.TYPE_ERR;
    public static final int TYPE_CALLER = Starbucks.TYPE_CALLER;
    public static final int TYPE_APP = Starbucks.TYPE_APP;

    /** Reports sent per upload round. */
    public static final int UPLOAD_BATCH = 20;

    private static final Engine INSTANCE = new Engine();

    private final AsyncServices worker = new AsyncServices("starbucks_upload");
    private volatile Application application;
    private volatile Stick stick = Stick.DEFAULT;
    private volatile Set<String> domains = Collections.emptySet();
    private volatile boolean local;
    private volatile boolean debug;
    private volatile boolean allowCollected;
    private volatile boolean allowUpload;

    public static Engine getInstance() {
        return INSTANCE;
    }

    /** Installs this engine behind Starbucks. */
    public static void autoWired() {
        Starbucks.setEngine(INSTANCE);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        ELog.sDebug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * @param domains hosts (or their parents) whose calls are recorded; empty records all
     * @param local   a local test build: reports are kept but never uploaded
     * @param stick   the app's fields on every record (null: none)
     */
    public synchronized void init(Set<String> domains, Application application, boolean local, Stick stick) {
        this.domains = domains == null ? Collections.<String>emptySet() : new HashSet<>(domains);
        this.local = local;
        this.stick = stick == null ? Stick.DEFAULT : stick;
        if (this.application != null) {
            return;
        }
        this.application = application;
        NetServices.init(application);
        LiteSql.init(application, LogItem.class);
        CrashHandler.get(application, debug);
        BackFrontChange.register(application);
        allowCollected = true;
    }

    public Application getApplication() {
        return application;
    }

    public Stick getStick() {
        return stick;
    }

    /** Turns collection on; with autoUpload, sends the reports an earlier run left. */
    public void start(boolean autoUpload) {
        if (application == null) {
            SLog.w("Engine  : start: 未初始化");
            return;
        }
        allowCollected = true;
        allowUpload = !local;
        if (autoUpload) {
            trigerUploadNet();
        }
    }

    public boolean enadbleUpload() {
        return application != null && allowUpload && !Starbucks.sLocalTest;
    }

    public boolean enableCollected() {
        return application != null && allowCollected;
    }

    public void setAllowCollected(boolean allowCollected) {
        this.allowCollected = allowCollected;
    }

    /** Whether calls to this URL are recorded (never the report upload itself). */
    public boolean needStatistics(HttpUrl url) {
        if (url == null) {
            return false;
        }
        String host = url.host();
        if (host.equals(UPLOAD_HOST)) {
            return false;
        }
        if (domains.isEmpty()) {
            return true;
        }
        for (String domain : domains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /** Sends the stored reports in the background (each once; deleted when taken). */
    public void trigerUploadNet() {
        if (!enadbleUpload()) {
            return;
        }
        worker.post(new Runnable() {
            @Override
            public void run() {
                uploadStored();
            }
        }, 0);
    }

    /** Sends the stored reports now, on the calling thread; returns how many the server took. */
    public int uploadStored() {
        if (!enadbleUpload() || !LiteSql.isReady()) {
            return 0;
        }
        LogCacheServices.getInstance().saveAllNow();
        int sent = 0;
        while (true) {
            List<LogItem> items = LiteSql.getInstance().queryData(LogItem.class,
                    SeLectInfo.create().orderBy("_id").limit(UPLOAD_BATCH));
            if (items == null || items.isEmpty()) {
                return sent;
            }
            int before = sent;
            for (LogItem item : items) {
                if (NetServices.uploadJsonBody(item.msg, UPLOAD_URL)) {
                    LiteSql.getInstance().deleteColumnInRange(LogItem.class, "_id", String.valueOf(item._id));
                    sent++;
                } else {
                    // the server is not reachable now; the rest waits for the next round
                    return sent;
                }
            }
            if (sent == before) {
                return sent;
            }
        }
    }

    /** A log of the app's own (errorType: Starbucks.APP_INTERNAL_ERROR...; type: Starbucks.TYPE_*). */
    public void logCustom(String errorType, String tag, String msg, int type, Map<String, String> params) {
        if (!enableCollected()) {
            return;
        }
        String json = CollectService.getInstance().getLogJsonString(errorType, tag, msg, type, params);
        if (json != null) {
            LogCacheServices.getInstance().putCache(json, type);
        }
    }

    /** The older form: an error (type 3) or an app log (type 15) under tag / subtag. */
    public void logCustom(boolean isError, String tag, String subtag, String msg) {
        if (!enableCollected()) {
            return;
        }
        int type = isError ? TYPE_ERR : TYPE_APP;
        String json = CollectService.getInstance().getLogJsonString(tag, subtag, msg, type, null);
        if (json != null) {
            LogCacheServices.getInstance().putCache(json, type);
        }
    }
}
