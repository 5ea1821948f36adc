/*
 * Base class for rows kept in the local database: it holds a string id and an update time, both
 * mapped to columns through @Column. A row is built either from defaults or from a Cursor, and
 * subclasses call the Cursor constructor first and then read their own columns. The
 * getContentValues here returns null, so a subclass must override it to supply the values to
 * write. The overrides in EmojiHistoryModel, NewsReadStatusModel and PublishDynamicMessageModel
 * put only their own columns, not _id or updateTime.
 */
package com.ralvadex.news.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import database.UpdateTimeProvider;

import com.ralvadex.news.database.annotation.Column;

import java.io.Serializable;

/**
 * <pre>
 * CachedModel.java
 * 数据库中的model,都需要集成此抽象类
 *
 * </pre>
 */
public abstract class CachedModel implements UpdateTimeProvider, Serializable {
    private static final long serialVersionUID = 6899963959051309808L;

    public static final String UPDATETIME = "updateTime";

    public static final String ID = "_id";

    @Column(columnName = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(columnName = ID)
    private String id = "";

    public CachedModel() {
    }

    public CachedModel(Cursor cursor) {
        super();
        // The updateTime column is optional. If the cursor lacks it, getColumnIndex returns -1 and
        // the construction-time default is kept.
        int nIndex = cursor.getColumnIndex(UPDATETIME);
        if (nIndex != -1) {
            updateTime = cursor.getString(nIndex);
        }
        // Unlike updateTime, _id is read with no presence check, so the cursor must include that
        // column.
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
