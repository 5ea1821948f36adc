/*
 * Abstract serializable base for cached rows, holding an update time and an id that are both
 * tagged with Column names. A row comes either from the no-arg constructor or from a Cursor. With
 * the no-arg constructor, updateTime is the creation time in milliseconds as a string and id is
 * empty.
 */
package com.ralvadex.shortvideo.database.model;

import com.ralvadex.libcommon.dao.model.Updatable;
import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.shortvideo.database.annotation.Column;

import java.io.Serializable;

public abstract class CachedModel implements  Updatable, Serializable {
    private static final long serialVersionUID = 6899963959051309808L;

    public static final String UPDATETIME = "updateTime";
    public static final String ID = "_id";

    @Column(name = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(name = ID)
    private String id = "";

    public CachedModel() {

    }

    public CachedModel(Cursor cursor) {
        // updateTime is optional in the cursor: getColumnIndex gives -1 when the column is absent,
        // and the construction-time default then stays. _id is read without that check, so the
        // query must select it.
        int optionIdx = cursor.getColumnIndex(UPDATETIME);
        if (optionIdx != -1)
            updateTime = cursor.getString(optionIdx);
        id = cursor.getString(cursor.getColumnIndex(ID));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ContentValues getContentValues() {
        return null;
    }
}
