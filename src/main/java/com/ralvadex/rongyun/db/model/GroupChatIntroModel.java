/*
 * Holds a group chat's summary, of which only group_id, group_name, group_logo and user_count map
 * to the group_chat_intro table. Those four are written by getContentValues and read back by the
 * Cursor constructor. The other public fields are plain data carried in memory or through
 * serialization.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.model.CV;

import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * 融云数据库类
 */
@Table(tableName = GroupChatIntroModel.TABLE_NAME)
public class GroupChatIntroModel extends CachedModel {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "group_chat_intro";

    /**
     * 列名
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_LOGO = "group_logo";
    public static final String USER_COUNT = "user_count";

    @Column(columnName = GROUP_ID)
    public String groupId;
    @Column(columnName = GROUP_NAME)
    public String groupName;
    @Column(columnName = GROUP_LOGO)
    public String groupLogo;
    @Column(columnName = USER_COUNT)
    public int userCount;

    /**
     * These fields have no Column tag and are neither put in ContentValues nor read from the
     * cursor, so an object loaded from the table has them at 0 or null.
     */
    public int chatType;
    public String modelId;
    public String modelName;
    public String notice;
    public byte operationStatusNew;
    public List<GroupChatImageBean> operationList;
    public String shortId;
    public Creator creator;
    public int totalCount;
    public String createTime;

    @Override
    public ContentValues getContentValues() {
        CV values = new CV();
        values.put(GROUP_ID, groupId);
        values.put(GROUP_NAME, groupName);
        values.put(GROUP_LOGO, groupLogo);
        values.put(USER_COUNT, userCount);
        return values.get();
    }

    public GroupChatIntroModel(){

    }

    public GroupChatIntroModel(Cursor cursor){
        super(cursor);
        this.groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
        this.groupName = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
        this.groupLogo = cursor.getString(cursor.getColumnIndex(GROUP_LOGO));
        // user_count is read with getInt, matching the int that getContentValues puts.
        this.userCount = cursor.getInt(cursor.getColumnIndex(USER_COUNT));
    }

    /**
     * Serializable, so a GroupChatIntroModel holding one can still be serialized as its
     * Serializable base allows.
     */
    public static class Creator implements Serializable{
        public String userId;
        public String avatarPath;
        public String rongId;//聊天id
        public String showName;
        public int followType;
    }
}
