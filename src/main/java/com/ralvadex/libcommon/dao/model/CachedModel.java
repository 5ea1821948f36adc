/*
 * Base for rows kept in the database. It carries a string id and an update time stored as the text
 * of a millisecond count, both marked with @Column, and can fill them from a Cursor that has those
 * columns.
 */
package com.ralvadex.libcommon.dao.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.annotation.Column;

import java.io.Serializable;

/**
 * 数据库中的一行:字符串 id 与更新时间(毫秒数的文字),子类给出其余的列
 */
public abstract class CachedModel implements Updatable, Serializable {

    public static final String UPDATETIME = "updateTime";

    public static final String ID = "_id";

    @Column(name = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(name = ID)
    private String id = "";

    public CachedModel() {
    }

    /** 查询没有取更新时间列时,保留创建时的时间 */
    public CachedModel(Cursor cursor) {
        int updateIndex = cursor.getColumnIndex(UPDATETIME);
        if (updateIndex != -1) {
            updateTime = cursor.getString(updateIndex);
        }
        int idIndex = cursor.getColumnIndex(ID);
        // getColumnIndex returns -1 for a missing column, and in that case the id stays "".
        if (idIndex != -1) {
            id = cursor.getString(idIndex);
        }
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
