/*
 * Maps one row of the brand table to an object and back: the Cursor constructor fills the public
 * fields from a query row, and getContentValues turns them into ContentValues keyed by the same
 * column-name constants. The @Column annotations, the constructor and getContentValues all use
 * those constants, so a renamed column has to change only there. getGroupName supplies the initial
 * as the grouping key that Groupable asks for.
 */
package com.ralvadex.clues.bean.car;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;
import com.ralvadex.libcommon.dao.annotation.Table;
import com.ralvadex.libcommon.dao.model.CV;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Groupable;

import java.io.Serializable;

@Table(name = "brand")
public class Master extends CachedModel implements Groupable, Serializable {

    public static final String TABLE_NAME = "brand";

    public static final String MASTERID = "masterId";
    public static final String NAME = "name";
    public static final String INITIAL = "initial";
    public static final String LOGO_URL = "logoUrl";
    public static final String UV = "uv";
    public static final String SALESTATUS = "saleStatus";
    public static final String WEIGHT = "weight";

    @Column(name = MASTERID)
    public String masterId;
    @Column(name = NAME)
    public String name;
    @Column(name = INITIAL)
    public String initial;
    @Column(name = LOGO_URL)
    public String logoUrl;
    /**
     * Declared as integer columns, yet the values are read with getString and written back as the
     * held String.
     */
    @Column(name = UV, type = "integer")
    public String uv;
    @Column(name = SALESTATUS, type = "integer")
    public String saleStatus;
    @Column(name = WEIGHT, type = "integer")
    public String weight;

    /**
     * Not annotated, so it is neither read from the cursor nor put into the ContentValues; it
     * lives only on the object.
     */
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public Master() {
    }

    /**
     * The cursor must contain every listed column, because getColumnIndex returns -1 for a missing
     * one.
     */
    public Master(Cursor c) {
        super(c);
        this.name = c.getString(c.getColumnIndex(NAME));
        this.initial = c.getString(c.getColumnIndex(INITIAL));
        this.logoUrl = c.getString(c.getColumnIndex(LOGO_URL));
        this.masterId = c.getString(c.getColumnIndex(MASTERID));
        this.uv = c.getString(c.getColumnIndex(UV));
        this.saleStatus = c.getString(c.getColumnIndex(SALESTATUS));
        this.weight = c.getString(c.getColumnIndex(WEIGHT));
    }

    @Override
    public ContentValues getContentValues() {
        // Unlike Serial, each field is passed to put whether it is null or empty.
        CV cv = new CV();
        cv.put(NAME, name);
        cv.put(INITIAL, initial);
        cv.put(LOGO_URL, logoUrl);
        cv.put(MASTERID, masterId);
        cv.put(UV, uv);
        cv.put(SALESTATUS, saleStatus);
        cv.put(WEIGHT, weight);
        return cv.get();
    }

    @Override
    public String getGroupName() {
        // Groups brands by their initial.
        return initial;
    }

    @Override
    public String toString() {
        // Labels logoUrl as coverPhoto and uv as pv, so the printed names differ from the columns.
        return "Master [name = " + name + ", initial = " + initial + ", coverPhoto = " + logoUrl + ", masterId= " + masterId
                +
                ", pv = " + uv + ", salestatus = " + saleStatus + ", weight = " + weight + "]";
    }
}
