/*
 * Implemented by data shown in sections, with each item naming its group.
 */
package com.ralvadex.libcommon.dao.model;

/**
 * 可按组(如首字母)分段显示的数据
 */
public interface Groupable {
    String getGroupName();
}
