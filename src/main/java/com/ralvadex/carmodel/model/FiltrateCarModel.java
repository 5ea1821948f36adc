/*
 * Turns the filter selections held in ConfigManager into the query for a car-selection list
 * request. The flag, 1 to 6, chooses one of six config lists. Each list method adds page, pagesize
 * and cityId, folds the selected option values into one parameter per option key plus a combined
 * more parameter, applies extras for its flag, and sends the request through CarModelApi. The
 * three list methods differ in what follows the build: one only sends, one also logs a click with
 * the final parameters, and one logs and goes through RequestManager.requestWithCache.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FiltrateCarModel extends BaseCarModel<CarModelApi> {

    /**
     * Created lazily in the synchronized getsInstance; the private constructor keeps it the only
     * instance.
     */
    private static volatile FiltrateCarModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private FiltrateCarModel() {
        initialize();
    }

    public static synchronized FiltrateCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new FiltrateCarModel();
        }
        return sInstance;
    }

    /**
     * Returns null without sending anything when flag is outside 1 to 6 or the chosen config list
     * is null, so callers must handle a null Disposable.
     */
    public Disposable getselectListNetData(String tag, String url, int pageIndex, int pageSize, int flag, RequestListener callBack) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);
        params.put("pagesize", pageSize);
        params.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> configBeans = null;
        // The list is read from ConfigManager at call time, so the request uses the selection
        // flags as they stand now.
        switch (flag) {
            case 1:
                configBeans = ConfigManager.getInstance().primaryConfigs;
                break;
            case 2:
                configBeans = ConfigManager.getInstance().secondaryConfigs;
                break;
            case 3:
                configBeans = ConfigManager.getInstance().tertiaryConfigs;
                break;
            case 4:
                configBeans = ConfigManager.getInstance().quaternaryConfigs;
                break;
            case 5:
                configBeans = ConfigManager.getInstance().quinaryConfigs;
                break;
            case 6:
                configBeans = ConfigManager.getInstance().senaryConfigs;
                break;
        }
        if (configBeans == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreConfigBeans = new ArrayList<>();
        // Null configs, configs without optionList, and null options are skipped.
        for (ConfigBean configBean : configBeans) {
            if (configBean == null || configBean.optionList == null) {
                continue;
            }
            List<ConfigBean.CarOptionBean> carOptionBeans = configBean.optionList;
            for (ConfigBean.CarOptionBean optionBean : carOptionBeans) {
                if (optionBean == null) {
                    continue;
                }
                // Each option not grouped under more maps to one request parameter named by its
                // key.
                if (!optionBean.inMore) {
                    String key = optionBean.key;
                    String value = "";
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    // For a single-choice option (isOnly), the first selected detail's value wins;
                    // otherwise all selected values are joined with the option's spliteStr.
                    // Example: spliteStr "," with 2 and 5 selected gives "2,5".
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (!detailBean.isSetelect) {
                            continue;
                        }
                        if (optionBean.isOnly) {
                            value = detailBean.value;
                            break;
                        }
                        value = StringUtils.isEmpty(value) ?
                                detailBean.value : value + optionBean.spliteStr + detailBean.value;
                    }
                    // Several options may share a key: a multi-choice option appends to the value
                    // an earlier option stored, while a single-choice option replaces it. Example:
                    // key p already holds "2,5" and this option selects 7, giving "2,5,7". The key
                    // is written even when nothing is selected, as an empty string or the old
                    // value.
                    String oldValue = params.getParams().get(key);
                    if (!StringUtils.isEmpty(oldValue) && !optionBean.isOnly) {
                        value = StringUtils.isEmpty(value) ? oldValue : oldValue + optionBean.spliteStr + value;
                    }
                    params.put(key, value);
                } else {
                    // Selected details of options under more are pooled across all configs and
                    // added later as one parameter.
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (detailBean.isSetelect) {
                            moreConfigBeans.add(detailBean);
                        }
                    }
                }
            }
        }

        if (moreConfigBeans.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean detailBean : moreConfigBeans) {
                // Pooled values are joined with an underscore in collection order; for example a,
                // b, c gives a_b_c.
                value = StringUtils.isEmpty(value) ? detailBean.value : value + "_" + detailBean.value;
            }
            params.put("more", value);
        }
        // Flags 3 and 4 supply a default f only when no option has set one; flags 5 and 6 always
        // set gb to 1.
        switch (flag) {
            case 3:
            case 4:
                if (StringUtils.isEmpty(params.get("f"))) {
                    params.put("f", "16,128,512");
                }
                break;
            case 5:
            case 6:
                params.put("gb", "1");
                break;
        }
        return RequestManager.request(tag, ((CarModelApi) apiService)
                .getSelectConditionList(url, params.getParams()), callBack);
    }

    /**
     * Builds the same parameters as getselectListNetData; it also picks a pageType label with the
     * config list and uses it only for click tracking before the request.
     */
    public Disposable getselectListNetDataWithEvent(String tag, String url, int pageIndex, int pageSize, int flag, RequestListener callBack) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);
        params.put("pagesize", pageSize);
        params.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> configBeans = null;
        // Stays empty only for an unknown flag, and in that case the method returns before
        // tracking.
        String pageType = "";
        switch (flag) {
            case 1:
                configBeans = ConfigManager.getInstance().primaryConfigs;
                pageType = "xinchexuanche";
                break;
            case 2:
                configBeans = ConfigManager.getInstance().secondaryConfigs;
                pageType = "xuancheshouye";
                break;
            case 3:
                configBeans = ConfigManager.getInstance().tertiaryConfigs;
                pageType = "xinnengyuantianjianxuanche";
                break;
            case 4:
                configBeans = ConfigManager.getInstance().quaternaryConfigs;
                pageType = "xinnengyuanxuancheshouye";
                break;
            case 5:
                configBeans = ConfigManager.getInstance().quinaryConfigs;
                pageType = "haohuatiaojianxuanche";
                break;
            case 6:
                configBeans = ConfigManager.getInstance().senaryConfigs;
                pageType = "haohuapinpaishouye";
                break;
        }
        // Unknown flag or null list: returns null, and no click event is logged.
        if (configBeans == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreConfigBeans = new ArrayList<>();
        for (ConfigBean configBean : configBeans) {
            if (configBean == null || configBean.optionList == null) {
                continue;
            }
            List<ConfigBean.CarOptionBean> carOptionBeans = configBean.optionList;
            for (ConfigBean.CarOptionBean optionBean : carOptionBeans) {
                if (optionBean == null) {
                    continue;
                }
                if (!optionBean.inMore) {
                    String key = optionBean.key;
                    String value = "";
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (!detailBean.isSetelect) {
                            continue;
                        }
                        if (optionBean.isOnly) {
                            value = detailBean.value;
                            break;
                        }
                        value = StringUtils.isEmpty(value) ?
                                detailBean.value : value + optionBean.spliteStr + detailBean.value;
                    }
                    // Same key merging as in getselectListNetData: multi-choice options append
                    // with spliteStr, single-choice options replace.
                    String oldValue = params.getParams().get(key);
                    if (!StringUtils.isEmpty(oldValue) && !optionBean.isOnly) {
                        value = StringUtils.isEmpty(value) ? oldValue : oldValue + optionBean.spliteStr + value;
                    }
                    params.put(key, value);
                } else {
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (detailBean.isSetelect) {
                            moreConfigBeans.add(detailBean);
                        }
                    }
                }
            }
        }

        if (moreConfigBeans.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean detailBean : moreConfigBeans) {
                value = StringUtils.isEmpty(value) ? detailBean.value : value + "_" + detailBean.value;
            }
            params.put("more", value);
        }
        // Flag extras are applied before tracking, so the logged parameters include f and gb.
        switch (flag) {
            case 3:
            case 4:
                if (StringUtils.isEmpty(params.get("f"))) {
                    params.put("f", "16,128,512");
                }
                break;
            case 5:
            case 6:
                params.put("gb", "1");
                break;
        }
        // Logs the toString of the finished map under the page type; the request below uses the
        // same map.
        EventorUtils2.trackClickWithChooseParams("xuanchequeren", pageType, params.getParams().toString(), "top");
        return RequestManager.request(tag, ((CarModelApi) apiService)
                .getSelectConditionList(url, params.getParams()), callBack);
    }

    /**
     * Same build and tracking as getselectListNetDataWithEvent, but it sends through
     * requestWithCache with a cache key, a response type and a cache strategy.
     */
    public Disposable getselectListNetDataWithCache(String tag, String url, int pageIndex, int pageSize, int flag, RequestListener callBack) {
        RequestParams2 params = new RequestParams2();
        params.put("page", pageIndex);
        params.put("pagesize", pageSize);
        params.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> configBeans = null;
        String pageType = "";
        switch (flag) {
            case 1:
                configBeans = ConfigManager.getInstance().primaryConfigs;
                pageType = "xinchexuanche";
                break;
            case 2:
                configBeans = ConfigManager.getInstance().secondaryConfigs;
                pageType = "xuancheshouye";
                break;
            case 3:
                configBeans = ConfigManager.getInstance().tertiaryConfigs;
                pageType = "xinnengyuantianjianxuanche";
                break;
            case 4:
                configBeans = ConfigManager.getInstance().quaternaryConfigs;
                pageType = "xinnengyuanxuancheshouye";
                break;
            case 5:
                configBeans = ConfigManager.getInstance().quinaryConfigs;
                pageType = "haohuatiaojianxuanche";
                break;
            case 6:
                configBeans = ConfigManager.getInstance().senaryConfigs;
                pageType = "haohuapinpaishouye";
                break;
        }
        // Returns null before logging or touching the cache when no config list applies.
        if (configBeans == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreConfigBeans = new ArrayList<>();
        for (ConfigBean configBean : configBeans) {
            if (configBean == null || configBean.optionList == null) {
                continue;
            }
            List<ConfigBean.CarOptionBean> carOptionBeans = configBean.optionList;
            for (ConfigBean.CarOptionBean optionBean : carOptionBeans) {
                if (optionBean == null) {
                    continue;
                }
                if (!optionBean.inMore) {
                    String key = optionBean.key;
                    String value = "";
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (!detailBean.isSetelect) {
                            continue;
                        }
                        if (optionBean.isOnly) {
                            value = detailBean.value;
                            break;
                        }
                        value = StringUtils.isEmpty(value) ?
                                detailBean.value : value + optionBean.spliteStr + detailBean.value;
                    }
                    String oldValue = params.getParams().get(key);
                    if (!StringUtils.isEmpty(oldValue) && !optionBean.isOnly) {
                        value = StringUtils.isEmpty(value) ? oldValue : oldValue + optionBean.spliteStr + value;
                    }
                    params.put(key, value);
                } else {
                    List<ConfigBean.CarOptionDetailBean> detailBeans = optionBean.optionDetailBeans;
                    for (ConfigBean.CarOptionDetailBean detailBean : detailBeans) {
                        if (detailBean.isSetelect) {
                            moreConfigBeans.add(detailBean);
                        }
                    }
                }
            }
        }

        // The more parameter is added only when at least one pooled detail is selected; otherwise
        // the map has no more key.
        if (moreConfigBeans.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean detailBean : moreConfigBeans) {
                value = StringUtils.isEmpty(value) ? detailBean.value : value + "_" + detailBean.value;
            }
            params.put("more", value);
        }
        switch (flag) {
            case 3:
            case 4:
                if (StringUtils.isEmpty(params.get("f"))) {
                    params.put("f", "16,128,512");
                }
                break;
            case 5:
            case 6:
                params.put("gb", "1");
                break;
        }
        EventorUtils2.trackClickWithChooseParams("xuanchequeren", pageType, params.getParams().toString(), "top");
        // The cache key is built from the url and the finished params, after the flag extras. The
        // TypeToken subclass carries the full generic type HttpResult<CarSelectConditionListBean>,
        // which a plain Class object cannot express because of erasure.
        return RequestManager.requestWithCache(tag, ((CarModelApi) apiService)
                .getSelectConditionList(url, params.getParams()), callBack,
                CacheKeyBuilder.build(url, params),
                new TypeToken<HttpResult<CarSelectConditionListBean>>() {}.getType(),
                CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * Unlike the list methods, this sends the caller's params unchanged, with no config folding
     * and no tracking.
     */
    public Disposable getCsInfo(String tag, String url, RequestParams2 params, RequestListener callBack) {
        return RequestManager.request(tag, ((CarModelApi) apiService)
                .getAdSerialCars(url, params.getParams()), callBack);
    }
}
