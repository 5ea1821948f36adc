/*
 * Parses a JSON string into a HomeHeaderBean with the shared Gson instance. It returns null for
 * null or empty input, and also when parsing throws, in which case it logs a debug message.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.drarono.library.ylog.YLog;

/**
 * @Path com.ralvadex.carmodel.utils.HomeHeaderParser.java
 * @Description 解析首页表头数据
 */

public class HomeHeaderParser {
    public static HomeHeaderBean parseHomeHeader(String rawData) {
        if (TextUtils.isEmpty(rawData)) {
            return null;
        }
        try {
            return GsonProvider.getGson().fromJson(rawData, HomeHeaderBean.class);
        } catch (Exception e) {
            YLog.debug("首页缓存", "解析数据失败");
        }
        return null;
    }
}
