package com.ralvadex.news.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.database.PublishDynamicMessageModel;
import com.ralvadex.news.untils.UserManager;

import java.util.List;

/**
 * Stores the current user's dynamic-message posts in publish_dynamic_message through a singleton.
 * Rows are written from the model's ContentValues and read back through readCursorToList. Delete
 * and update run inside a transaction and match on _id. The two queries also filter on the current
 * user's id, so rows of other users are not returned.
 */
public class PublishDynamicMessageDao extends BaseDao {
    private PublishDynamicMessageDao() {
        init();
    }

    public static PublishDynamicMessageDao getInstance() {
        return SingleHolder.INSTANCE;
    }

    private static class SingleHolder {
        public static PublishDynamicMessageDao INSTANCE = new PublishDynamicMessageDao();
    }

    /**
     * Returns the row id produced by dbHandler.insert.
     */
    public long insert(PublishDynamicMessageModel messageModel) {
        ContentValues values = messageModel.getContentValues();
        long insert = dbHandler.insert("publish_dynamic_message", values);

        return insert;
    }

    /**
     * Returns the number of deleted rows, so 0 means no row had that _id.
     */
    public int delete(String id) {
        dbHandler.beginTransaction();
        int delete = dbHandler.delete("publish_dynamic_message", " _id = ? ", new String[]{id});
        dbHandler.setTransactionSuccessful();
        dbHandler.endTransaction();
        return delete;
    }

    /**
     * Matches on the model's own id and returns the number of updated rows.
     */
    public int update(PublishDynamicMessageModel messageModel) {
        dbHandler.beginTransaction();
        int update = dbHandler.update("publish_dynamic_message", messageModel.getContentValues(), " _id = ? ", new String[]{messageModel.getId()});
        dbHandler.setTransactionSuccessful();
        dbHandler.endTransaction();
        return update;
    }

    /**
     * Filters on the current user and the given _id and returns the first match, or null when none
     * is found. readCursorToList has already closed the cursor, so the close that follows runs on
     * a closed cursor.
     */
    public PublishDynamicMessageModel query(String id) {
        String selection = "user_id=? and _id=?";
        String[] selectionArgs = new String[]{String.valueOf(UserManager.getInstance().getUserId()), id};
        Cursor cursor = dbHandler.query(false, "publish_dynamic_message", null,
                selection, selectionArgs, null, null, null, null);
        List<PublishDynamicMessageModel> data = readCursorToList(cursor, PublishDynamicMessageModel.class);
        cursor.close();
        return CollectionUtils.isEmpty(data) ? null : data.get(0);
    }

    @NonNull
    public List<PublishDynamicMessageModel> queryAllFaliedAndDraft() {
        String selection = " user_id=? and (state=? or state=?)";
        String[] selectionArgs = new String[]{UserManager.getInstance().getUserId() + "", String.valueOf(3), String.valueOf(4)};
        Cursor cursor = dbHandler.query(false, "publish_dynamic_message", null, selection, selectionArgs, null, null, "create_time desc", null);
        return readCursorToList(cursor, PublishDynamicMessageModel.class);
    }
}
