/*
 * Holds a published or draft post with its text, its photos string, share content, three
 * timestamps and a numeric state, persisted in publish_dynamic_message. The Cursor constructor and
 * getContentValues handle the same ten columns under the same keys, so a row written with one can
 * be read back with the other. photoUriList and message carry no @Column, are neither read from
 * nor written to the cursor, and live only in memory, though toString prints them. The nested
 * PublishResult adds a feedId to NRI. The length and photo-count limits are declared as constants,
 * but no code in this file checks them.
 */
package com.ralvadex.news.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import database.ValuesBuilder;

import com.ralvadex.libcommon.net.model.NRI;
import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

import java.util.List;

@Table(tableName = PublishDynamicMessageModel.TABLE_NAME)
public class PublishDynamicMessageModel extends CachedModel {

    /**
     * These limits are not applied by any method here. Code that uses them must check content
     * length and photo count itself.
     */
    public static final int COMMON_MESSAGE_MAX_CONTENT_LENGTH = 5000;
    public static final int SHARE_MESSAGE_MAX_CONTENT_LENGTH = 500;
    public static final int MAX_PHOTOS = 9;
    public static final String TABLE_NAME = "publish_dynamic_message";
    public static final String FEED_ID = "feed_id";
    public static final String USER_ID = "user_id";
    public static final String CONTENT = "content";
    public static final String PHOTOS = "photos";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_DRAFT_TIME = "update_draft_time";
    public static final String PUBLISH_TIME = "publish_time";
    public static final String STATE = "state";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_VIEW_POSITION = "share_view_position";
    /**
     * These are the values the state column takes, as the comment on the state field also lists.
     */
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_DRAFT = 4;
    //db filed
    @Column(columnName = FEED_ID)
    public int feedId;
    @Column(columnName = USER_ID)
    public String userId;
    @Column(columnName = CONTENT)
    public String content;
    /**
     * Stored as a single string column, kept apart from photoUriList, which is not persisted.
     */
    @Column(columnName = PHOTOS)
    public String photos;
    @Column(columnName = CREATE_TIME)
    public long createTime;
    @Column(columnName = UPDATE_DRAFT_TIME)
    public long updateDraftTime;
    @Column(columnName = PUBLISH_TIME)
    public long publishTime;
    //1 == uploading;2 == success;3 == fail;4 == draft
    @Column(columnName = STATE)
    public int state;
    @Column(columnName = SHARE_CONTENT)
    public String shareContent;
    @Column(columnName = SHARE_VIEW_POSITION)
    public int shareViewPosition;

    public List<String> photoUriList;
    public String message;

    public PublishDynamicMessageModel() {
    }

    /**
     * Every column is read with no presence check, so the cursor must contain all ten of them plus
     * _id.
     */
    public PublishDynamicMessageModel(Cursor cursor) {
        super(cursor);
        feedId = cursor.getInt(cursor.getColumnIndex(FEED_ID));
        userId = cursor.getString(cursor.getColumnIndex(USER_ID));
        content = cursor.getString(cursor.getColumnIndex(CONTENT));
        photos = cursor.getString(cursor.getColumnIndex(PHOTOS));
        createTime = cursor.getLong(cursor.getColumnIndex(CREATE_TIME));
        updateDraftTime = cursor.getLong(cursor.getColumnIndex(UPDATE_DRAFT_TIME));
        publishTime = cursor.getLong(cursor.getColumnIndex(PUBLISH_TIME));
        state = cursor.getInt(cursor.getColumnIndex(STATE));
        shareContent = cursor.getString(cursor.getColumnIndex(SHARE_CONTENT));
        shareViewPosition = cursor.getInt(cursor.getColumnIndex(SHARE_VIEW_POSITION));
    }

    @Override
    public ContentValues getContentValues() {
        // The keys and order match the Cursor constructor. _id and updateTime are not included
        // here.
        ValuesBuilder valuesBuilder = new ValuesBuilder();
        valuesBuilder.put(FEED_ID, feedId);
        valuesBuilder.put(USER_ID, userId);
        valuesBuilder.put(CONTENT, content);
        valuesBuilder.put(PHOTOS, photos);
        valuesBuilder.put(CREATE_TIME, createTime);
        valuesBuilder.put(UPDATE_DRAFT_TIME, updateDraftTime);
        valuesBuilder.put(PUBLISH_TIME, publishTime);
        valuesBuilder.put(STATE, state);
        valuesBuilder.put(SHARE_CONTENT, shareContent);
        valuesBuilder.put(SHARE_VIEW_POSITION, shareViewPosition);
        return valuesBuilder.build();
    }

    /**
     * Extends NRI with a public feedId field. Nothing in this file sets or reads it.
     */
    public static class PublishResult extends NRI {
        public int feedId;
    }

    @Override
    public String toString() {
        // Includes the two in-memory fields as well as the persisted ones, so the output shows
        // more than a database row holds.
        return "PublishDynamicMessageModel{" +
                "feedId=" + feedId +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", photos='" + photos + '\'' +
                ", createTime=" + createTime +
                ", updateDraftTime=" + updateDraftTime +
                ", publishTime=" + publishTime +
                ", state=" + state +
                ", shareContent='" + shareContent + '\'' +
                ", shareViewPosition=" + shareViewPosition +
                ", photoUriList=" + photoUriList +
                ", message='" + message + '\'' +
                '}';
    }
}
