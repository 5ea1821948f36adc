package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CacheStrategy;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestCallback;

import com.ralvadex.carmodel.utils.ParamMap;
import carmodel.presenter.RequestHelper;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

/**
 * Lazily created singleton; the synchronized getter keeps concurrent callers from building two
 * instances.
 */
public class AppraiseCarSortModel extends BaseCarModel<CarModelApi> {

    private static AppraiseCarSortModel sInstance;

    private AppraiseCarSortModel() {
        initialize();
    }

    public static synchronized AppraiseCarSortModel getsInstance() {
        if (sInstance == null) {
            sInstance = new AppraiseCarSortModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCSAppraiseList(String tag, int serialId, carmodel.presenter.RequestListener callback) {
        ParamMap map = new ParamMap();
        map.put("serialId", serialId);
        Type type = new TypeToken<HttpResult<AppraiseModelSortBean>>() {
        }.getType();
        // The cache key ends with the series id, so each series gets its own cached entry, which
        // is parsed back with the TypeToken type.
        return RequestHelper.requestWithCache(tag,
                apiService.getAppraiseSortList(ApiParams.APPRAISE_SORT_LIST, map.build()),
                callback, "com.ralvadex.carmodel.model.AppraiseCarSortModel$" + serialId, type, CacheStrategy.useCache());
    }
}
