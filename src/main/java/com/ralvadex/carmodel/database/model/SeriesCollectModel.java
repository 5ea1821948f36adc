/*
 * Maps one saved car series between a row of the "series_collect" table and a Java object. The
 * Cursor constructor reads each column by name, getContentValues writes the same columns back, and
 * toSeries copies the fields into a Serial bean for display code. The column name constants are
 * used by the @Column annotations, the cursor reads and the writes alike, so a renamed constant
 * changes all three together. Equality and hash code rest only on the series id, so two records
 * with the same id count as one in sets and maps.
 */
package com.ralvadex.carmodel.database.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.libcommon.dao.model.CachedModel;

@Table(name = SeriesCollectModel.TABLE_NAME)
public class SeriesCollectModel extends CachedModel {

    public static final String TABLE_NAME = "series_collect";

    public static final String SERIES_ID = "seriesid";

    public static final String SERIES_NAME = "seriesname";

    public static final String SERIES_BRANDNAME = "BrandName";

    public static final String SERIES_DEALERPRICE = "dealerprice";

    public static final String SERIES_COVERPHOTO = "coverphpto";

    public static final String SERIES_PICTURE = "picture";

    public static final String SERIES_ISSYNC = "issync";

    public static final String FULL_SPELLING = "full_spell";

    public static final String GUIDE_PRICE_RANGE = "guidePriceRang";

    public static final String NEW_SALE_STATUS = "newSaleStatus";//在售状态

    @Column(name = FULL_SPELLING)
    private String fullSpelling;

    @Column(name = SERIES_NAME)
    private String aliasName;

    @Column(name = SERIES_DEALERPRICE)
    private String dealerPrice;

    @Column(name = SERIES_BRANDNAME)
    private String brandName;

    @Column(name = SERIES_COVERPHOTO)
    private String coverPhoto;

    @Column(name = SERIES_PICTURE)
    private String picture;

    @Column(name = SERIES_ID)
    private String serialID;

    @Column(name = SERIES_ISSYNC)
    private String isSync;

    @Column(name = GUIDE_PRICE_RANGE)
    private String guidePriceRang;

    /**
     * Declared as an integer column but held as a String; the cursor constructor reads it back
     * with getString, and getContentValues writes it as that String.
     */
    @Column(name = NEW_SALE_STATUS, type = "integer")
    private String newSaleStatus;

    public SeriesCollectModel() {

    }

    @Override
    public boolean equals(Object o) {
        // Two records are equal when their series ids match by TextUtils.equals, which also treats
        // two null ids as equal; any other kind of object falls through to the superclass check.
        if (o != null && o instanceof SeriesCollectModel) {
            SeriesCollectModel serial = (SeriesCollectModel) o;
            return TextUtils.equals(serial.serialID, this.serialID);
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null id hashes to 0, so the two null-id records that equals
        // calls equal also share a hash.
        return serialID == null ? 0 : serialID.hashCode();
    }

    /**
     * Sets only the id, name and picture; every other column field stays null until a setter fills
     * it.
     */
    public SeriesCollectModel(String serialID, String aliasName
            , String picture) {
        this.serialID = serialID;
        this.aliasName = aliasName;
        this.picture = picture;
    }

    /**
     * Builds a fresh Serial on each call, so changing the returned bean does not touch this
     * record; isSync is the one column field not copied across.
     */
    public Serial toSeries() {
        Serial s = new Serial();
        s.serialName = getAliasName();
        s.BrandName = getBrandName();
        s.coverImageUrl = getCoverPhoto();
        s.dealerPrice = getDealerPrice();
        s.referencePriceRange = getGuidePriceRang();
        s.picture = getPicture();
        s.serialId = getSerialID();
        s.FullSpelling = getFullSpelling();
        s.newSaleStatus = getNewSaleStatus();

        return s;
    }

    /**
     * The cursor must already sit on a row and must contain every column named below, since
     * getColumnIndex gives -1 for a name it lacks; the superclass reads first, then each field is
     * filled by column name, not by position.
     */
    public SeriesCollectModel(Cursor cursor) {
        super(cursor);

        aliasName = cursor.getString(cursor.getColumnIndex(SERIES_NAME));
        dealerPrice = cursor.getString(cursor.getColumnIndex(SERIES_DEALERPRICE));
        picture = cursor.getString(cursor.getColumnIndex(SERIES_PICTURE));
        serialID = cursor.getString(cursor.getColumnIndex(SERIES_ID));
        brandName = cursor.getString(cursor.getColumnIndex(SERIES_BRANDNAME));
        coverPhoto = cursor.getString(cursor.getColumnIndex(SERIES_COVERPHOTO));
        fullSpelling = cursor.getString(cursor.getColumnIndex(FULL_SPELLING));
        guidePriceRang = cursor.getString(cursor.getColumnIndex(GUIDE_PRICE_RANGE));
        newSaleStatus = cursor.getString(
                cursor.getColumnIndex(NEW_SALE_STATUS));
    }

    @Override
    public ContentValues getContentValues() {

        // The keys written here are the same constants the cursor constructor reads, so a record
        // stored this way loads back into the same fields.
        CV cv = new CV();
        cv.put(SERIES_BRANDNAME, this.brandName);
        cv.put(SERIES_COVERPHOTO, this.coverPhoto);
        cv.put(SERIES_DEALERPRICE, this.dealerPrice);
        cv.put(SERIES_PICTURE, this.picture);
        cv.put(SERIES_ID, this.serialID);
        cv.put(SERIES_NAME, this.aliasName);
        cv.put(FULL_SPELLING, this.fullSpelling);
        cv.put(GUIDE_PRICE_RANGE, this.guidePriceRang);
        cv.put(NEW_SALE_STATUS, this.newSaleStatus);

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

    public void setIsSync(String isSync) {
        this.isSync = isSync;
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
