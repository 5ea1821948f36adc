package com.ralvadex.news.net;

import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.ArrayList;
import com.ralvadex.news.untils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news API's Retrofit service on the app's shared client, and a small builder of query
 * parameters.
 */
public final class NewsService {

    private static NewsApi api;

    private NewsService() {
    }

    public static synchronized NewsApi api() {
        if (api == null) {
            api = RequestManager.createService(NewsApi.class);
        }
        return api;
    }

    /** The list an answer holds, or an empty one. */
    public static <T> List<T> list(HttpResult<List<T>> result) {
        return result == null || result.data == null ? new ArrayList<T>() : result.data;
    }

    /** A copy of the given parameters with the signed-in user's id added (as params(...) does). */
    public static Map<String, String> params(Map<String, String> given) {
        Map<String, String> params = params();
        if (given != null) {
            params.putAll(given);
        }
        return params;
    }

    /**
     * name, value, name, value ...; null values are left out. The signed-in user's id goes along
     * as userId (the news API answers per user: follows, history, collections, likes).
     */
    public static Map<String, String> params(Object... nameValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) {
                params.put(String.valueOf(nameValues[i]), String.valueOf(nameValues[i + 1]));
            }
        }
        if (!params.containsKey("userId")) {
            int userId = UserManager.getInstance().getUserId();
            if (userId > 0) {
                params.put("userId", String.valueOf(userId));
            }
        }
        return params;
    }
}
