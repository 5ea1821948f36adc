/*
 * Holds one cached value together with its key, the ResultFrom source it came from and a
 * timestamp, all settable after construction. The nested DataMapper plugs into a ResultMapper
 * chain and unwraps a CacheResult to its bare data.
 */
package com.ralvadex.libcommon.filecache.rxcache.data;

import carmodel.presenter.ResultMapper;

public class CacheResult<T> {
    private ResultFrom from;//来源
    private String key;//缓存key
    private T data;//缓存内容
    private long timestamp;//缓存时间

    /**
     * The empty constructor leaves every field null or 0 until the setters fill them.
     */
    public CacheResult(){
    }

    public CacheResult(ResultFrom from, String key, T data){
        this.from = from;
        this.key = key;
        this.data = data;
    }

    /**
     * Only this constructor sets timestamp; the others leave it at 0.
     */
    public CacheResult(ResultFrom from, String key, T data, long timestamp){
        this.from = from;
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    public ResultFrom getFrom() {
        return from;
    }

    /** Where the answer came from (same as getFrom). */
    public ResultFrom getSource() {
        return from;
    }

    public void setFrom(ResultFrom from) {
        this.from = from;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "CacheResult{" +
                "from=" + from +
                ", key='" + key + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class DataMapper<T> implements ResultMapper {
        @Override
        public Object apply(Object data) throws Exception {
            // Unchecked cast: an argument that is not a CacheResult fails here with
            // ClassCastException.
            return extractData((CacheResult<T>) data);
        }

        public T extractData(CacheResult<T> cacheResult) throws Exception {
            // A null result maps to null rather than throwing.
            return cacheResult != null ? cacheResult.getData() : null;
        }
    }
}
