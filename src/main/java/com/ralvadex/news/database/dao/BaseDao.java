/*
 * Base for the DAOs that share one process-wide DbHandler and turn cursors into sets, lists or
 * model objects. Subclasses call init() before each query so that the handler exists and is open.
 * The conversion helpers consume and close the cursor they are given, so callers must not reuse it
 * afterwards. readCursorToList and cursor2VO build each row through a public constructor of the
 * model class that takes a Cursor.
 */
package com.ralvadex.news.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import dbhelper.DbConfig;
import dbhelper.DbHandler;

import com.ralvadex.news.DatabaseInfo;
import com.ralvadex.news.model.database.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseDao {

    protected DbHandler dbHandler;

    /**
     * Creates the shared DbHandler.INSTANCE on first use from the configured database name, then
     * reopens it if it was closed. Any exception is only printed, so dbHandler can stay null after
     * a failed first call.
     */
    protected void init() {
        try {
            if(DbHandler.INSTANCE == null) {
                DbConfig m_dbConfig = new DbConfig(DatabaseInfo.getDatabaseName());
                DbHandler.INSTANCE = new DbHandler(m_dbConfig);
            }
            dbHandler = DbHandler.INSTANCE;
            if (!dbHandler.isOpen()) {
                dbHandler.open();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将查询结果转换为字符串集合
     */

    protected HashSet<String> singleCursorToList(Cursor cursor) {
        HashSet<String> results = new HashSet<>();
        String itemValue;
        try {
            while (cursor.moveToNext()) {
                itemValue = cursor.getString(0);
                results.add(itemValue);
            }
        } catch (Exception e) {
            return results;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Works like singleCursorToList but reads column 0 as an int.
     */
    protected HashSet<Integer> singleIntCursorToList(Cursor cursor) {
        HashSet<Integer> results = new HashSet<>();
        int itemValue;
        try {
            while (cursor.moveToNext()) {
                itemValue = cursor.getInt(0);
                results.add(itemValue);
            }
        } catch (Exception e) {
            return results;
        } finally {
            cursor.close();
        }
        return results;
    }

    /**
     * Keeps the row order and any duplicates, unlike the set-based helpers. It does no exception
     * handling, so the cursor stays open if a read throws.
     */
    protected ArrayList<String> singleCursorToArrayList(Cursor cursor) {
        ArrayList<String> results = new ArrayList<>();
        String itemValue;
        while (cursor.moveToNext()) {
            itemValue = cursor.getString(0);
            results.add(itemValue);
        }
        cursor.close();
        return results;
    }

    /**
     * 读取数据库的查询结果
     * 注意：T不能为普通的内部类，因为它的extend没有receiver parameter，必须为静态内部类
     */
    @NonNull
    protected <T extends CachedModel> ArrayList<T> readCursorToList(Cursor cursor, Class<T> tClass) {
        ArrayList<T> results = new ArrayList<>();
        try {
            Constructor<T> constructor = tClass.getConstructor(Cursor.class);
            if (constructor != null) {
                while (cursor.moveToNext()) {
                    results.add(constructor.newInstance(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * 将cursor转化为VO实体对象的方法
     */
    protected <T extends CachedModel> T cursor2VO(Cursor cursor, Class<T> tClass) {
        if (cursor == null) {
            return null;
        }
        T vo = null;
        try {
            // 有Cursor参数的构造函数？
            Constructor<T> constructor = tClass.getConstructor(Cursor.class);
            if (constructor != null) {
                //如果有构造方法，将游标往下移
                cursor.moveToNext();
                vo = constructor.newInstance(cursor);
            } else {
                // 重新获取构造器（空参数）？！
                vo = tClass.getConstructor().newInstance();
            }
        } catch (Exception e) {
            System.out.println(e);
            System.out.println("ERROR @：cursor2VO");
        } finally {
            cursor.close();
        }
        return vo;
    }

    /**
     * getColumnIndex returns -1 for an unknown column, and reading index -1 fails inside the
     * cursor.
     */
    protected String getStringByCursor(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    protected int getIntByCursor(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * Builds an equality clause, for example ("newsId", "42") gives newsId = '42'. The value is
     * placed inside quotes as given. If either argument is empty, the fixed string is returned
     * instead.
     */
    protected String getWhere(String clo, String val) {
        String s = "sample";
        if (TextUtils.isEmpty(clo) || TextUtils.isEmpty(val))
            return s;
        return clo.concat(" = '").concat(val).concat("'");
    }

    /**
     * Same as getWhere with != and no space before it, for example ("state", "3") gives state!=
     * '3'.
     */
    protected String getUpdateWhere(String clo, String val) {
        String s = "sample";
        if (TextUtils.isEmpty(clo) || TextUtils.isEmpty(val))
            return s;
        return clo.concat("!= '").concat(val).concat("'");
    }
}
