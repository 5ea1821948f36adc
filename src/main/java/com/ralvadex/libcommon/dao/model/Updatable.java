/*
 * Implemented by data that reports its update time as text.
 */
package com.ralvadex.libcommon.dao.model;

/**
 * 带更新时间(毫秒数的文字)的数据,用来判断缓存是否过期
 */
public interface Updatable {
    String getUpdateTime();
}
