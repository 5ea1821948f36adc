/*
 * A city row stored in the CityItemNew table. It is built from a Cursor, or turned into
 * ContentValues for writing, and both paths use the column-name constants below. Two beans are
 * equal, hash alike and sort by their pinyin alone, ignoring case, so differences in ID or name
 * don't affect sets or sorted lists. The initial field also serves as the group name used for
 * grouping.
 */
package com.ralvadex.libcommon.locate.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = CommonCityBean.TABLE_NAME)
@Keep
public class CommonCityBean extends CachedModel implements Groupable, Serializable, Comparable<CommonCityBean>{
    public static final String TABLE_NAME = "CityItemNew";
    public static final String CITYID = "cityid";
    public static final String CITYNAME = "cityname";
    public static final String REGIONID = "regionId";
    public static final String PINYIN = "pinyin";
    public static final String INITIAL = "initial";
    public static final String REGIONNAME = "regionName";

    /**
     * Each field is bound to the matching column constant; getContentValues and the Cursor
     * constructor must stay in step with these.
     */
    @Column(name = CITYID)
    public String cityId;
    @Column(name = CITYNAME)
    public String shortName;
    @Column(name = REGIONID)
    public String regionId;
    @Column(name = PINYIN)
    public String cityPinyin;
    @Column(name = INITIAL)
    public String initial;
    @Column(name = REGIONNAME)
    public String regionName;

    public CommonCityBean() {
    }

    @Override
    public ContentValues getContentValues() {
        CV cv = new CV();
        cv.put(CITYID, cityId);
        cv.put(CITYNAME, shortName);
        cv.put(REGIONID, regionId);
        cv.put(PINYIN, cityPinyin);
        cv.put(INITIAL, initial);
        cv.put(REGIONNAME, regionName);
        return cv.get();
    }

    /**
     * Columns are found by name, so their order in the query does not matter.
     */
    public CommonCityBean(Cursor cursor) {
        super(cursor);
        cityId = cursor.getString(cursor.getColumnIndex(CITYID));
        shortName = cursor.getString(cursor.getColumnIndex(CITYNAME));
        regionId = cursor.getString(cursor.getColumnIndex(REGIONID));
        cityPinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
        initial = cursor.getString(cursor.getColumnIndex(INITIAL));
        regionName = cursor.getString(cursor.getColumnIndex(REGIONNAME));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommonCityBean) {
            // Only pinyin is compared, case-insensitively, so "Beijing" and "BEIJING" are equal
            // even with different cityIds; this bean's cityPinyin must be non-null.
            return this.cityPinyin.equalsIgnoreCase(((CommonCityBean) obj).cityPinyin);
        }
        // Arguments that are not a CommonCityBean fall back to the inherited equality.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds case the same way equalsIgnoreCase does, so beans equal by pinyin share a hash.
        if (cityPinyin == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < cityPinyin.length(); i++) {
            // Example: "Xi" gives 31*'x' + 'i' = 31*120 + 105 = 3825, the same as for "XI" or
            // "xI".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cityPinyin.charAt(i)));
        }
        return h;
    }

    /**
     * 按拼音排序
     *
     * @param another 另一个城市实体
     * @return 比较结果
     */
    @Override
    public int compareTo(@NonNull CommonCityBean another) {
        // Both pinyins are upper-cased before comparing, so "beijing" sorts before "Shanghai"
        // (BEIJING < SHANGHAI); both must be non-null.
        return cityPinyin.toUpperCase().compareTo(another.cityPinyin.toUpperCase());
    }

    /**
     * 判断城市id、名称、拼音和区域id是否都已经有了数据
     *
     * @return 是否完整数据
     */
    public boolean isInfoComplete() {
        // initial and regionName are not checked, so a bean can count as complete without a group
        // letter.
        return !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(shortName) && !TextUtils.isEmpty(cityPinyin) && !TextUtils.isEmpty(regionId);
    }

    @Override
    public String getGroupName() {
        // Comes from the INITIAL column, or is stamped by CommonCityBeanResponse with the letter
        // of the bucket the bean arrived in.
        return initial;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }
}
