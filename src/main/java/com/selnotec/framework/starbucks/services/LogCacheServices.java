package com.selnotec.framework.starbucks.services;

import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.CoffeeBean;
import com.selnotec.framework.starbucks.model.LogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Records waiting to be stored: kept in memory and written to the database when there are
 * {@link #FLUSH_AT} of them, or at once by {@link #saveAllNow()} (before an upload, and when the app
 * goes to the background).
 */
public class LogCacheServices {

    public static final int FLUSH_AT = 20;

    private static final LogCacheServices INSTANCE = new LogCacheServices();

    private final List<LogItem> cache = new ArrayList<>();

    public static LogCacheServices getInstance() {
        return INSTANCE;
    }

    /** Keeps the record's JSON (the bean itself is recycled by the caller afterwards). */
    public void putCache(CoffeeBean coffeeBean) {
        if (coffeeBean == null) {
            return;
        }
        int type = coffeeBean.ltype == null ? Engine.TYPE_APP : coffeeBean.ltype;
        putCache(coffeeBean.toJsonString(), type);
    }

    public void putCache(String json, int type) {
        if (json == null) {
            return;
        }
        boolean flush;
        synchronized (cache) {
            cache.add(LogItem.create(json, type));
            flush = cache.size() >= FLUSH_AT;
        }
        if (flush) {
            saveAllNow();
        }
    }

    public int size() {
        synchronized (cache) {
            return cache.size();
        }
    }

    /** Writes the kept records to the database. */
    public void saveAllNow() {
        List<LogItem> items;
        synchronized (cache) {
            if (cache.isEmpty()) {
                return;
            }
            items = new ArrayList<>(cache);
            cache.clear();
        }
        if (!LiteSql.isReady()) {
            SLog.w("LogCacheServices  : saveAllNow: 数据库未打开，丢弃" + items.size() + "条");
            return;
        }
        LiteSql.getInstance().insertOrIgnore(items);
    }
}
