/*
 * Declares the database operations: schema work (raw SQL, table checks, create and drop, unique
 * indexes), counts, inserts of one entity or a list, queries that return objects of a class shaped
 * by a SeLectInfo, and updates and deletes by entity, list, key values or where clause. Entities
 * are passed as plain Object or List and mapped by their class.
 */
package com.selnotec.framework.starbucks.easysqlite.annotation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.selnotec.framework.starbucks.easysqlite.SeLectInfo;

import java.util.List;

/** The operations of the small object database (EasyOpenHelper, LiteSql). */
public interface DBOP {

    SQLiteDatabase getDB();

    boolean excuteSQL(String sql);

    boolean isTableExist(String tableName);

    /**
     * By class, the table is the one the class maps to; the next form takes the name directly.
     */
    boolean dropTable(Class cls);

    boolean dropTable(String tableName);

    boolean createUniqueIndex(String indexName, String tableName, String[] columns);

    /** Rows of the table, optionally narrowed by a SQL tail ("where ..."); -1 on error. */
    int getCount(Class cls, String limit);

    long insertOrIgnore(Object entity);

    long insertOrUpdate(Object entity);

    long insertOrIgnore(List targets);

    long insertOrUpdate(List targets);

    <T> List<T> queryData(Class<T> cls, SeLectInfo limit);

    <T> List<T> queryData(Class<T> cls, SeLectInfo limit, String[] columns);

    int updateData(Class cls, ContentValues values, String whereClause, String[] whereArgs);

    long deleteData(Object entity, String servicePK);

    long deleteData(List list);

    long deleteData(List list, String serverPK);

    /**
     * idRange is matched against serverPK, or against the key column when serverPK is null.
     */
    long deleteColumnInRange(Class cls, String serverPK, String idRange);

    int deleteData(Class cls, String whereClause, String[] whereArgs);

    int deleteNoThrow(String tableName, String where, String[] whereArg);

    boolean createTable(Class entry);
}
