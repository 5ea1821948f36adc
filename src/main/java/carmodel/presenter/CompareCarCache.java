/*
 * Caches car model summaries per series in the "brandType" table and tracks which of them were
 * added to, or ticked in, the comparison list. Saving is an upsert: getCarIdSet loads the carIds
 * already stored for a series, then each car is updated by carId and seriesId when present or
 * inserted otherwise, with series name and image taken from SerialDao when the caller passes none.
 * Comparison state lives in three string columns, compare, compare_sel and compare_time, set to
 * "1" or a timestamp and reset to empty strings, and the read methods filter and order on them.
 * Most public methods call openDatabase before going through DatabaseHelper.
 */
package carmodel.presenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.DateUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CompareCarCache extends BaseDao2 {
    private String tag = "BrandTypeDao";

    /**
     * Private constructor; the single instance is reached through getInstance.
     */
    private CompareCarCache() {}

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once, with JVM class initialization guarding against concurrent creation.
     */
    private static class InstanceHolder {
        public static final CompareCarCache INSTANCE = new CompareCarCache();
    }

    public static CompareCarCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void saveCars(List<CarSummary> carList, String serialId, @Nullable String serialName, @Nullable String serialImage) {
        // Null or empty lists return before the database is opened.
        if (ListUtils.isEmpty((Collection<?>) carList)) {
            return;
        }

        openDatabase();

        // Loaded once before the loop, so ids inserted during this call are not added to the set;
        // each occurrence of a carId not already stored goes to insert.
        HashSet<String> carIdSet = getCarIdSet(serialId);
        // If either value is missing, both are replaced from the stored Serial; when no serial is
        // found the passed values, possibly null, are written as given.
        if (TextUtils.isEmpty(serialName) || TextUtils.isEmpty(serialImage)) {
            Serial serial = SerialDao.getInstance().findSerial(serialId);
            if (serial != null) {
                serialName = serial.serialName;
                serialImage = serial.picture;
            }
        }

        for (CarSummary car : carList) {
            if (car != null) {
                // Example: stored set {a, b} and cars a and c: a is updated under the carId and
                // seriesId clause, c is inserted.
                if (carIdSet.contains(car.getCarId())) {
                    String where = "carId = ? and seriesId = ? ";
                    DatabaseHelper.update("brandType", buildContentValues(car, serialId, serialName, serialImage), where,
                            new String[]{car.getCarId(), serialId});
                } else {
                    DatabaseHelper.insert("brandType", buildContentValues(car, serialId, serialName, serialImage));
                }
            }
        }
    }

    /**
     * Single-car form of saveCars with the same series lookup and upsert decision.
     */
    public void saveCar(CarSummary car, String serialId, @Nullable String serialName, @Nullable String serialImage) {
        if (car == null) {
            return;
        }
        openDatabase();
        HashSet<String> carIdSet = getCarIdSet(serialId);

        if (TextUtils.isEmpty(serialName) || TextUtils.isEmpty(serialImage)) {
            Serial serial = SerialDao.getInstance().findSerial(serialId);
            if (serial != null) {
                serialName = serial.serialName;
                serialImage = serial.picture;
            }
        }

        if (carIdSet.contains(car.getCarId())) {
            String where = "carId = ? and seriesId = ? ";
            DatabaseHelper.update("brandType", buildContentValues(car, serialId, serialName, serialImage), where,
                    new String[]{car.getCarId(), serialId});
        } else {
            DatabaseHelper.insert("brandType", buildContentValues(car, serialId, serialName, serialImage));
        }
    }

    /**
     * Upserts the car like saveCar, then marks it as compared, stamps the current time and sets
     * the tick from isChecked.
     */
    public void saveCarCompare(CarSummary car, String serialId, @Nullable String serialName, @Nullable String serialImage, boolean isChecked) {
        if (car == null) {
            return;
        }
        openDatabase();
        HashSet<String> carIdSet = getCarIdSet(serialId);

        if (TextUtils.isEmpty(serialName) || TextUtils.isEmpty(serialImage)) {
            Serial serial = SerialDao.getInstance().findSerial(serialId);
            if (serial != null) {
                serialName = serial.serialName;
                serialImage = serial.picture;
            }
        }

        String carId = car.getCarId();
        if (carIdSet.contains(carId)) {
            String where = "carId = ? and seriesId = ? ";
            DatabaseHelper.update("brandType", buildContentValues(car, serialId, serialName, serialImage), where,
                    new String[]{car.getCarId(), serialId});
        } else {
            DatabaseHelper.insert("brandType", buildContentValues(car, serialId, serialName, serialImage));
        }

        ContentValues values = new ContentValues();
        values.put("compare", "1");
        values.put("compare_time", DateUtils.currentDateTime());
        values.put("compare_sel", isChecked ? "1" : "");
        // Matches on carId only, so rows with this carId under any series receive the compare
        // flags.
        String where = "carId = ?";
        DatabaseHelper.update("brandType", values, where, new String[]{carId});
    }

    /**
     * Returns the first row with this carId across all series, or null when none matches or the
     * query throws; the cursor is closed on every path.
     */
    public CarSummary getCar(String carId) {
        openDatabase();
        String where = "carId = ?";
        Cursor cursor = null;
        CarSummary result = null;

        try {
            cursor = DatabaseHelper.query("brandType", null, where, new String[]{carId}, null);
            if (cursor != null && cursor.moveToNext()) {
                result = new CarSummary(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns the series' cars keyed by carId; the transaction is committed and ended after the
     * cursor has been read and closed.
     */
    public HashMap<String, CarSummary> getCarMapBySeries(String serialId) {
        openDatabase();
        DatabaseHelper.beginTransaction();
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.appendEqual("seriesId", serialId);
        selectionBuilder.appendCondition("name", "", false);
        // Same seriesId and name conditions as getCarIdSet, so the keys match the ids used for the
        // upsert decision.
        Cursor cursor = DatabaseHelper.query("brandType", null, selectionBuilder.toString(), null, null, null, null);
        HashMap<String, CarSummary> cars = cursorToCarMap(cursor);
        DatabaseHelper.setTransactionSuccessful();
        DatabaseHelper.endTransaction();
        return cars;
    }

    /**
     * A null cursor yields an empty map; a repeated carId keeps the last row read; an error while
     * reading returns what was collected so far.
     */
    private HashMap<String, CarSummary> cursorToCarMap(Cursor cursor) {
        HashMap<String, CarSummary> list = new HashMap<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CarSummary carSummary = new CarSummary(cursor);
                    list.put(carSummary.getCarId(), carSummary);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * orderBy and limit go straight into the query; on any exception an empty list is returned
     * when nothing was read, and the finally block ends the transaction in every case.
     */
    public ArrayList<CarSummary> getCarsBySeries(String serialId, String orderBy, String limit) {
        openDatabase();
        ArrayList<CarSummary> carList = null;
        try {
            DatabaseHelper.beginTransaction();
            SelectionBuilder selectionBuilder = new SelectionBuilder();
            selectionBuilder.appendEqual("seriesId", serialId);
            selectionBuilder.appendCondition("name", "", false);
            // A null cursor makes cursorToCars throw, which lands in the catch and yields an empty
            // list.
            Cursor cursor = DatabaseHelper.query("brandType", null, selectionBuilder.toString(), null, null, null, orderBy, limit);
            carList = cursorToCars(cursor);
            cursor.close();
            // Reached only after reading and closing succeeded; endTransaction in the finally
            // block runs whether or not this line did.
            DatabaseHelper.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            if (ListUtils.isEmpty((Collection<?>) carList)) {
                carList = new ArrayList<>();
            }
            return carList;
        } finally {
            DatabaseHelper.endTransaction();
        }
        return carList;
    }

    /**
     * Same query as getCarsBySeries plus an equality condition on SaleState, with no ordering or
     * limit.
     */
    public ArrayList<CarSummary> getDiscontinuedCars(String serialId) {
        openDatabase();
        ArrayList<CarSummary> carList = null;
        try {
            DatabaseHelper.beginTransaction();
            SelectionBuilder selectionBuilder = new SelectionBuilder();
            selectionBuilder.appendEqual("seriesId", serialId);
            selectionBuilder.appendCondition("name", "", false);
            selectionBuilder.appendEqual("SaleState", "停销");
            Cursor cursor = DatabaseHelper.query("brandType", null, selectionBuilder.toString(), null, null, null, null, null);
            carList = cursorToCars(cursor);
            cursor.close();
            DatabaseHelper.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            if (ListUtils.isEmpty((Collection<?>) carList)) {
                carList = new ArrayList<>();
            }
            return carList;
        } finally {
            DatabaseHelper.endTransaction();
        }
        return carList;
    }

    /**
     * Same flag update as the end of saveCarCompare, but with no transaction and without storing
     * the car first, so a carId absent from the table changes nothing.
     */
    public void setCompare(String carId, boolean isChecked) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("compare", "1");
        values.put("compare_time", DateUtils.currentDateTime());
        values.put("compare_sel", isChecked ? "1" : "");
        String where = "carId = ?";
        DatabaseHelper.update("brandType", values, where, new String[]{carId});
    }

    /**
     * Empties all three compare columns for rows with this carId, which removes it from both lists
     * returned by getCompareCars.
     */
    public void clearCompare(String carId) {
        openDatabase();
        DatabaseHelper.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("compare", "");
        values.put("compare_sel", "");
        values.put("compare_time", "");
        String where = "carId = ?";
        DatabaseHelper.update("brandType", values, where, new String[]{carId});
        DatabaseHelper.setTransactionSuccessful();
        DatabaseHelper.endTransaction();
    }

    /**
     * The null where clause clears the compare columns on every row of the table.
     */
    public void clearAllCompare() {
        openDatabase();
        DatabaseHelper.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("compare", "");
        values.put("compare_sel", "");
        values.put("compare_time", "");
        DatabaseHelper.update("brandType", values, null, null);
        DatabaseHelper.setTransactionSuccessful();
        DatabaseHelper.endTransaction();
    }

    /**
     * Changes only compare_sel, so the car stays in the compare list and keeps its compare_time.
     */
    public void setCompareSelected(String carId, boolean isChecked) {
        openDatabase();
        DatabaseHelper.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("compare_sel", isChecked ? "1" : "");
        String where = "carId = ?";
        DatabaseHelper.update("brandType", values, where, new String[]{carId});
        DatabaseHelper.setTransactionSuccessful();
        DatabaseHelper.endTransaction();
    }

    /**
     * true selects rows whose compare_sel is "1", false rows whose compare is "1"; results are
     * ordered by compare_time descending.
     */
    public ArrayList<CarSummary> getCompareCars(boolean isCompareSelected) {
        openDatabase();
        String sql = "select * from brandType where " + (isCompareSelected ? "compare_sel = '1'" : "compare = '1'")
                + " order by compare_time desc ";

        // rawQuery2 returns null when the query throws, which produces an empty list here.
        Cursor cursor = DatabaseHelper.rawQuery2(sql, null);
        ArrayList<CarSummary> list;
        if (cursor != null) {
            list = cursorToCars(cursor);
            cursor.close();
        } else {
            list = new ArrayList<>();
        }

        return list;
    }


    public int getCompareCount(boolean isCompareSelected) {
        openDatabase();
        // The count is aliased so getColumnIndex("count") finds it; the flag choice matches
        // getCompareCars.
        String sql = "select count(*) count from brandType where " + (isCompareSelected ? "compare_sel = '1'" :
                "compare = '1'");

        Cursor cursor = DatabaseHelper.rawQuery2(sql, null);
        int count = 0;
        // Zero is returned when the query failed.
        if (cursor == null) {
            return count;
        }

        cursor.moveToNext();
        count = cursor.getInt(cursor.getColumnIndex("count"));

        cursor.close();
        return count;
    }

    /**
     * Same query and order as getCompareCars, reduced to the carIds; empty when the query fails.
     */
    public ArrayList<String> getCompareCarIds(boolean isCompareSelected) {
        ArrayList<String> carIds = new ArrayList<>();
        openDatabase();
        String sql = "select * from brandType where " + (isCompareSelected ? "compare_sel = '1'" : "compare = '1'")
                + " order by compare_time desc ";
        Cursor cursor = DatabaseHelper.rawQuery2(sql, null);
        if (cursor != null) {
            ArrayList<CarSummary> carSummaryList = cursorToCars(cursor);
            cursor.close();
            int size = carSummaryList.size();
            for (int i = 0; i < size; i++) {
                carIds.add(carSummaryList.get(i).getCarId());
            }
        }
        return carIds;
    }

    // ///////////////base func//////////////////////////
    private ContentValues buildContentValues(CarSummary carSummary, String serialId, String serialName, String serialImage) {
        // put replaces any seriesId, Series_Name or series_image already present in the car's own
        // values.
        ContentValues values = carSummary.getContentValues();
        values.put("seriesId", serialId);
        values.put("Series_Name", serialName);
        values.put("series_image", serialImage);
        return values;
    }

    /**
     * Reads from the current position to the end; the caller closes the cursor, and a null cursor
     * throws.
     */
    private ArrayList<CarSummary> cursorToCars(Cursor cursor) {
        ArrayList<CarSummary> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CarSummary carSummary = new CarSummary(cursor);
            list.add(carSummary);
        }
        return list;
    }

    /**
     * Does not call openDatabase itself; each caller shown opens the database first and then
     * relies on cursorToCarIdSet for the result.
     */
    private HashSet<String> getCarIdSet(String serialId) {
        String where = null;
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.appendEqual("seriesId", serialId);
        selectionBuilder.appendCondition("name", "", false);
        where = selectionBuilder.toString();

        String[] columns = {"carId"};
        Cursor cursor = DatabaseHelper.query("brandType", columns, where, null, null);
        return cursorToCarIdSet(cursor);
    }

    /**
     * Removes every row of the series regardless of name and returns the value from
     * DatabaseHelper.delete.
     */
    public int deleteBySeries(String serialId) {
        String where = null;
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.appendEqual("seriesId", serialId);
        where = selectionBuilder.toString();

        return DatabaseHelper.delete("brandType", where, null);
    }

    /**
     * Maps carId to name for the series; on error an empty map is returned, and the cursor is
     * closed either way.
     */
    public HashMap<String, String> getCarIdNameMap(String serialId) {
        openDatabase();
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.appendEqual("seriesId", serialId);
        selectionBuilder.appendCondition("name", "", false);
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.query("brandType", null, selectionBuilder.toString(), null, null, null, null);
            return cursorToCarIdNameMap(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loops over all rows but keeps only the last, so the result is the final row's CarYearType,
     * the 款 suffix, a space and its name; empty when there are no rows.
     */
    private String cursorToCarYearName(Cursor cursor) {
        String carYearTypeName = "";
        while (cursor.moveToNext()) {
            carYearTypeName = cursor.getString(cursor.getColumnIndex("CarYearType")) + "款 " + cursor.getString(cursor.getColumnIndex
                    ("name"));
        }
        return carYearTypeName;
    }

    /**
     * Repeated carIds keep the last name read.
     */
    private HashMap<String, String> cursorToCarIdNameMap(Cursor cursor) {
        HashMap<String, String> map = new HashMap<>();
        while (cursor.moveToNext()) {
            map.put(cursor.getString(cursor.getColumnIndex("carId")), cursor.getString(cursor.getColumnIndex("name")));
        }
        return map;
    }
}
