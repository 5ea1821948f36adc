/*
 * Wraps one writable SQLiteDatabase obtained from CarModelDbHelper and forwards queries, inserts,
 * updates, deletes and transaction calls to it. Most query and write methods catch any exception,
 * print it and return null or 0, so callers see no exception and must check for a null cursor or a
 * zero result; compileStatement, execSQL and the transaction methods let exceptions through. The
 * handle is fetched in the constructor and refreshed by getDatabase or open.
 */
package carmodel.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DatabaseManager2 {

    /**
     * 数据库操作对象
     */
    private SQLiteDatabase database;

    /**
     * 数据库辅助工具类
     */
    private CarModelDbHelper dbHelper;


    public static DatabaseManager2 instance;

    public static final String TAG = DatabaseManager2.class.getSimpleName();


    /**
     * Opens the database immediately; getWritableDatabase may run CarModelDbHelper's onCreate,
     * onUpgrade or onDowngrade at this point.
     */
    public DatabaseManager2(CarModelDbHelper dbHelper) {
        this.dbHelper = dbHelper;
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Behaves the same as the one-argument constructor; the Context is not kept.
     */
    public DatabaseManager2(CarModelDbHelper dbHelper, Context context) {
        this.dbHelper = dbHelper;
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closes through the helper, which closes the database it opened; the stored handle stays
        // set, so isOpen then reports false until open is called again.
        this.dbHelper.close();
    }

    public SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        try {
            // Reassigns the field so later calls use the fresh handle; on SQLException the
            // previous handle stays and null is returned.
            database = dbHelper.getWritableDatabase();
            db = database;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return db;
    }


    public void open() {
        getDatabase();
    }

    public boolean isOpen() {
        if (database == null) {
            return false;
        }
        return database.isOpen();
    }

    // 直接操作Sqlite
    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return database.compileStatement(sql);
    }

    /**
     * Calls go to the single stored handle; every begin must be paired with endTransaction, and
     * changes commit only if setTransactionSuccessful ran before it.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    // 查询数据库的操作
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor rawQuery(String sql) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Behaves exactly like rawQuery; both return null on error.
     */
    public Cursor rawQuery2(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor rawQuery2(String sql) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String
            orderBy, String limit) {
        Cursor cursor = null;
        try {
            cursor = database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String
            limit) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Shortcut that passes null for grouping, having and limit.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    // 执行SQL语句,不需要返回结果
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        // Stays 0 when an exception is caught; SQLiteDatabase.insert itself returns -1 on a failed
        // insert and the new row id otherwise.
        long result = 0;
        try {
            result = database.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        long result = 0;
        try {
            result = database.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the affected row count, or 0 on an exception, which looks the same as no matching
     * rows.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            result = database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null whereClause deletes all rows; the count is 0 on an exception.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            result = database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
