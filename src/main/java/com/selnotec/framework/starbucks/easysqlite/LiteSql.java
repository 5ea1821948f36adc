/*
 * Holds one process-wide database wrapper and hands every operation, unchanged, to its helper.
 * init builds it at most once, under the class lock. Later init calls are ignored, whatever their
 * context or table list. getInstance throws before init, so code that may run earlier checks
 * isReady first. The database file name comes from the package name: "com.app.demo" becomes
 * "com_app_demo_starbucks".
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The crash-report library's object database: one {@link EasyOpenHelper} opened by {@link #init}
 * with the table classes it stores, reached through {@link #getInstance()}. The operations are
 * those of {@link com.selnotec.framework.starbucks.easysqlite.annotation.DBOP}.
 */
public class LiteSql {

    /**
     * Passed to the helper as the database version when init builds it.
     */
    public static final int VERSION = 1;

    /**
     * Volatile so that getInstance, which takes no lock, sees the instance that the synchronized
     * init published.
     */
    private static volatile LiteSql sInstance;

    private final EasyOpenHelper helper;

    private LiteSql(EasyOpenHelper helper) {
        this.helper = helper;
    }

    /** Opens the database (once) with these table classes; the log table is always there. */
    public static synchronized void init(Context context, Class... tables) {
        // A second call keeps the first helper, so tables passed later are not added through here.
        if (sInstance == null) {
            String name = context.getPackageName().replace('.', '_') + "_starbucks";
            sInstance = new LiteSql(new EasyOpenHelper(context, name, VERSION, tables));
        }
    }

    public static boolean isReady() {
        return sInstance != null;
    }

    /** The open database; {@link #init} must have run. */
    public static LiteSql getInstance() {
        // The volatile field is read once, so the null check and the return use the same value.
        LiteSql instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("LiteSql.init has not run");
        }
        return instance;
    }

    public SQLiteDatabase getDB() {
        return helper.getDB();
    }

    /**
     * Every method from here on returns the helper's result as it is, with no checks of its own.
     */
    public boolean excuteSQL(String sql) {
        return helper.excuteSQL(sql);
    }

    public boolean isTableExist(String tableName) {
        return helper.isTableExist(tableName);
    }

    public boolean dropTable(Class cls) {
        return helper.dropTable(cls);
    }

    public boolean dropTable(String tableName) {
        return helper.dropTable(tableName);
    }

    public boolean createUniqueIndex(String indexName, String tableName, String[] columns) {
        return helper.createUniqueIndex(indexName, tableName, columns);
    }

    public int getCount(Class cls, String limit) {
        return helper.getCount(cls, limit);
    }

    public long insertOrIgnore(Object entity) {
        return helper.insertOrIgnore(entity);
    }

    public long insertOrUpdate(Object entity) {
        return helper.insertOrUpdate(entity);
    }

    public long insertOrIgnore(List targets) {
        return helper.insertOrIgnore(targets);
    }

    public long insertOrUpdate(List targets) {
        return helper.insertOrUpdate(targets);
    }

    public <T> List<T> queryData(Class<T> cls, SeLectInfo limit) {
        return helper.queryData(cls, limit);
    }

    public <T> List<T> queryData(Class<T> cls, SeLectInfo limit, String[] columns) {
        return helper.queryData(cls, limit, columns);
    }

    public int updateData(Class cls, ContentValues values, String whereClause, String[] whereArgs) {
        return helper.updateData(cls, values, whereClause, whereArgs);
    }

    public long deleteData(Object entity, String servicePK) {
        return helper.deleteData(entity, servicePK);
    }

    public long deleteData(List list) {
        return helper.deleteData(list);
    }

    public long deleteData(List list, String serverPK) {
        return helper.deleteData(list, serverPK);
    }

    /** Deletes the rows whose column (the key when null) is in the comma-separated list; true when any went. */
    public boolean deleteColumnInRange(Class cls, String serverPK, String idRange) {
        // Only a count above zero gives true; zero, or any negative count, gives false.
        return helper.deleteColumnInRange(cls, serverPK, idRange) > 0;
    }

    public int deleteData(Class cls, String whereClause, String[] whereArgs) {
        return helper.deleteData(cls, whereClause, whereArgs);
    }

    public int deleteNoThrow(String tableName, String where, String[] whereArg) {
        return helper.deleteNoThrow(tableName, where, whereArg);
    }

    public boolean createTable(Class entry) {
        return helper.createTable(entry);
    }
}
