/*
 * A brand record that the CachedModel layer stores in a table. The constant strings are the column
 * names. The annotations, the Cursor constructor and getContentValues all use them, so changing
 * one constant changes all three. Rows are read back column by column as strings, including uv,
 * saleStatus and weight, which are declared as integer columns. getGroupName groups brands by
 * initial. letters has no column and exists only in memory.
 */
package com.ralvadex.personalcenter.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = Master.TABLE_NAME)
public class Master extends CachedModel implements Groupable, Serializable {
    /**
     * The table is named "brand", while the class is named Master.
     */
    public static final String TABLE_NAME = "brand";

    public static final String NAME = "name";
    public static final String INITIAL = "initial";
    public static final String LOGO_URL = "logoUrl";
    public static final String MASTERID = "masterId";
    public static final String UV = "uv";
    public static final String SALESTATUS = "saleStatus";
    public static final String WEIGHT = "weight";

    @Column(name = Master.NAME)
    public String name;
    @Column(name = Master.INITIAL)
    public String initial;
    @Column(name = Master.LOGO_URL)
    public String logoUrl;
    @Column(name = Master.MASTERID)
    public String masterId;
    /**
     * The column is typed integer but the field is a String; Cursor.getString returns the stored
     * number as text.
     */
    @Column(type = "integer", name = Master.UV)
    public String uv;
    @Column(type = "integer", name = Master.SALESTATUS)
    public String saleStatus;
    @Column(type = "integer", name = Master.WEIGHT)
    public String weight;

    private String letters;

    /**
     * get 品牌名
     *
     * @return String name
     */
    public String getName() {
        return name;
    }

    /**
     * 获取字母简拼
     *
     * @return str
     */

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * set 品牌名
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Master() {
    }

    /**
     * The cursor must contain every listed column, because getColumnIndex returns -1 for an absent
     * one and that index is then passed straight to getString.
     */
    public Master(Cursor cursor) {
        super(cursor);
        int name_Index = cursor.getColumnIndex(Master.NAME);
        this.name = cursor.getString(name_Index);
        int initial_Index = cursor.getColumnIndex(Master.INITIAL);
        this.initial = cursor.getString(initial_Index);
        int logoUrl_Index = cursor.getColumnIndex(Master.LOGO_URL);
        this.logoUrl = cursor.getString(logoUrl_Index);
        int masterId_Index = cursor.getColumnIndex(Master.MASTERID);
        this.masterId = cursor.getString(masterId_Index);
        int uv_Index = cursor.getColumnIndex(Master.UV);
        this.uv = cursor.getString(uv_Index);
        int salestatus_Index = cursor.getColumnIndex(Master.SALESTATUS);
        this.saleStatus = cursor.getString(salestatus_Index);
        int weight_Index = cursor.getColumnIndex(Master.WEIGHT);
        this.weight = cursor.getString(weight_Index);
    }

    @Override
    public ContentValues getContentValues() {
        // CV collects the pairs, and get() hands back the ContentValues that are used for writes.
        CV values = new CV();
        values.put(Master.NAME, name);
        values.put(Master.INITIAL, initial);
        values.put(Master.LOGO_URL, logoUrl);
        values.put(Master.MASTERID, masterId);
        values.put(Master.UV, uv);
        values.put(Master.SALESTATUS, saleStatus);
        values.put(Master.WEIGHT, weight);
        return values.get();
    }

    @Override
    public String getGroupName() {
        // The group key is the initial column, so brands sharing an initial such as "A" fall into
        // one group.
        return initial;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: logoUrl prints as coverPhoto and uv prints as
        // pv.
        return "Master [name = " + name + ", initial = " + initial + ", coverPhoto = " + logoUrl
                + ", masterId= " + masterId + ", pv = " + uv + ", salestatus = " + saleStatus + ", weight = " + weight + "]";
    }
}
