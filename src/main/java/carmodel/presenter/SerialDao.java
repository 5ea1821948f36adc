/*
 * Keeps car series as Serial rows in the local "Serial" table through one shared instance.
 * saveSerials replaces every series of one master id. saveSerial upserts one row keyed by
 * SerialID, with isSerialExists choosing update or insert. saveCarTypeCard merges a CarTypeCard
 * into the row that findSerial returns, then hands it to saveSerial. Every method that uses
 * DatabaseHelper opens the database first and is synchronized on the shared instance.
 */
package carmodel.presenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarTypeCard;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SerialDao extends BaseDao2 {

    private static final String TAG = "SeriesDao";

    public static SerialDao getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes the holder class once, on the first getInstance call, so exactly one
     * SerialDao exists.
     */
    private static class InstanceHolder {
        public static final SerialDao INSTANCE = new SerialDao();
    }

    private SerialDao() {
        super();
    }

    public synchronized void saveSerials(String mBrandId, List<Serial> list) {
        // An empty list or an empty brand id returns before anything is deleted, so the existing
        // rows for that master stay.
        if (ListUtils.isEmpty(list) || TextUtils.isEmpty(mBrandId)) {
            return;
        }

        openDatabase();
        try {//先删除在新增

            // Delete-then-insert: the old series of this master are dropped first.
            // buildValuesWithMaster then stamps each new row with mBrandId, whatever masterID the
            // Serial itself carries.
            DatabaseHelper.delete("Serial", buildWhereEqual("masterID", mBrandId), (String[]) null);
            for (Serial serial : list) {
                DatabaseHelper.insert("Serial", buildValuesWithMaster(serial, mBrandId));
            }
        } catch (Exception ex) {
            // Any exception is printed and swallowed. Rows inserted before it remain, and the
            // caller gets no signal.
            ex.printStackTrace();
        }
    }

    public  synchronized void saveSerial(Serial serial) {
        openDatabase();
        // isSerialExists is synchronized on the same instance. Java monitors are re-entrant, so
        // calling it from here does not block.
        if (isSerialExists(serial.serialId)) {
            String where = "SerialID=? ";
            DatabaseHelper.update("Serial", serial.getContentValues(), where, new String[]{String.valueOf(serial.serialId)});
        } else {
            DatabaseHelper.insert("Serial", serial.getContentValues());
        }
    }

    public void saveCarTypeCard(CarTypeCard serial) {
        // Starts from the stored Serial when one exists; otherwise it builds a new one holding
        // only the id and name. Card fields are then laid over it.
        String serialId = serial.getCsID();
        Serial series = findSerial(serialId);
        if(series == null){
            series = new Serial();
            series.serialId = serialId;
            series.serialName = serial.getCsName();
        }
        // Each text field is copied only when non-empty, so a blank card field keeps the stored
        // value. For example, a stored dealerPrice of "10-20" with an empty guide price range
        // stays "10-20".
        if (!TextUtils.isEmpty(serial.getGuidePriceRange())) {
            series.dealerPrice = serial.getGuidePriceRange();
        }
        if (!TextUtils.isEmpty(serial.getReferencePriceRange())) {
            series.referencePriceRange = serial.getReferencePriceRange();
        }
        if (!TextUtils.isEmpty(serial.getCoverImg())) {
            series.coverImg = serial.getCoverImg();
        }
        if (!TextUtils.isEmpty(serial.getImgCount())) {
            series.imgCount = serial.getImgCount();
        }
        if (!TextUtils.isEmpty(serial.getCountry())) {
            series.Country = serial.getCountry();
        }
        if (!TextUtils.isEmpty(serial.getOil())) {
            series.OfficialFuel = serial.getOil();
        }
        if (!TextUtils.isEmpty(serial.getCarType())) {
            series.Level = serial.getCarType();
        }
        if (!TextUtils.isEmpty(serial.getShareUrl())) {
            series.shareUrl = serial.getShareUrl();
        }
        if (!TextUtils.isEmpty(serial.getSerialLink())) {
            series.serialLink = serial.getSerialLink();
        }
        // The white cover image fills both picture and coverImageUrl.
        if (!TextUtils.isEmpty(serial.getWhiteCoverImg())) {
            series.picture = serial.getWhiteCoverImg();
        }if (!TextUtils.isEmpty(serial.getWhiteCoverImg())) {
            series.coverImageUrl = serial.getWhiteCoverImg();
        }if (!TextUtils.isEmpty(serial.getMasterd())) {
            series.masterID = serial.getMasterd();
        }
        // The sale status values are always overwritten, turned into text by concatenating an
        // empty string.
        series.saleStatus = serial.getSaleStatus() + "";
        if (!TextUtils.isEmpty(serial.getLastCarTimeToMarketText())) {
            series.lastCarTimeToMarketText = serial.getLastCarTimeToMarketText();
        }
        series.newSaleStatus = serial.getNewSaleStatus() + "";
        // saveSerial updates the row with the same SerialID or inserts a new one.
        saveSerial(series);
    }
    
    private ContentValues buildValuesWithMaster(Serial serial, String masterId) {
        ContentValues contentValues = serial.getContentValues();
        contentValues.put("masterID", masterId);
        return contentValues;
    }

    public synchronized ArrayList<Serial> querySerialsByMaster(String masterId, boolean havesale, boolean isPre) {
        openDatabase();
        Cursor cursor = null;
        StringBuilder rawQuery = new StringBuilder();
        // masterId is bound as the ? parameter rather than concatenated into the SQL. Rows with an
        // empty BrandName or SerialID are excluded.
        rawQuery.append("SELECT * FROM Serial where masterID = ? ");
        rawQuery.append("and BrandName != '' and SerialID != '' and ( ");
        // Example: havesale true and isPre false give "( saleStatus = '1' or saleStatus = '-1' )".
        // havesale false and isPre true give "( saleStatus = '1' or saleStatus = '0' )".
        if (havesale) {
            rawQuery.append("saleStatus = '1' or saleStatus = '-1' ");
            if (isPre) {
                rawQuery.append("or saleStatus = '0' ");
            }
        } else {
            rawQuery.append("saleStatus = '1' ");
            if (isPre) {
                rawQuery.append("or saleStatus = '0' ");
            }
        }
        rawQuery.append(")");
        cursor = DatabaseHelper.rawQuery(rawQuery.toString(), new String[]{String.valueOf(masterId)});
        return cursorToList(cursor,Serial.class);
    }

    public synchronized boolean isSerialExists(String serialId) {
        openDatabase();
        String where = "SerialID=?";
        Cursor cursor = DatabaseHelper.query("Serial", null, where, new String[]{String.valueOf(serialId)}, null, null, null);
        // A null cursor counts as zero rows, so the method then returns false.
        int count = cursor != null ? cursor.getCount() : 0;
        if (cursor != null) {
            cursor.close();
        }
        return count > 0;
    }

    public synchronized Serial findSerial(String serialId) {
        openDatabase();
        Cursor cursor = null;
        Serial serial = null;
        String where = "SerialID=?";
        try {
            cursor = DatabaseHelper.query("Serial", null, where, new String[]{String.valueOf(serialId)}, null, null, null);
            // Only the first matching row is read. With no match, or if the query throws, null is
            // returned, and the finally block closes the cursor in every case.
            if (cursor.moveToFirst()) {
                serial = new Serial(cursor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return serial;
    }
}
