package com.ralvadex.rongyun.db.model;

import com.ralvadex.libcommon.dao.model.Updatable;
import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.rongyun.db.annotation.Column;

import java.io.Serializable;

/**
 * Base for rows kept in local tables: it holds the Column-tagged _id and updateTime. Subclasses
 * add their own columns, override getContentValues and call this Cursor constructor first.
 */
public abstract class CachedModel implements Updatable, Serializable {
    public static final String ID = "_id";
    public static final String UPDATETIME = "updateTime";

    @Column(columnName = UPDATETIME)
    protected String updateTime = String.valueOf(System.currentTimeMillis());
    @Column(columnName = ID)
    private String id = "";

    private static final long serialVersionUID = 6899963959051309808L;

    public CachedModel() {

    }

    public CachedModel(Cursor cursor) {
        // updateTime is optional in the cursor: getColumnIndex gives -1 when it is absent and the
        // default stays. _id is read unconditionally.
        int updateTimeColumn = cursor.getColumnIndex(UPDATETIME);
        if (updateTimeColumn != -1) {
            this.updateTime = cursor.getString(updateTimeColumn);
        }
        this.id = cursor.getString(cursor.getColumnIndex(ID));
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


    /**
     * 获取这个Model数据ContentValues对象
     */
    public ContentValues getContentValues() {
        return null;
    }
}
