/*
 * Holds a url, a size and an upload time, all as strings, and turns one such object or a list of
 * them into a JSON string and back so a greenDAO entity column can store it as text. The database
 * layer calls the two nested converters: convertToDatabaseValue on write and
 * convertToEntityProperty on read.
 */
package com.ralvadex.cardao.bean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArNode {
    private String url;
    private String size;
    private String uploadTime;

    public ArNode() {

    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new ArNode().setUrl(u).setSize(s).
     */
    public ArNode setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getSize() {
        return this.size;
    }

    public ArNode setSize(String size) {
        this.size = size;
        return this;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public ArNode setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
        return this;
    }

    /**
     * Null maps to null in both directions. Any other node is written by field name, e.g. a node
     * with only url "a" set becomes {"url":"a"}, because Gson drops null fields by default.
     */
    public static class ArNodeConverter implements PropertyConverter<ArNode, String> {
        @Override
        public ArNode convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return new Gson().fromJson(databaseValue, ArNode.class);
            }
        }

        @Override
        public String convertToDatabaseValue(ArNode entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

    public static class ArNodeListConverter implements PropertyConverter<List<ArNode>, String> {
        @Override
        public List<ArNode> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would lose, so Gson builds ArNode objects rather than maps. An empty JSON array
                // gives an empty ArrayList.
                Type type = new TypeToken<ArrayList<ArNode>>() {
                }.getType();
                return new Gson().fromJson(databaseValue, type);
            }
        }

        @Override
        public String convertToDatabaseValue(List<ArNode> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

}
