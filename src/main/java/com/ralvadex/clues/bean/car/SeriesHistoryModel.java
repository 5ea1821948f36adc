/*
 * Maps one row of the series_history table to a series record: name, brand, dealer price,
 * reference price range, images and new-sale status. The cursor constructor reads those columns by
 * name, getContentValues writes the same eight columns back, and toSerial copies them into a
 * Serial. Unlike SeriesCollectModel, it defines no equals or hashCode of its own.
 */
package com.ralvadex.clues.bean.car;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(name = SeriesHistoryModel.TABLE_NAME)
public class SeriesHistoryModel extends CachedModel {
    /**
     * Several column names match those of series_collect, but this is a separate table, so a
     * change here alters only the history rows' schema.
     */
    public static final String TABLE_NAME = "series_history";

    public static final String SERIES_NAME = "seriesname";
    public static final String SERIES_BRANDNAME = "BrandName";
    public static final String SERIES_DEALERPRICE = "dealerprice";
    public static final String SERIES_COVERPHOTO = "coverphpto";
    public static final String SERIES_ID = "seriesid";
    public static final String SERIES_PICTURE = "picture";
    public static final String TYPE = "type";
    public static final String NEW_SALE_STATUS = "newSaleStatus";
    public static final String SERIAL_REFERENCE_PRICE_RANGE = "serial_reference_price_range";
    /**
     * 车系名称
     */
    @Column(name = SERIES_NAME)
    private String aliasName;

    /**
     * 经销商报价
     */
    @Column(name = SERIES_DEALERPRICE)
    private String dealerPrice;

    /**
     * 车系图片
     */
    @Column(name = SERIES_PICTURE)
    private String picture;

    /**
     * 车系id
     */
    @Column(name = SERIES_ID)
    private String serialID;

    /**
     * 品牌名
     */
    @Column(name = SERIES_BRANDNAME)
    private String brandName;

    @Column(name = TYPE)
    private String type;
    /**
     * 封面图片
     */
    @Column(name = SERIES_COVERPHOTO)
    private String coverPhoto;

    /**
     * Stored under serial_reference_price_range, whereas series_collect keeps the same kind of
     * range as guidePriceRang.
     */
    @Column(name = SERIAL_REFERENCE_PRICE_RANGE)
    private String referencePriceRange;


    /**
     * As in series_collect, this integer column comes back through getString as text, for example
     * "1".
     */
    @Column(name = NEW_SALE_STATUS, type = "integer")
    private String newSaleStatus;

    public SeriesHistoryModel(){

    }

    /**
     * Hands the cursor to CachedModel, then reads the eight columns; one missing from the
     * projection makes getColumnIndex return -1 and getString fail.
     */
    public SeriesHistoryModel(Cursor cursor) {
        super(cursor);
        this.aliasName = cursor.getString(cursor.getColumnIndex(SERIES_NAME));
        this.dealerPrice = cursor.getString(cursor.getColumnIndex(SERIES_DEALERPRICE));
        this.referencePriceRange = cursor.getString(cursor.getColumnIndex(SERIAL_REFERENCE_PRICE_RANGE));
        this.picture = cursor.getString(cursor.getColumnIndex(SERIES_PICTURE));
        this.serialID = cursor.getString(cursor.getColumnIndex(SERIES_ID));
        this.brandName = cursor.getString(cursor.getColumnIndex(SERIES_BRANDNAME));
        this.coverPhoto = cursor.getString(cursor.getColumnIndex(SERIES_COVERPHOTO));
        this.newSaleStatus = cursor.getString(cursor.getColumnIndex(NEW_SALE_STATUS));
    }


    @Override
    public ContentValues getContentValues() {
        // Writes exactly the columns the cursor constructor reads, so a saved row restores each of
        // those fields.
        CV cv = new CV();
        cv.put(SERIES_BRANDNAME, brandName);
        cv.put(SERIES_COVERPHOTO, coverPhoto);
        cv.put(SERIES_DEALERPRICE, dealerPrice);
        cv.put(SERIAL_REFERENCE_PRICE_RANGE, referencePriceRange);
        cv.put(SERIES_PICTURE, picture);
        cv.put(SERIES_ID, serialID);
        cv.put(SERIES_NAME, aliasName);
        cv.put(NEW_SALE_STATUS, newSaleStatus);
        return cv.get();
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(String dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    /**
     * aliasName becomes serialName and referencePriceRange keeps its name; no full spelling is set
     * because this table stores none.
     */
    public Serial toSerial() {
        Serial serial = new Serial();
        serial.serialName = getAliasName();
        serial.BrandName = getBrandName();
        serial.coverImageUrl = getCoverPhoto();
        serial.dealerPrice = getDealerPrice();
        serial.referencePriceRange = getReferencePriceRange();
        serial.picture = getPicture();
        serial.serialId = getSerialID();
        serial.newSaleStatus = getNewSaleStatus();
        return serial;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getTyep() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public String getReferencePriceRange() {
        return referencePriceRange;
    }

    public void setReferencePriceRange(String referencePriceRange) {
        this.referencePriceRange = referencePriceRange;
    }
}
