/*
 * Wraps one SQLiteDatabase taken from a CommonDbHelper and exposes SQLite's query, raw query,
 * insert, update, delete and transaction calls on it. The query and write wrappers catch any
 * exception, print it, and return null for cursors or 0 for counts and row ids, so callers must
 * check for those values. compileStatement, execSql and the transaction calls let exceptions
 * through. The database field is set at construction and refreshed by openWritableDatabase and
 * reopen; close shuts the helper's database. Callers own the returned cursors and must close them.
 */
package carmodel.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DatabaseManager {
    public static final String TAG = DatabaseManager.class.getSimpleName();
    public static DatabaseManager instance;
    private SQLiteDatabase database;
    private CommonDbHelper helper;

    /**
     * getWritableDatabase is called here without a catch, so a failure to open or create the
     * database propagates out of the constructor.
     */
    public DatabaseManager(CommonDbHelper dbHelper) {
        helper = dbHelper;
        database = dbHelper.getWritableDatabase();
    }

    public DatabaseManager(CommonDbHelper dbHelper, Context context) {
        helper = dbHelper;
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * If getWritableDatabase throws SQLException, this returns null and leaves the field pointing
     * at whatever database it held before, so the other wrappers keep using that one.
     */
    public SQLiteDatabase openWritableDatabase() {
        SQLiteDatabase writableDatabase = null;
        try {
            database = helper.getWritableDatabase();
            writableDatabase = database;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return writableDatabase;
    }

    public void reopen() {
        openWritableDatabase();
    }

    /**
     * Null-safe: false when no database was ever obtained.
     */
    public boolean isOpen() {
        return database == null ? false : database.isOpen();
    }

    /**
     * Unlike the query wrappers, invalid SQL throws out of here instead of returning null.
     */
    public SQLiteStatement compileStatement(String sql) throws SQLException {
        return database.compileStatement(sql);
    }

    /**
     * Use beginTransaction, setTransactionSuccessful only after all work succeeded, then
     * endTransaction in a finally. SQLite rolls back at endTransaction when
     * setTransactionSuccessful was not called after begin.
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

    /**
     * rawQuery and rawQueryArgs behave the same way. rawQueryNoArgs and rawQueryPlain pass null
     * arguments, so they suit SQL without ? placeholders. A SQL error gives null, not an
     * exception.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor rawQueryNoArgs(String sql) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor rawQueryArgs(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor rawQueryPlain(String sql) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * The full SQLiteDatabase.query form. A null for any clause omits it, and limit is a LIMIT
     * clause string such as "10".
     */
    public Cursor queryDistinct(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = null;
        try {
            cursor = database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor queryGrouped(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Shorthand that fixes groupBy, having and limit to null, so every matching row comes back in
     * orderBy order, or SQLite's own order when orderBy is null.
     */
    public Cursor queryOrdered(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * For statements that return no rows. Errors propagate as SQLException.
     */
    public void execSql(String sql) throws SQLException {
        database.execSQL(sql);
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert reports a failure itself. 0 means
     * an exception was caught here, so both 0 and -1 mean no row was added.
     */
    public long insert(String table, ContentValues values) {
        long result = 0;
        try {
            SQLiteDatabase database = this.database;
            ContentValues initialValues = values;
            result = database.insert(table, null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * nullColumnHack names a column SQLite sets to NULL when values is empty, because an INSERT
     * with no columns is not valid SQL.
     */
    public long insertWithNullColumn(String table, String nullColumnHack, ContentValues values) {
        long result = 0;
        try {
            result = database.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the number of rows changed. 0 covers both "no row matched" and "exception caught". A
     * null whereClause updates every row.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int i = 0;
        try {
            i = database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * A null whereClause deletes every row; CityDao2.replaceAllCities uses it that way to clear
     * the city table.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int i = 0;
        try {
            i = database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
