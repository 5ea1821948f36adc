package com.ralvadex.interaction;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ralvadex.interaction.dao.db.DaoMaster;
import com.ralvadex.interaction.dao.db.DaoSession;

/**
 * The interaction module's database (kept questions, answers and reviews). The database is opened
 * on first use and closed again once it has been idle for the timeout a writer starts.
 */
public class InteractionManager {

    private static final String DB_NAME = "interaction.db";
    private static final InteractionManager INSTANCE = new InteractionManager();

    private Application application;
    private DaoMaster.OpenHelper openHelper;
    private DaoSession daoSession;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    private InteractionManager() {
    }

    public static InteractionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (this.application != application) {
            // A session opened for another application's files is not this one's database.
            close();
        }
        this.application = application;
    }

    /** The session of the database, opened when needed; null before init. */
    public synchronized DaoSession getDaoSession() {
        handler.removeCallbacks(closeRunnable);
        if (application == null) {
            // Not bound yet (the bundle binds it at start): the app's own application.
            application = com.ralvadex.libcommon.LibCommonConfig.getApplication();
        }
        if (daoSession == null && application != null) {
            openHelper = new DaoMaster.OpenHelper(application, DB_NAME);
            daoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** Closes the database after timeoutMs unless it is used again before. */
    public void startTimeout(long timeoutMs) {
        handler.removeCallbacks(closeRunnable);
        handler.postDelayed(closeRunnable, timeoutMs);
    }

    private synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        daoSession = null;
    }
}
