/*
 * Turns SQLite query results into Java sets, lists and model objects for DAO subclasses, and
 * builds quoted SQL comparison fragments. openDatabase attaches the shared
 * DatabaseManager.instance, creating it on first use and reopening it if closed. Each read helper
 * consumes a Cursor and closes it when done, and models are built by reflection through a public
 * constructor that takes a Cursor.
 */
package carmodel.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.dao.model.CachedModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseDao {
    protected DatabaseManager database;
    /**
     * Any exception is printed and swallowed, so database stays null if building the first
     * DatabaseManager fails; the static instance is shared by every DAO.
     */
    protected void openDatabase() {
        try {
            if (DatabaseManager.instance == null) {
                CommonDbHelper aCaritemHelper = new CommonDbHelper(
                        LibCommonConfig.getApplication());
                DatabaseManager.instance = new DatabaseManager(aCaritemHelper);
            }
            database = DatabaseManager.instance;
            if (!database.isOpen()) {
                database.reopen();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Collects column 0 of every row, so duplicates collapse; an exception ends reading silently
     * and returns whatever was gathered before the cursor is closed.
     */
    protected HashSet<String> readStringSet(Cursor cursor) {
        HashSet<String> result = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        }catch (Exception e){

        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return result;
    }

    protected HashSet<Integer> readIntSet(Cursor cursor) {
        HashSet<Integer> result = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getInt(0));
            }
        }catch (Exception e){

        }finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Keeps row order and duplicates, unlike the set readers; the cursor is closed only when the
     * loop finishes without throwing.
     */
    protected ArrayList<String> readStringList(Cursor cursor) {
        ArrayList<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            String modelId = cursor.getString(0);
            result.add(modelId);
        }
        cursor.close();
        return result;
    }

    /**
     * T must declare a public constructor taking a Cursor, called once per row while the cursor
     * sits on that row; if lookup or any construction throws, the models built so far are
     * returned, so the list is never null.
     */
    @NonNull
    protected <T extends CachedModel> ArrayList<T> readModels(Cursor cursor, Class<T> clazz) {

        ArrayList<T> result = new ArrayList<>();
        try {
            Constructor<T> constructor = clazz.getConstructor(Cursor.class);
            if (constructor != null) {
                while (cursor.moveToNext()) {
                    T model = constructor.newInstance(cursor);
                    result.add(model);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return result;
    }

    /**
     * Reads only the first row, because moveToNext positions the cursor before the Cursor
     * constructor runs; a null cursor or any exception gives null.
     */
    protected <T extends CachedModel> T readModel(Cursor cursor, Class<T> clazz) {
        T result = null;
        if (cursor != null) {
            try {
                Constructor<T> constructor = clazz.getConstructor(Cursor.class);
                if (constructor != null) {
                    cursor.moveToNext();
                    result = constructor.newInstance(cursor);
                } else {
                    Constructor<T> aConstructor = clazz.getConstructor();
                    result = aConstructor.newInstance();
                }

            } catch (Exception ex) {
                System.out.println(ex);
                System.out.println("ERROR @：cursor2VO");
            } finally {
                cursor.close();
            }
        }


        return result;
    }

    /**
     * columnName must be in the query's projection, since getColumnIndex reports a missing name as
     * -1.
     */
    protected String getStringColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    protected int getIntColumn(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * Doubles single quotes so the value stays one SQL literal: key name and value O'Neil give
     * name = 'O''Neil'. A null or empty key or value returns the fixed literal shown instead of a
     * clause.
     */
    protected String buildEqualsClause(String key, String value) {
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) ? key.concat(" = '").concat(value.replace("'", "''")).concat("'") : "acme";
    }

    protected String buildNotEqualsClause(String key, String value) {
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) ? key.concat("!= '").concat(value.replace("'", "''")).concat("'") : "acme";
    }
}
