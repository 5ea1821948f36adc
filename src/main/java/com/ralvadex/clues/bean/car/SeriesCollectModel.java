/*
 * Maps one row of the series_collect table to a series record: name, brand, dealer price, images,
 * guide price range, full spelling and new-sale status. The cursor constructor reads each column
 * by the name constants, getContentValues writes them back, and toSeries copies the same fields
 * into a Serial. equals and hashCode both key on serialID alone, so two models for the same series
 * match in collections whatever their other fields hold.
 */
package com.ralvadex.clues.bean.car;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(name = SeriesCollectModel.TABLE_NAME)
public class SeriesCollectModel extends CachedModel {
    /**
     * These values are the stored column names; changing one changes which column is read and
     * written, and rows already saved under the old name are no longer found.
     */
    public static final String TABLE_NAME = "series_collect";

    public static final String SERIES_NAME = "seriesname";
    public static final String SERIES_BRANDNAME = "BrandName";
    public static final String SERIES_DEALERPRICE = "dealerprice";
    public static final String SERIES_COVERPHOTO = "coverphpto";
    public static final String SERIES_ID = "seriesid";
    public static final String SERIES_PICTURE = "picture";
    public static final String SERIES_ISSYNC = "issync";
    public static final String FULL_SPELLING = "full_spell";
    public static final String NEW_SALE_STATUS = "newSaleStatus";
    public static final String GUIDE_PRICE_RANGE = "guidePriceRang";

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

    /**
     * 封面图片
     */
    @Column(name = SERIES_COVERPHOTO)
    private String coverPhoto;

    /**
     * 是否同步
     */
    @Column(name = SERIES_ISSYNC)
    private String isSync;
    /**
     * 车系全拼
     */
    @Column(name = FULL_SPELLING)
    private String fullSpelling;

    /**
     * The column is declared integer while the field is a String; Cursor.getString returns the
     * number as decimal text, so 1 reads back as "1".
     */
    @Column(name = NEW_SALE_STATUS, type = "integer")
    private String newSaleStatus;

    @Column(name = GUIDE_PRICE_RANGE)
    private String guidePriceRang;

    @Override
    public boolean equals(Object o) {
        // Two models are equal when their serialIDs match under TextUtils.equals, so two null ids
        // also count as equal; any other type falls back to super.equals.
        return o!=null&&o instanceof SeriesCollectModel?TextUtils.equals(((SeriesCollectModel)o).serialID,serialID):super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes only serialID to stay consistent with equals: equal ids give equal hashes, and a
        // null id gives 0.
        return serialID == null ? 0 : serialID.hashCode();
    }

    public SeriesCollectModel(){

    }
    /**
     * Fills only the id, name and picture, which is enough for equals, for example to find or
     * remove a saved series by its id.
     */
    public SeriesCollectModel(String serialID, String aliasName, String picture){
        this.serialID = serialID;
        this.aliasName = aliasName;
        this.picture = picture;
    }

    public SeriesCollectModel(Cursor cursor) {
        // Hands the cursor to CachedModel first, then reads this table's columns.
        super(cursor);
        // Every column read here must be in the cursor's projection; getColumnIndex returns -1 for
        // a missing one and getString then throws.
        this.aliasName = cursor.getString(cursor.getColumnIndex(SERIES_NAME));
        this.dealerPrice = cursor.getString(cursor.getColumnIndex(SERIES_DEALERPRICE));
        this.picture = cursor.getString(cursor.getColumnIndex(SERIES_PICTURE));
        this.serialID = cursor.getString(cursor.getColumnIndex(SERIES_ID));
        this.brandName = cursor.getString(cursor.getColumnIndex(SERIES_BRANDNAME));
        this.coverPhoto = cursor.getString(cursor.getColumnIndex(SERIES_COVERPHOTO));
        this.fullSpelling = cursor.getString(cursor.getColumnIndex(FULL_SPELLING));
        this.guidePriceRang = cursor.getString(cursor.getColumnIndex(GUIDE_PRICE_RANGE));
        this.newSaleStatus = cursor.getString(cursor.getColumnIndex(NEW_SALE_STATUS));
    }

    @Override
    public ContentValues getContentValues() {
        // Writes the same nine columns the cursor constructor reads, so a row written here can be
        // read back into each of those fields.
        CV cv = new CV();
        cv.put(SERIES_BRANDNAME, brandName);
        cv.put(SERIES_COVERPHOTO, coverPhoto);
        cv.put(SERIES_DEALERPRICE, dealerPrice);
        cv.put(SERIES_PICTURE, picture);
        cv.put(SERIES_ID, serialID);
        cv.put(SERIES_NAME, aliasName);
        cv.put(FULL_SPELLING, fullSpelling);
        cv.put(GUIDE_PRICE_RANGE, guidePriceRang);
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
     * aliasName becomes serialName and guidePriceRang becomes referencePriceRange; the other
     * fields copy across one to one.
     */
    public Serial toSeries() {
        Serial serial = new Serial();
        serial.serialName = getAliasName();
        serial.BrandName = getBrandName();
        serial.coverImageUrl = getCoverPhoto();
        serial.dealerPrice = getDealerPrice();
        serial.referencePriceRange= getGuidePriceRang();
        serial.picture = getPicture();
        serial.serialId = getSerialID();
        serial.FullSpelling = getFullSpelling();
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

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String issync) {
        this.isSync = issync;
    }

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public String getFullSpelling() {
        return fullSpelling;
    }

    public void setFullSpelling(String fullSpelling) {
        this.fullSpelling = fullSpelling;
    }

    public String getGuidePriceRang() {
        return guidePriceRang;
    }

    public void setGuidePriceRang(String guidePriceRang) {
        this.guidePriceRang = guidePriceRang;
    }
}
