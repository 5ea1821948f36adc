/*
 * Reads and rewrites the city table "CityItemNew" through the inherited database object and the
 * inherited openDatabase and readModels helpers. Every method calls openDatabase before it touches
 * database. Each lookup turns its cursor into CommonCityBean objects with readModels and returns
 * the first one, or null. replaceAllCities deletes every row and then inserts a new list inside
 * one transaction. One shared instance is handed out through getInstance.
 */
package carmodel.presenter;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CityDao2 extends BaseDao {

    /**
     * The holder class is loaded on the first call, so the single instance is built lazily, and
     * JVM class initialization makes that happen once even when callers race.
     */
    public static CityDao2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CityDao2() {

    }

    public ArrayList<CommonCityBean> getAllCities() {
        openDatabase();
        // The false distinct flag keeps duplicate rows. With no selection, order or limit, every
        // row comes back in SQLite's own order.
        Cursor cursor = database.queryDistinct(false, "CityItemNew", null, null, null, null, null, null, null);
        return readModels(cursor, CommonCityBean.class);
    }

    /**
     * Counts rows by running a full query and reading the cursor's count. A missing database or a
     * failed query (null cursor) gives 0, and the finally closes the cursor even if getCount
     * throws.
     */
    public int getCityCount() {
        openDatabase();
        Cursor cursor = null;
        if (database != null) {
            cursor = database.queryOrdered("CityItemNew", null, null, null, null);
        }
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Exact cityname match through a bound argument. When several rows share the name, the first
     * row readModels returns wins. No database, a failed query or no match all give null.
     */
    public CommonCityBean findCityByName(String cityName) {
        openDatabase();
        String selectionClause = "cityname=?";
        Cursor cursor = null;
        if (database != null) {
            cursor = database.queryOrdered("CityItemNew", null, selectionClause, new String[]{cityName}, null);
        }
        CommonCityBean bean = null;
        if (cursor != null) {
            ArrayList<CommonCityBean> models = readModels(cursor, CommonCityBean.class);
            if (!models.isEmpty()) {
                bean = models.get(0);
            }
        }
        return bean;
    }

    /**
     * Same shape as findCityByName, but the clause comes from SelectionBuilder.appendLike and
     * carries no bound arguments.
     */
    public CommonCityBean findCityByNameQuery(String cityName) {
        openDatabase();
        SelectionBuilder builder = new SelectionBuilder();
        builder.appendLike("cityname", cityName);
        Cursor cursor = null;
        if (database != null) {
            cursor = database.queryDistinct(false, "CityItemNew", null, builder.toString(), null, null, null, null, null);
        }
        CommonCityBean bean = null;
        if (cursor != null) {
            ArrayList<CommonCityBean> models = readModels(cursor, CommonCityBean.class);
            if (!models.isEmpty()) {
                bean = models.get(0);
            }
        }
        return bean;
    }

    /**
     * The argument is compared with regionName, not cityname. LocationReceiver passes the city
     * name from a location fix here to map it onto a stored row.
     */
    public CommonCityBean findCityByRegionName(String cityName) {
        openDatabase();
        SelectionBuilder builder = new SelectionBuilder();
        builder.appendLike("regionName", cityName);
        Cursor cursor = null;
        if (database != null) {
            cursor = database.queryDistinct(false, "CityItemNew", null, builder.toString(), null, null, null, null, null);
        }
        CommonCityBean bean = null;
        if (cursor != null) {
            ArrayList<CommonCityBean> models = readModels(cursor, CommonCityBean.class);
            if (!models.isEmpty()) {
                bean = models.get(0);
            }
        }
        return bean;
    }

    /**
     * Unlike the other lookups, any exception is printed and turned into null. Callers such as the
     * city-table check in LocationManager2 therefore see a failure the same way as a missing row.
     */
    public CommonCityBean findCityById(String cityId) {
        try {
            openDatabase();
            String selectionClause = "cityid=?";
            Cursor cursor = null;
            if (database != null) {
                cursor = database.queryOrdered("CityItemNew", null, selectionClause, new String[]{cityId}, null);
            }
            CommonCityBean bean = null;
            if (cursor != null) {
                ArrayList<CommonCityBean> models = readModels(cursor, CommonCityBean.class);
                bean = models.isEmpty() ? null : models.get(0);
            }

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * synchronized on the shared instance, so two replacements cannot interleave their delete and
     * inserts. A list that ListUtils reports empty leaves the table as it is. The transaction is
     * marked successful only after every insert, so endTransaction commits all of them together.
     */
    public synchronized void replaceAllCities(List<CommonCityBean> list) {
        try {
            if (!ListUtils.isEmpty((Collection) list)) {
                openDatabase();
                database.delete("CityItemNew", null, null);
                database.beginTransaction();
                try {
                    for (CommonCityBean model : list) {
                        ContentValues values = model.getContentValues();
                        database.insert("CityItemNew", values);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } catch (Exception e) {
        }
    }

    private static class InstanceHolder {
        public static final CityDao2 INSTANCE = new CityDao2();
    }
}
