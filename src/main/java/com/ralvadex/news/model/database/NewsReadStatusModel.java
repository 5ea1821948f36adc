/*
 * Records that a news item of a given type has been read, as a row in news_read_status holding
 * newsId and newsType. The model is built empty, from the two values, or from a cursor row. Only
 * these two columns are written by getContentValues. equals and hashCode also use only these two
 * fields, so instances with a different _id or updateTime still compare equal when they name the
 * same item and type. The setters return this, so they can be chained.
 */
package com.ralvadex.news.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import database.ValuesBuilder;

import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

@Table(tableName = NewsReadStatusModel.TABLE_NAME)
public class NewsReadStatusModel extends CachedModel {
    public static final String TABLE_NAME = "news_read_status";
    public static final String NEWS_ID = "newsId";
    public static final String NEWS_TYPE = "newsType";

    @Column(columnName = NEWS_ID)
    private String newsId;

    @Column(columnName = NEWS_TYPE)
    private int newsType;


    public NewsReadStatusModel() {
    }

    /**
     * id stays "" and updateTime becomes the construction time, because only the two key fields
     * are set here.
     */
    public NewsReadStatusModel(String newsId, int newsType) {
        this.newsId = newsId;
        this.newsType = newsType;
    }

    public NewsReadStatusModel(Cursor cursor) {
        super(cursor);
        // Runs after the base constructor, and the newsId and newsType columns must be present in
        // the cursor.
        newsId = cursor.getString(cursor.getColumnIndex(NEWS_ID));
        newsType = cursor.getInt(cursor.getColumnIndex(NEWS_TYPE));
    }

    @Override
    public ContentValues getContentValues() {
        ValuesBuilder valuesBuilder = new ValuesBuilder();
        valuesBuilder.put(NEWS_ID, newsId);
        valuesBuilder.put(NEWS_TYPE, newsType);
        return valuesBuilder.build();
    }

    public String getNewsId() {
        return newsId;
    }

    public NewsReadStatusModel setNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    public int getNewsType() {
        return newsType;
    }

    public NewsReadStatusModel setNewsType(int newsType) {
        this.newsType = newsType;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain NewsReadStatusModel.
        if (o == null || getClass() != o.getClass()) return false;

        NewsReadStatusModel that = (NewsReadStatusModel) o;

        if (newsType != that.newsType) return false;
        // A null newsId matches only another null newsId.
        return newsId != null ? newsId.equals(that.newsId) : that.newsId == null;

    }

    @Override
    public int hashCode() {
        // A null newsId hashes to 0. For example, a null newsId with newsType 3 gives 31 * 0 + 3 =
        // 3, matching equals, which treats such objects as equal.
        int result = newsId != null ? newsId.hashCode() : 0;
        result = 31 * result + newsType;
        return result;
    }
}
