/*
 * Represents one car series row of the Serial table and converts it between a database Cursor,
 * ContentValues for writing, and the lighter SeriesHistoryModel and SeriesCollectModel objects.
 * Column-name constants drive the @Column annotations, the Cursor constructor and
 * getContentValues, which drops empty text so blank fields add no keys to the values it returns.
 * Several field names differ from their columns (serialName holds AliasName, coverImageUrl holds
 * CoverPhoto, coverImg holds converImg, uv holds pv), and the accessors follow the column naming.
 * Fields without @Column, such as carMarket, activity, mIsLast and mMaster, are never read from or
 * written to the database but do take part in Java serialization.
 */
package com.ralvadex.clues.bean.car;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = "Serial")
public class Serial extends CachedModel implements Groupable, Serializable {

    public static final String TABLE_NAME = "Serial";
    public static final String SUMMARYFUEL = "SummaryFuel";
    public static final String OFFICIALFUEL = "officialfuel";
    public static final String SEARCH = "searchtime";
    public static final String HOTORDER = "hotorder";
    public static final String HOTFLAG = "hotflag";
    public static final String FULLSPELLING = "FullSpelling";
    public static final String INITIAL = "Initial";
    public static final String DISPLACEMENT = "Displacement";
    public static final String GFIMGNUM = "GfImgNum";
    /**
     * The column is called pv while the field it fills is uv; getPV and setPV read and write that
     * same uv field.
     */
    public static final String PV_SERIES = "pv";
    public static final String KJIMGNUM = "KjImgNum";
    public static final String NSIMGNUM = "NsImgNum";
    public static final String TJIMGNUM = "TjImgNum";
    public static final String SALESTATE = "SaleState";
    public static final String SERIALID = "SerialID";
    public static final String WGIMGNUM = "WgImgNum";
    public static final String ALIASNAME = "AliasName";
    public static final String BRANDNAME = "BrandName";
    public static final String COVERPHOTO = "CoverPhoto";
    public static final String DEALERPRICE = "DealerPrice";
    public static final String LEVEL = "Level";
    /**
     * Spelled masterID here, while Master uses masterId for its own column, so each table has to
     * be addressed through its own class's constant.
     */
    public static final String MASTERID = "masterID";
    public static final String PICTURE = "picture";
    public static final String SALESTATUS = "saleStatus";
    public static final String NEW_SALE_STATUS = "newSaleStatus";
    public static final String REPAIRPOLICY = "RepairPolicy";
    public static final String COUNTRY = "country";
    public static final String IMGCOUNT = "imgCount";
    public static final String REFERENCEPRICERANGE = "referencePriceRange";
    public static final String SHAREURL = "shareUrl";
    public static final String SERIALLINK = "serialLink";
    /**
     * Maps to the field coverImg, which is separate from coverImageUrl, the field behind the
     * CoverPhoto column and getCoverPhoto.
     */
    public static final String CONVERIMG = "converImg";
    public static final String LAST_CAR_TIME_TO_MARKET_TEXT = "lastCarTimeToMarketText";
    public static final String YCH66_TAG_NAME = "ych66TagName"; //入驻场景标签
    @Column(name = FULLSPELLING)
    public String FullSpelling;
    @Column(name = INITIAL)
    public String Initial;
    @Column(name = DISPLACEMENT)
    public String Displacement;
    @Column(name = GFIMGNUM)
    public String GfImgNum;
    /**
     * Declared as an integer column but held as a String; the cursor constructor reads it with
     * getString and getContentValues writes it back as text.
     */
    @Column(name = PV_SERIES, type = "integer")
    public String uv;
    @Column(name = KJIMGNUM)
    public String KjImgNum;
    @Column(name = NSIMGNUM)
    public String NsImgNum;
    @Column(name = TJIMGNUM)
    public String TjImgNum;
    @Column(name = SALESTATE)
    public String SaleState;
    @Column(name = SERIALID)
    public String serialId;
    @Column(name = WGIMGNUM)
    public String WgImgNum;
    /**
     * The AliasName column lands in serialName, and getAliasName and setAliasName work on that
     * field.
     */
    @Column(name = ALIASNAME)
    public String serialName;
    @Column(name = BRANDNAME)
    public String BrandName;
    @Column(name = COVERPHOTO)
    public String coverImageUrl;
    @Column(name = DEALERPRICE)
    public String dealerPrice;
    @Column(name = LEVEL)
    public String Level;
    @Column(name = MASTERID)
    public String masterID;
    @Column(name = PICTURE)
    public String picture;
    @Column(name = SUMMARYFUEL)
    public String SummaryFuel;
    @Column(name = OFFICIALFUEL)
    public String OfficialFuel;
    @Column(name = SEARCH)
    public String searchtime;
    @Column(name = HOTORDER, type = "integer")
    public String hotorder;
    @Column(name = HOTFLAG)
    public String hotflag;
    /**
     * Also declared integer but kept as text, like uv and hotorder; it is compared against the
     * String SALE_STATUS_* codes below, not parsed.
     */
    @Column(name = SALESTATUS, type = "integer")
    public String saleStatus;
    @Column(name = REPAIRPOLICY)
    public String RepairPolicy;
    @Column(name = COUNTRY)
    public String Country;
    @Column(name = IMGCOUNT)
    public String imgCount;
    @Column(name = REFERENCEPRICERANGE)
    public String referencePriceRange;
    @Column(name = SHAREURL)
    public String shareUrl;
    @Column(name = SERIALLINK)
    public String serialLink;
    @Column(name = CONVERIMG)
    public String coverImg;
    @Column(name = NEW_SALE_STATUS, type = "integer") //新售卖状态
    public String newSaleStatus;
    @Column(name = LAST_CAR_TIME_TO_MARKET_TEXT) //上市时间
    public String lastCarTimeToMarketText;
    @Column(name = YCH66_TAG_NAME) //入驻场景标签
    public String ych66TagName;
    /**
     * 营销购车标签
     */
    public CarMarketBean carMarket;
    /**
     * 活动标签
     */
    public ActiveBean activity;

    /**
     * Not a column: an in-memory flag that never reaches the database, set and read through
     * setmIsLast and ismIsLast.
     */
    public boolean mIsLast;
    /**
     * Not a column and not filled by the constructors here; since Master is Serializable, a set
     * value is serialized along with this object.
     */
    public Master mMaster;
    /**
     * Changing this value stops previously serialized Serial instances from deserializing into
     * this class.
     */
    private static final long serialVersionUID = 3858356997806958925L;

    /**
     * The status codes are Strings, so they are checked with equals against the String status
     * fields; "-1" and "0" are distinct text values, not numbers.
     */
    public static final String SALE_STATUS_AVAILABLE = "1"; //在售
    public static final String SALE_STATUS_WAIT = "0"; //待售
    public static final String SALE_STATUS_STOP = "-1"; //停售
    public static final String SALE_STATUS_WILL_GO_PUBLIC = "100"; //即将上市
    public static final String SALE_STATUS_GO_PUBLIC_SERIAL_LATEST = "101"; //正在上市(某个车系下最新的一款车)
    public static final String SALE_STATUS_GO_PUBLIC_CAR_LATEST = "102"; //正在上市（多个车系下最新的一款车）

    /**
     * Sets only the brand name, picture and uv; every other field stays null, so getContentValues
     * on such an object puts just those three keys when they are non-empty.
     */
    public Serial(String brandName, String picture, String uv) {
        this.BrandName = brandName;
        this.picture = picture;
        this.uv = uv;
    }

    public Serial() {
    }

    /**
     * Copies the same eight values as toSeriesCollectModel, using the column-named getters, so
     * alias name comes from serialName and cover photo from coverImageUrl.
     */
    public SeriesHistoryModel toSeriesHistoryModel() {
        SeriesHistoryModel seriesHistoryModel = new SeriesHistoryModel();
        seriesHistoryModel.setAliasName(getAliasName());
        seriesHistoryModel.setBrandName(getBrandName());
        seriesHistoryModel.setCoverPhoto(getCoverPhoto());
        seriesHistoryModel.setDealerPrice(getDealerPrice());
        // Reference price range is copied straight from the field, as are serialId and
        // newSaleStatus below.
        seriesHistoryModel.setReferencePriceRange(referencePriceRange);
        seriesHistoryModel.setPicture(getPicture());
        seriesHistoryModel.setSerialID(serialId);
        seriesHistoryModel.setNewSaleStatus(newSaleStatus);
        return seriesHistoryModel;
    }

    /**
     * A second eight-value copy for the collect model; changes to the copied set usually need to
     * be mirrored in toSeriesHistoryModel.
     */
    public SeriesCollectModel toSeriesCollectModel() {
        SeriesCollectModel seriesCollectModel = new SeriesCollectModel();
        seriesCollectModel.setAliasName(getAliasName());
        seriesCollectModel.setBrandName(getBrandName());
        seriesCollectModel.setCoverPhoto(getCoverPhoto());
        seriesCollectModel.setDealerPrice(getDealerPrice());
        // The collect model receives the reference price range through its guide price setter.
        seriesCollectModel.setGuidePriceRang(referencePriceRange);
        seriesCollectModel.setPicture(getPicture());
        seriesCollectModel.setSerialID(serialId);
        seriesCollectModel.setNewSaleStatus(newSaleStatus);
        return seriesCollectModel;
    }


    @Override
    public ContentValues getContentValues() {
        // Every value goes through the String putValue, so any null or empty field is left out; an
        // object with only BrandName "X" set yields values holding the single key BrandName.
        CV cv = new CV();
        putValue(cv, ALIASNAME, serialName);
        putValue(cv, BRANDNAME, BrandName);
        putValue(cv, COVERPHOTO, coverImageUrl);
        putValue(cv, DEALERPRICE, dealerPrice);
        putValue(cv, DISPLACEMENT, Displacement);
        putValue(cv, FULLSPELLING, FullSpelling);
        putValue(cv, GFIMGNUM, GfImgNum);
        putValue(cv, INITIAL, Initial);
        putValue(cv, KJIMGNUM, KjImgNum);
        putValue(cv, LEVEL, Level);
        putValue(cv, MASTERID, masterID);
        putValue(cv, NSIMGNUM, NsImgNum);
        putValue(cv, PICTURE, picture);
        putValue(cv, PV_SERIES, uv);
        putValue(cv, SALESTATE, SaleState);
        putValue(cv, SERIALID, serialId);
        putValue(cv, TJIMGNUM, TjImgNum);
        putValue(cv, WGIMGNUM, WgImgNum);
        putValue(cv, HOTFLAG, hotflag);
        putValue(cv, HOTORDER, hotorder);
        putValue(cv, SEARCH, searchtime);
        putValue(cv, OFFICIALFUEL, OfficialFuel);
        putValue(cv, SUMMARYFUEL, SummaryFuel);
        putValue(cv, REPAIRPOLICY, RepairPolicy);
        putValue(cv, COUNTRY, Country);
        putValue(cv, SALESTATUS, saleStatus);
        putValue(cv, IMGCOUNT, imgCount);
        putValue(cv, SHAREURL, shareUrl);
        putValue(cv, REFERENCEPRICERANGE, referencePriceRange);
        putValue(cv, SERIALLINK, serialLink);
        putValue(cv, CONVERIMG, coverImg);
        putValue(cv, NEW_SALE_STATUS, newSaleStatus);
        putValue(cv, LAST_CAR_TIME_TO_MARKET_TEXT, lastCarTimeToMarketText);
        putValue(cv, YCH66_TAG_NAME, ych66TagName);
        return cv.get();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither adds a key and an empty string
     * cannot overwrite a stored value when these values are used for an update.
     */
    private void putValue(CV cv, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            cv.put(key, value);
        }
    }

    /**
     * An int cannot be empty, so it is put unconditionally, zero included.
     */
    private void putValue(CV cv, String key, int value) {
        cv.put(key, value);
    }

    public Serial(Cursor c) {
        super(c);
        this.serialName = c.getString(c.getColumnIndex(ALIASNAME));
        this.BrandName = c.getString(c.getColumnIndex(BRANDNAME));
        this.coverImageUrl = c.getString(c.getColumnIndex(COVERPHOTO));
        this.dealerPrice = c.getString(c.getColumnIndex(DEALERPRICE));
        this.Displacement = c.getString(c.getColumnIndex(DISPLACEMENT));
        this.FullSpelling = c.getString(c.getColumnIndex(FULLSPELLING));
        this.GfImgNum = c.getString(c.getColumnIndex(GFIMGNUM));
        this.Initial = c.getString(c.getColumnIndex(INITIAL));
        this.KjImgNum = c.getString(c.getColumnIndex(KJIMGNUM));
        this.Level = c.getString(c.getColumnIndex(LEVEL));
        this.masterID = c.getString(c.getColumnIndex(MASTERID));
        this.NsImgNum = c.getString(c.getColumnIndex(NSIMGNUM));
        this.picture = c.getString(c.getColumnIndex(PICTURE));
        // The pv column fills uv, the field getPV returns.
        this.uv = c.getString(c.getColumnIndex(PV_SERIES));
        this.SaleState = c.getString(c.getColumnIndex(SALESTATE));
        this.serialId = c.getString(c.getColumnIndex(SERIALID));
        this.TjImgNum = c.getString(c.getColumnIndex(TJIMGNUM));
        this.WgImgNum = c.getString(c.getColumnIndex(WGIMGNUM));
        this.hotflag = c.getString(c.getColumnIndex(HOTFLAG));
        this.hotorder = c.getString(c.getColumnIndex(HOTORDER));
        this.searchtime = c.getString(c.getColumnIndex(SEARCH));
        this.OfficialFuel = c.getString(c.getColumnIndex(OFFICIALFUEL));
        this.SummaryFuel = c.getString(c.getColumnIndex(SUMMARYFUEL));
        this.RepairPolicy = c.getString(c.getColumnIndex(REPAIRPOLICY));
        this.Country = c.getString(c.getColumnIndex(COUNTRY));
        this.saleStatus = c.getString(c.getColumnIndex(SALESTATUS));
        this.imgCount = c.getString(c.getColumnIndex(IMGCOUNT));
        this.referencePriceRange = c.getString(c.getColumnIndex(REFERENCEPRICERANGE));
        this.shareUrl = c.getString(c.getColumnIndex(SHAREURL));
        this.serialLink = c.getString(c.getColumnIndex(SERIALLINK));
        // The converImg column fills coverImg, not coverImageUrl.
        this.coverImg = c.getString(c.getColumnIndex(CONVERIMG));
        this.newSaleStatus = c.getString(c.getColumnIndex(NEW_SALE_STATUS));
        this.lastCarTimeToMarketText = c.getString(c.getColumnIndex(LAST_CAR_TIME_TO_MARKET_TEXT));
        this.ych66TagName = c.getString(c.getColumnIndex(YCH66_TAG_NAME));
    }

    public String getSaleState() {
        return SaleState;
    }

    public void setSaleState(String saleState) {
        SaleState = saleState;
    }

    public String getSerialID() {
        return serialId;
    }

    public boolean ismIsLast() {
        return mIsLast;
    }

    public void setmIsLast(boolean mIsLast) {
        this.mIsLast = mIsLast;
    }

    public void setSerialID(String serialID) {
        this.serialId = serialID;
    }

    public String getTjImgNum() {
        return TjImgNum;
    }

    public void setTjImgNum(String tjImgNum) {
        TjImgNum = tjImgNum;
    }

    public String getWgImgNum() {
        return WgImgNum;
    }

    public void setWgImgNum(String wgImgNum) {
        WgImgNum = wgImgNum;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returns uv, the field mapped to the pv column.
     */
    public String getPV() {
        return uv;
    }

    public void setPV(String pV) {
        this.uv = pV;
    }

    /**
     * Returns serialName, the field behind the AliasName column.
     */
    public String getAliasName() {
        return this.serialName;
    }

    public void setAliasName(String aliasName) {
        this.serialName = aliasName;
    }

    public String getBrandName() {
        return this.BrandName;
    }

    public void setBrandName(String brandName) {
        this.BrandName = brandName;
    }

    /**
     * Returns coverImageUrl, the CoverPhoto column, not coverImg.
     */
    public String getCoverPhoto() {
        return this.coverImageUrl;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverImageUrl = coverPhoto;
    }

    public String getDealerPrice() {
        return this.dealerPrice;
    }

    /**
     * Stores the argument in dealerPrice, the DealerPrice column.
     */
    public void setDealerPrice(String dealerPriceRange) {
        this.dealerPrice = dealerPriceRange;
    }

    public String getDisplacement() {
        return this.Displacement;
    }

    public void setDisplacement(String displacement) {
        this.Displacement = displacement;
    }

    public String getFullSpelling() {
        return this.FullSpelling;
    }

    public void setFullSpelling(String fullSpelling) {
        this.FullSpelling = fullSpelling;
    }

    public String getGfImgNum() {
        return this.GfImgNum;
    }

    public void setGfImgNum(String gfImgNum) {
        this.GfImgNum = gfImgNum;
    }

    public String getInitial() {
        return this.Initial;
    }

    public void setInitial(String initial) {
        this.Initial = initial;
    }

    public String getKjImgNum() {
        return this.KjImgNum;
    }

    public void setKjImgNum(String kjImgNum) {
        this.KjImgNum = kjImgNum;
    }

    public String getLevel() {
        return this.Level;
    }

    public void setLevel(String level) {
        this.Level = level;
    }

    public String getMasterID() {
        return this.masterID;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    public String getNsImgNum() {
        return this.NsImgNum;
    }

    public void setNsImgNum(String nsImgNum) {
        this.NsImgNum = nsImgNum;
    }

    public String getHotflag() {
        return hotflag;
    }

    public void setHotflag(String hotflag) {
        this.hotflag = hotflag;
    }

    public String getHotorder() {
        return hotorder;
    }

    public void setHotorder(String hotorder) {
        this.hotorder = hotorder;
    }

    public String getOfficialFuel() {
        return OfficialFuel;
    }

    public void setOfficialFuel(String officialFuel) {
        this.OfficialFuel = officialFuel;
    }

    public String getSummaryFuel() {
        return SummaryFuel;
    }

    public void setSummaryFuel(String summaryFuel) {
        this.SummaryFuel = summaryFuel;
    }

    public String getRepairPolicy() {
        return this.RepairPolicy;
    }

    public void setRepairPolicy(String repairPolicy) {
        this.RepairPolicy = repairPolicy;
    }

    public String getCountry() {
        return this.Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getSearchtime() {
        return searchtime;
    }

    public void setSearchtime(String searchtime) {
        this.searchtime = searchtime;
    }

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    @Override
    public String getGroupName() {
        // Groups series by brand name; series with a null BrandName fall into the same null group
        // key.
        return BrandName;
    }

    /**
     * Writes only ych66TagName, and only when the argument is non-null with a non-empty tagName;
     * otherwise the previous tag is kept, and the activity field is never touched here.
     */
    public void setActivity(Ych66 ych66) {
        if (null != ych66) {
            if (!TextUtils.isEmpty(ych66.tagName)) {
                ych66TagName = ych66.tagName;
            }
        }
    }

    /**
     * Carries just a tag name that setActivity copies into ych66TagName.
     */
    public static class Ych66 implements Serializable {
        public String tagName;
    }

    /**
     * Not persisted to the table; Serializable so a Serial holding it in carMarket can still be
     * serialized.
     */
    public static class CarMarketBean implements Serializable {
        public int type;
        public String value;
    }

    /**
     * Not persisted to the table; Serializable so a Serial holding it in activity can still be
     * serialized.
     */
    public static class ActiveBean implements Serializable {
        public String pbUrlPC;
        public String pbUrlM;
        public String tagName;
    }
}
