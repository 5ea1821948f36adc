/*
 * Maps a row of the brandType table to a car style (its series, prices, sale and tax data, basket
 * state and filter keys) and back again. The Cursor constructor reads each column through read,
 * which tolerates absent columns. getContentValues writes the stored fields back and leaves the
 * basket columns out when mCompare is null. Numeric values are kept as strings, and int overloads
 * of several setters convert with String.valueOf. serialPicture and serial are never written to
 * the table, but Java serialization includes them. A serial value that is not itself serializable
 * therefore makes serializing a CarSummary throw NotSerializableException.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CachedModel;

import java.io.Serializable;

/**
 * A car style as the compare basket and the parameter pages keep it (table brandType): the car,
 * its series, its prices and whether it is in the basket (compare = "1") and ticked for the
 * comparison (compare_sel = "1").
 */
@Table(name = CarSummary.TABLE_NAME)
public class CarSummary extends CachedModel implements Serializable {
    public static final String TABLE_NAME = "brandType";
    public static final String CAR_ID = "carId";
    public static final String NAME = "name";
    public static final String YEAR = "year";
    public static final String REFER_PRICE = "ReferPrice";
    public static final String SALE_STATE = "SaleState";
    public static final String TRANS = "trans";
    public static final String MIN_PRICE = "minPrice";
    public static final String SERIES_ID = "seriesId";
    public static final String SERIES_NAME = "Series_Name";
    public static final String SERIES_IMAGE = "series_image";
    public static final String GROUP_NAME = "groupName";
    public static final String COMPARE = "compare";
    public static final String COMPARE_TIME = "compare_time";
    public static final String COMPARE_SEL = "compare_sel";
    public static final String NEW_SALE_STATUS = "newSaleStatus";
    public static final String CAR_IMG = "carImg";
    public static final String CAR_LINK = "carLink";
    public static final String CAR_PV = "carPV";
    public static final String IS_SUPPORT = "isSupport";
    public static final String SUPPORT_TYPE = "supportType";
    public static final String IMPORT_TYPE = "importType";
    public static final String MALL_PRICE = "mallPrice";
    public static final String IS_TAX = "isTax";
    public static final String TAX_RELIEF = "taxRelief";
    public static final String FILTER_KEY = "filterKey";

    /** The placeholder column ("add a car") the parameter table ends with. */
    public static final CarSummary FAKE_ADD_CAR_SUMMARY = new CarSummary();

    @Column(name = CAR_ID)
    private String carId;
    @Column(name = NAME)
    private String name;
    @Column(name = YEAR)
    private String year;
    @Column(name = REFER_PRICE)
    private String referPrice;
    @Column(name = SALE_STATE)
    private String saleState;
    @Column(name = TRANS)
    private String trans;
    @Column(name = MIN_PRICE)
    private String minPrice;
    /**
     * Holds the series id, set either as a string or through the int overload.
     */
    @Column(name = SERIES_ID)
    private String mSerierId;
    @Column(name = SERIES_NAME)
    private String mSeriesName;
    @Column(name = SERIES_IMAGE)
    private String mSeriesImage;
    @Column(name = GROUP_NAME)
    private String mGroupName;
    /**
     * mCompare, compareTime and compareSel have no setters, and in this class only the Cursor
     * constructor assigns them, so a newly built CarSummary keeps all three null.
     */
    @Column(name = COMPARE)
    private String mCompare;
    @Column(name = COMPARE_TIME)
    private String compareTime;
    @Column(name = COMPARE_SEL)
    private String compareSel;
    @Column(name = NEW_SALE_STATUS)
    private String newSaleStatus;
    @Column(name = CAR_IMG)
    private String carImg;
    @Column(name = CAR_LINK)
    private String carLink;
    @Column(name = CAR_PV)
    private String carPV;
    @Column(name = IS_SUPPORT)
    private String isSupport;
    @Column(name = SUPPORT_TYPE)
    private String supportType;
    @Column(name = IMPORT_TYPE)
    private String importType;
    @Column(name = MALL_PRICE)
    private String mMallPrice;
    @Column(name = IS_TAX)
    private String isTax;
    @Column(name = TAX_RELIEF)
    private String taxRelief;
    @Column(name = FILTER_KEY)
    private String filterKey;

    /** The series' picture as the parameter page shows it (not stored). */
    public String serialPicture;
    /** The series the parameter page read the car with (not stored). */
    public Object serial;

    /**
     * Builds an empty car whose stored fields all stay null until a setter runs.
     * FAKE_ADD_CAR_SUMMARY is one shared instance made this way.
     */
    public CarSummary() {
    }

    /**
     * The inherited part is read by super(cursor) first, then every stored column is read by name.
     * A column missing from the cursor's projection leaves its field null instead of failing.
     */
    public CarSummary(Cursor cursor) {
        super(cursor);
        carId = read(cursor, CAR_ID);
        name = read(cursor, NAME);
        year = read(cursor, YEAR);
        referPrice = read(cursor, REFER_PRICE);
        saleState = read(cursor, SALE_STATE);
        trans = read(cursor, TRANS);
        minPrice = read(cursor, MIN_PRICE);
        mSerierId = read(cursor, SERIES_ID);
        mSeriesName = read(cursor, SERIES_NAME);
        mSeriesImage = read(cursor, SERIES_IMAGE);
        mGroupName = read(cursor, GROUP_NAME);
        mCompare = read(cursor, COMPARE);
        compareTime = read(cursor, COMPARE_TIME);
        compareSel = read(cursor, COMPARE_SEL);
        newSaleStatus = read(cursor, NEW_SALE_STATUS);
        carImg = read(cursor, CAR_IMG);
        carLink = read(cursor, CAR_LINK);
        carPV = read(cursor, CAR_PV);
        isSupport = read(cursor, IS_SUPPORT);
        supportType = read(cursor, SUPPORT_TYPE);
        importType = read(cursor, IMPORT_TYPE);
        mMallPrice = read(cursor, MALL_PRICE);
        isTax = read(cursor, IS_TAX);
        taxRelief = read(cursor, TAX_RELIEF);
        filterKey = read(cursor, FILTER_KEY);
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, so index < 0 yields null; otherwise
     * the column's string is returned.
     */
    private static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The stored columns (the basket flags only when set, so a save keeps the basket state). */
    @Override
    public ContentValues getContentValues() {
        // Builds a new map on every call, with the inherited update-time column put first
        // alongside the stored fields.
        ContentValues values = new ContentValues();
        values.put(UPDATETIME, updateTime);
        values.put(CAR_ID, carId);
        values.put(NAME, name);
        values.put(YEAR, year);
        values.put(REFER_PRICE, referPrice);
        values.put(SALE_STATE, saleState);
        values.put(TRANS, trans);
        values.put(MIN_PRICE, minPrice);
        values.put(SERIES_ID, mSerierId);
        values.put(SERIES_NAME, mSeriesName);
        values.put(SERIES_IMAGE, mSeriesImage);
        values.put(GROUP_NAME, mGroupName);
        // Example: a car built with new CarSummary() and setters has mCompare null. Writing it
        // therefore leaves an existing row's compare, compare_time and compare_sel untouched. A
        // car read from a row whose compare was "1" writes all three back as read.
        if (mCompare != null) {
            values.put(COMPARE, mCompare);
            values.put(COMPARE_TIME, compareTime);
            values.put(COMPARE_SEL, compareSel);
        }
        // Unlike the basket keys, null fields from here on are still put, as null values, so an
        // update writes NULL over whatever those columns held.
        values.put(NEW_SALE_STATUS, newSaleStatus);
        values.put(CAR_IMG, carImg);
        values.put(CAR_LINK, carLink);
        values.put(CAR_PV, carPV);
        values.put(IS_SUPPORT, isSupport);
        values.put(SUPPORT_TYPE, supportType);
        values.put(IMPORT_TYPE, importType);
        values.put(MALL_PRICE, mMallPrice);
        values.put(IS_TAX, isTax);
        values.put(TAX_RELIEF, taxRelief);
        values.put(FILTER_KEY, filterKey);
        return values;
    }

    /**
     * None of these setters validates its input, so null and empty strings are stored exactly as
     * given.
     */
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    /**
     * Converts with String.valueOf, while the String overload keeps the text unchanged; both end
     * in the same year column.
     */
    public void setYear(int year) { this.year = String.valueOf(year); }
    public String getReferPrice() { return referPrice; }
    public void setReferPrice(String referPrice) { this.referPrice = referPrice; }
    public String getSaleState() { return saleState; }
    public void setSaleState(String saleState) { this.saleState = saleState; }
    public String getTrans() { return trans; }
    public void setTrans(String trans) { this.trans = trans; }
    public String getMinPrice() { return minPrice; }
    public void setMinPrice(String minPrice) { this.minPrice = minPrice; }
    public String getmSerierId() { return mSerierId; }
    public void setmSerierId(String serialId) { this.mSerierId = serialId; }
    /**
     * Int overload: setmSerierId(42) stores "42", so both overloads leave text in the seriesId
     * column.
     */
    public void setmSerierId(int serialId) { this.mSerierId = String.valueOf(serialId); }
    public String getmSeriesName() { return mSeriesName; }
    public void setmSeriesName(String seriesName) { this.mSeriesName = seriesName; }
    public String getmSeriesImage() { return mSeriesImage; }
    public void setmSeriesImage(String seriesImage) { this.mSeriesImage = seriesImage; }
    public String getmGroupName() { return mGroupName; }
    public void setmGroupName(String groupName) { this.mGroupName = groupName; }
    /** "1" while the car is in the compare basket. */
    public String getmCompare() { return mCompare; }
    public String getNewSaleStatus() { return newSaleStatus; }
    public void setNewSaleStatus(String newSaleStatus) { this.newSaleStatus = newSaleStatus; }
    /**
     * Like the other int overloads, stores the decimal text, so 3 becomes "3".
     */
    public void setNewSaleStatus(int newSaleStatus) { this.newSaleStatus = String.valueOf(newSaleStatus); }
    public String getCarImg() { return carImg; }
    public void setCarImg(String carImg) { this.carImg = carImg; }
    public String getCarLink() { return carLink; }
    public void setCarLink(String carLink) { this.carLink = carLink; }
    public String getCarPV() { return carPV; }
    public void setCarPV(String carPV) { this.carPV = carPV; }
    /**
     * setCarPV(120) stores "120", just as setCarPV("120") would.
     */
    public void setCarPV(int carPV) { this.carPV = String.valueOf(carPV); }
    public String getIsSupport() { return isSupport; }
    public void setIsSupport(String isSupport) { this.isSupport = isSupport; }
    public void setIsSupport(int isSupport) { this.isSupport = String.valueOf(isSupport); }
    public String getSupportType() { return supportType; }
    public void setSupportType(String supportType) { this.supportType = supportType; }
    public String getImportType() { return importType; }
    public void setImportType(String importType) { this.importType = importType; }
    public void setImportType(int importType) { this.importType = String.valueOf(importType); }
    public String getmMallPrice() { return mMallPrice; }
    public void setmMallPrice(String mallPrice) { this.mMallPrice = mallPrice; }
    public String getIsTax() { return isTax; }
    public void setIsTax(String isTax) { this.isTax = isTax; }
    public void setIsTax(int isTax) { this.isTax = String.valueOf(isTax); }
    public String getTaxRelief() { return taxRelief; }
    public void setTaxRelief(String taxRelief) { this.taxRelief = taxRelief; }
    /** The parameter filter keys this car matches, joined by ","; null when none. */
    public String getFilterKey() { return filterKey; }
    /**
     * Replaces the whole comma-joined key list, whereas addFilterKey appends a single key.
     */
    public void setFilterKey(String filterKey) { this.filterKey = filterKey; }

    /**
     * Appends one key after a comma. Starting from null, addFilterKey("a") gives "a", then
     * addFilterKey("b") gives "a,b". A null or empty key is ignored, and duplicates are not
     * checked, so adding "a" again gives "a,b,a".
     */
    public void addFilterKey(String key) {
        if (key == null || key.isEmpty()) {
            return;
        }
        // An empty existing string is treated like null, so no leading comma is ever written.
        filterKey = filterKey == null || filterKey.isEmpty() ? key : filterKey + "," + key;
    }
}
