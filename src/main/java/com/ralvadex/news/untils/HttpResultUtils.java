package com.ralvadex.news.untils;

import com.ralvadex.libcommon.net.model.HttpResult;

/**
 * Reads the envelope of a news API answer.
 */
public final class HttpResultUtils {

    private HttpResultUtils() {
    }

    /** A successful answer with data. */
    public static boolean isSuccess(HttpResult<?> result) {
        return result != null && result.isSuccess() && result.data != null;
    }
}
