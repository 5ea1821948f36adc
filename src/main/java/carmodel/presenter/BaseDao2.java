package carmodel.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.dao.model.CachedModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Base for the car-model DAOs (brands, series, compare basket, stored parameters): they share one
 * DatabaseManager2 over the "carmodel" database of CarModelDbHelper, built on first use from the
 * application context. The read helpers are BaseDao's.
 */
public abstract class BaseDao2 extends BaseDao {
    protected DatabaseManager2 DatabaseHelper;

    @Override
    protected void openDatabase() {
        try {
            if (DatabaseManager2.instance == null) {
                DatabaseManager2.instance = new DatabaseManager2(new CarModelDbHelper(LibCommonConfig.getApplication()));
            }
            DatabaseHelper = DatabaseManager2.instance;
            if (!DatabaseHelper.isOpen()) {
                DatabaseHelper.open();
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // BaseDao's read helpers under the names the car-model DAOs call them.

    protected <T extends CachedModel> ArrayList<T> cursorToList(Cursor cursor, Class<T> clazz) {
        return readModels(cursor, clazz);
    }

    protected HashSet<String> cursorToCarIdSet(Cursor cursor) {
        return readStringSet(cursor);
    }

    protected String buildWhereEqual(String key, String value) {
        return buildEqualsClause(key, value);
    }
}
