/*
 * Maps one row of the chat_user table. The column constants name the keys used both when writing
 * through getContentValues and when reading in the Cursor constructor, so renaming one changes
 * both sides.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.model.CV;

import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

/**
 * 融云个人聊天详情表
 */
@Table(tableName = ChatUserModel.TABLE_NAME)
public class ChatUserModel extends CachedModel {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "chat_user";

    /**
     * 列名
     */
    public static final String TARGET_ID = "target_id";
    public static final String USER_ID = "user_id"; // 融云Id
    public static final String USER_PIC = "user_pic";
    public static final String USER_NAME = "user_name";
    @Column(columnName = TARGET_ID)
    public String targetId;
    @Column(columnName = USER_ID)
    public String userId; // 融云Id
    @Column(columnName = USER_PIC)
    public String userPic;
    @Column(columnName = USER_NAME)
    public String userName;

    @Override
    public ContentValues getContentValues() {
        // Only the four user columns are put, collected through CV and returned from its get();
        // _id and updateTime from the base class are left out.
        CV values = new CV();
        values.put(TARGET_ID, targetId);
        values.put(USER_ID, userId);
        values.put(USER_PIC, userPic);
        values.put(USER_NAME, userName);
        return values.get();
    }

    public ChatUserModel(){

    }
    /**
     * The base constructor reads _id and updateTime first; all four columns below must be in the
     * cursor's projection, because getColumnIndex gives -1 for a missing one.
     */
    public ChatUserModel(Cursor cursor){
        super(cursor);
        targetId = cursor.getString(cursor.getColumnIndex(TARGET_ID));
        userId = cursor.getString(cursor.getColumnIndex(USER_ID));
        userPic = cursor.getString(cursor.getColumnIndex(USER_PIC));
        userName = cursor.getString(cursor.getColumnIndex(USER_NAME));
    }
}
