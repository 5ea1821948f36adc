/*
 * Records which news items have been read, keyed by news id and news type, in the news_read_status
 * table. It is used through a lazily created singleton. Insert first checks isAlreadyInHistory so
 * that a pair is stored once, then trims the table to the newest 1000 rows by _id. Every method
 * calls init() before it touches the database so that the shared handler is open.
 */
package com.ralvadex.news.database.dao;

import android.database.Cursor;
import android.text.TextUtils;

import dbhelper.WhereClause;
import dbhelper.ValuesBuilder;

import com.ralvadex.news.model.database.NewsReadStatusModel;

import java.util.HashSet;

public class NewsReadStatusDao extends BaseDao {

    /**
     * Upper bound on stored rows, enforced after each successful insert.
     */
    private static final int MAX_COUNT = 1000;

    private NewsReadStatusDao() {
        init();
    }

    public static NewsReadStatusDao getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Rejects the id "0", an empty id and a non-positive type, and returns false when the pair
     * already exists. Once those checks pass it returns true, and an exception during the insert
     * is only printed.
     */
    public boolean insert(String newsId, int newsType) {
        try {
            if (TextUtils.equals(newsId, "0") || TextUtils.isEmpty(newsId) || newsType <= 0) {
                return false;
            }
            if(isAlreadyInHistory(newsId, newsType)){
                //already in
                return false;
            }
            init();
            ValuesBuilder values = new ValuesBuilder();
            values.put("newsId", newsId);
            values.put("newsType", newsType);
            dbHandler.insert("news_read_status", values.build());
            deleteRedundantHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * True only when a row matches both newsId and newsType. The type is passed as a string
     * because the where-clause builder compares text. Any query error returns false.
     */
    public boolean isAlreadyInHistory(String newsId, int newsType) {
        if (TextUtils.equals(newsId, "0") || TextUtils.isEmpty(newsId) || newsType <= 0) {
            return false;
        }
        init();
        WhereClause defaultWhere = new WhereClause();
        defaultWhere.equalTo("newsId", newsId);
        defaultWhere.equalTo("newsType", newsType + "");
        Cursor cursor = null;
        boolean ret = false;
        try {
            cursor = dbHandler.query("news_read_status", null, defaultWhere.toString(), null, null);
            if (null != cursor) {
                if (null != cursor && cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        ret = true;
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Returns every stored pair except rows whose id is "0" or whose type is 0. Any error gives an
     * empty set, not a partial one.
     */
    public HashSet<NewsReadStatusModel> queryAllModel() {
        Cursor cursor = null;
        try {
            init();
            HashSet<NewsReadStatusModel> list = new HashSet<>();
            cursor = dbHandler.query("news_read_status", new String[]{"newsId", "newsType"}, null, null, null);
            if (null != cursor) {
                String newsId;
                int newsType;
                int columnNewsType = cursor.getColumnIndex("newsType");
                int columnNewsId = cursor.getColumnIndex("newsId");
                // Column indexes are looked up once before the loop rather than once per row.
                while (cursor.moveToNext()) {
                    newsId = cursor.getString(columnNewsId);
                    newsType = cursor.getInt(columnNewsType);
                    if (!TextUtils.equals(newsId, "0") && newsType != 0) {
                        list.add(new NewsReadStatusModel(newsId, newsType));
                    }
                }
                cursor.close();
            }
            return list;
        } catch (Exception e) {
            return new HashSet<>();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    // keeps only the newest MAX_COUNT rows
    private void deleteRedundantHistory() {
        try {
            // Example with 1005 rows: the count is over 1000, the subquery orders by _id from
            // newest, skips the first 1000 and, limited by the full count, returns the 5 oldest
            // ids, which are then deleted. At 1000 rows or fewer the outer condition deletes
            // nothing.
            String sql = "delete from " + "news_read_status" + " where (select count(_id) from " + "news_read_status" + ") > " + MAX_COUNT + " and _id in (select _id from " + "news_read_status" + " order by _id desc limit (select count(_id) from " + "news_read_status" + ") offset " + MAX_COUNT + ")";
            init();
            dbHandler.execSQL(sql);
        } catch (Throwable ignored) {
        }
    }

    private static class SingletonHolder {
        private static final NewsReadStatusDao INSTANCE = new NewsReadStatusDao();
    }
}
