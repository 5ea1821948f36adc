/*
 * Builds filter-screen list requests from the option selections held in ConfigManager and sends
 * them through RequestManager, using one shared instance. A tab type from 1 to 6 picks which
 * config list is read. Each selected option detail becomes a query parameter, either under its
 * option's own key or folded into a single more parameter, and tab-specific defaults are added
 * after that. The three getselectList methods repeat the same building steps: the second also
 * records a tracking event with the final parameters, and the third sends through the cached path
 * keyed by URL and parameters. getCsInfo only forwards a map the caller has built.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.CarModelView;
import carmodel.presenter.RequestManager;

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

public class TaoCheScreenUsedCarModel extends BaseCarModel<CarModelApi> {

    /**
     * Created lazily by getsInstance; it is volatile so a write made on one thread is seen by the
     * others.
     */
    private static volatile TaoCheScreenUsedCarModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private TaoCheScreenUsedCarModel() {
        initialize();
    }

    /**
     * Synchronized, so concurrent first calls create at most one instance; with the constructor
     * private, this is the only way to obtain one.
     */
    public static synchronized TaoCheScreenUsedCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TaoCheScreenUsedCarModel();
        }
        return sInstance;
    }


    /**
     * Returns null without sending anything when tabType is outside 1 to 6 or the chosen config
     * list is null, so callers must allow for a null Disposable. Selections are read at call time,
     * so they have to be set in ConfigManager before this is called.
     */
    public Disposable getselectListNetData(String tag, String url, int pageIndex, int pageSize, final int tabType, CarModelView carModelView) {
        // A fresh map is made on each call, so parameters never carry over between requests; page,
        // pagesize and cityId go in first.
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("page", pageIndex);
        paramsMap.put("pagesize", pageSize);
        paramsMap.put("cityId", ConfigStrings.getFirstConfig());

        List<ConfigBean> list;
        // Each tab type reads its own ConfigManager list; the default case leaves list null, which
        // makes the method return early below.
        switch (tabType) {
            case 1:
                list = ConfigManager.getInstance().primaryConfigs;
                break;
            case 2:
                list = ConfigManager.getInstance().secondaryConfigs;
                break;
            case 3:
                list = ConfigManager.getInstance().tertiaryConfigs;
                break;
            case 4:
                list = ConfigManager.getInstance().quaternaryConfigs;
                break;
            case 5:
                list = ConfigManager.getInstance().quinaryConfigs;
                break;
            case 6:
                list = ConfigManager.getInstance().senaryConfigs;
                break;
            default:
                list = null;
                break;
        }
        if (list == null) {
            return null;
        }
        // Collects the selected details of options flagged inMore from every config in the list,
        // so they can be sent together as one parameter.
        List<ConfigBean.CarOptionDetailBean> more = new ArrayList<>();

        for (ConfigBean configBean : list) {
            if (configBean != null && configBean.optionList != null) {
                for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {

                    if (carOptionBean != null) {
                        // An option outside more maps to its own key, and its value is built from
                        // the details marked isSetelect.
                        if (!carOptionBean.inMore) {
                            String key = carOptionBean.key;
                            String value = "";
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    // For an isOnly option the first selected detail wins and the
                                    // loop stops. Otherwise the selected values are joined with
                                    // the option's spliteStr: selected a and b with a comma
                                    // splitter give a,b.
                                    if (carOptionBean.isOnly) {
                                        value = optionDetailBean.value;
                                        break;
                                    } else {
                                        value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + carOptionBean.spliteStr + optionDetailBean.value);
                                    }
                                }
                            }
                            // An option read earlier may already have written this key. For
                            // options that are not isOnly, the two values are merged instead of
                            // one overwriting the other.
                            String tem = paramsMap.getParams().get(key);
                            if (tem != null && !carOptionBean.isOnly) {
                                // An empty new value keeps the earlier one, and an empty earlier
                                // value keeps the new one; otherwise the result is earlier +
                                // splitter + new, so a,b followed by c with a comma gives a,b,c.
                                value = StringUtils.isEmpty(value) ? tem : (StringUtils.isEmpty(tem) ? value : tem + carOptionBean.spliteStr + value);
                            }
                            // An isOnly option replaces whatever an earlier option wrote under
                            // this key, even with an empty string when nothing was selected. A
                            // non-isOnly option with nothing selected and no earlier value also
                            // writes an empty string.
                            paramsMap.put(key, value);
                        } else {
                            // Only selected details are kept, in config and option order.
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    more.add(optionDetailBean);
                                }
                            }
                        }
                    }
                }

            }
        }

        // The more parameter is added only when at least one detail was collected. Values are
        // joined with an underscore, so x and y give x_y.
        if (more.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean optionDetailBean : more) {
                value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + "_" + optionDetailBean.value);
            }
            paramsMap.put("more", value);
        }


        // Tab-specific extras are applied after the selections, so they can check or replace what
        // the options wrote.
        switch (tabType) {
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                //没有的话加一个默认的id
                String initialSortKey = "f";
                String initialSortValue = "16,128,512";
                // Tabs 3 and 4 get the default f value only when no option supplied a non-empty
                // one, so a choice made by the user is kept.
                if (StringUtils.isEmpty(paramsMap.get(initialSortKey))) {
                    paramsMap.put(initialSortKey, initialSortValue);
                }
                break;
            case 5:
            case 6:
                // Tabs 5 and 6 set gb to 1 every time, overwriting any value an option wrote under
                // that key.
                paramsMap.put("gb", "1");
                break;
        }

        // The caller's URL and the finished map go to getSelectConditionList, and tag and the view
        // are passed to RequestManager unchanged.
        return RequestManager.request(tag, apiService.getSelectConditionList(url, paramsMap.getParams()), carModelView);
    }


    /**
     * Builds the same parameters as getselectListNetData, step for step, and also picks a tracking
     * title for the tab. Any change to the building rules has to be made in all three
     * getselectList methods to keep their requests alike.
     */
    public Disposable getselectListNetDataWithEvent(String tag, String url, int pageIndex, int pageSize, final int tabType, CarModelView carModelView) {

        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("page", pageIndex);
        paramsMap.put("pagesize", pageSize);
        paramsMap.put("cityId", ConfigStrings.getFirstConfig());

        List<ConfigBean> list;
        String title;
        // The title chosen here is used only for the tracking event; an unknown tabType gets an
        // empty title but returns null before any tracking happens.
        switch (tabType) {
            case 1:
                list = ConfigManager.getInstance().primaryConfigs;
                title = "xinchexuanche";
                break;
            case 2:
                list = ConfigManager.getInstance().secondaryConfigs;
                title = "xuancheshouye";
                break;
            case 3:
                list = ConfigManager.getInstance().tertiaryConfigs;
                title = "xinnengyuantianjianxuanche";
                break;
            case 4:
                list = ConfigManager.getInstance().quaternaryConfigs;
                title = "xinnengyuanxuancheshouye";
                break;
            case 5:
                list = ConfigManager.getInstance().quinaryConfigs;
                title = "haohuatiaojianxuanche";
                break;
            case 6:
                list = ConfigManager.getInstance().senaryConfigs;
                title = "haohuapinpaishouye";
                break;
            default:
                list = null;
                title = "";
                break;
        }
        if (list == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> more = new ArrayList<>();

        for (ConfigBean configBean : list) {
            if (configBean != null && configBean.optionList != null) {
                for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {

                    if (carOptionBean != null) {
                        if (!carOptionBean.inMore) {
                            String key = carOptionBean.key;
                            String value = "";
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    if (carOptionBean.isOnly) {
                                        value = optionDetailBean.value;
                                        break;
                                    } else {
                                        value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + carOptionBean.spliteStr + optionDetailBean.value);
                                    }
                                }
                            }
                            String tem = paramsMap.getParams().get(key);
                            if (tem != null && !carOptionBean.isOnly) {
                                value = StringUtils.isEmpty(value) ? tem : (StringUtils.isEmpty(tem) ? value : tem + carOptionBean.spliteStr + value);
                            }
                            paramsMap.put(key, value);
                        } else {
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    more.add(optionDetailBean);
                                }
                            }
                        }
                    }
                }

            }
        }

        if (more.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean optionDetailBean : more) {
                value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + "_" + optionDetailBean.value);
            }
            paramsMap.put("more", value);
        }

        switch (tabType) {
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                //没有的话加一个默认的id
                String initialSortKey = "f";
                String initialSortValue = "16,128,512";
                if (StringUtils.isEmpty(paramsMap.get(initialSortKey))) {
                    paramsMap.put(initialSortKey, initialSortValue);
                }
                break;
            case 5:
            case 6:
                paramsMap.put("gb", "1");
                break;
        }

        // 埋点上传
        EventorUtils2.trackClickWithChooseParams("xuanchequeren", title,paramsMap.getParams().toString(),"top");

        // The tracking event above is recorded with the map's toString after every default has
        // been added and before the request is sent, so it reflects the parameters actually
        // requested.
        return RequestManager.request(tag, apiService.getSelectConditionList(url, paramsMap.getParams()), carModelView);
    }

    // 获取筛选条件后台请求，优先显示本地缓存数据
    public Disposable getselectListNetDataWithCache(String tag, String url, int pageIndex, int pageSize, final int tabType, CarModelView carModelView) {

        // Parameter building and tracking match getselectListNetDataWithEvent; only the sending
        // step below differs.
        RequestParams2 paramsMap = new RequestParams2();
        paramsMap.put("page", pageIndex);
        paramsMap.put("pagesize", pageSize);
        paramsMap.put("cityId", ConfigStrings.getFirstConfig());

        List<ConfigBean> list;
        String title;
        switch (tabType) {
            case 1:
                list = ConfigManager.getInstance().primaryConfigs;
                title = "xinchexuanche";
                break;
            case 2:
                list = ConfigManager.getInstance().secondaryConfigs;
                title = "xuancheshouye";
                break;
            case 3:
                list = ConfigManager.getInstance().tertiaryConfigs;
                title = "xinnengyuantianjianxuanche";
                break;
            case 4:
                list = ConfigManager.getInstance().quaternaryConfigs;
                title = "xinnengyuanxuancheshouye";
                break;
            case 5:
                list = ConfigManager.getInstance().quinaryConfigs;
                title = "haohuatiaojianxuanche";
                break;
            case 6:
                list = ConfigManager.getInstance().senaryConfigs;
                title = "haohuapinpaishouye";
                break;
            default:
                list = null;
                title = "";
                break;
        }
        if (list == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> more = new ArrayList<>();

        for (ConfigBean configBean : list) {
            if (configBean != null && configBean.optionList != null) {
                for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {

                    if (carOptionBean != null) {
                        if (!carOptionBean.inMore) {
                            String key = carOptionBean.key;
                            String value = "";
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    if (carOptionBean.isOnly) {
                                        value = optionDetailBean.value;
                                        break;
                                    } else {
                                        value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + carOptionBean.spliteStr + optionDetailBean.value);
                                    }
                                }
                            }
                            String tem = paramsMap.getParams().get(key);
                            if (tem != null && !carOptionBean.isOnly) {
                                value = StringUtils.isEmpty(value) ? tem : (StringUtils.isEmpty(tem) ? value : tem + carOptionBean.spliteStr + value);
                            }
                            paramsMap.put(key, value);
                        } else {
                            for (ConfigBean.CarOptionDetailBean optionDetailBean : carOptionBean.optionDetailBeans) {
                                if (optionDetailBean.isSetelect) {
                                    more.add(optionDetailBean);
                                }
                            }
                        }
                    }
                }

            }
        }

        if (more.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean optionDetailBean : more) {
                value = StringUtils.isEmpty(value) ? optionDetailBean.value : (value + "_" + optionDetailBean.value);
            }
            paramsMap.put("more", value);
        }

        switch (tabType) {
            case 1:
            case 2:
                break;
            case 3:
            case 4:
                //没有的话加一个默认的id
                String initialSortKey = "f";
                String initialSortValue = "16,128,512";
                if (StringUtils.isEmpty(paramsMap.get(initialSortKey))) {
                    paramsMap.put(initialSortKey, initialSortValue);
                }
                break;
            case 5:
            case 6:
                paramsMap.put("gb", "1");
                break;
        }

        // 埋点上传
        EventorUtils2.trackClickWithChooseParams("xuanchequeren", title,paramsMap.getParams().toString(),"top");

       // The cache key is built from the URL and the full parameter map, so each page and filter
       // combination is cached separately. The TypeToken subclass captures the full generic type
       // HttpResult<CarSelectConditionListBean>, which a class literal cannot carry because of
       // erasure.
       return RequestManager.requestWithCache(tag, apiService.getSelectConditionList(url, paramsMap.getParams()), carModelView,
               CacheKeyBuilder.buildKey(url, paramsMap),new TypeToken<HttpResult<CarSelectConditionListBean>>() {
               }.getType(), CacheStrategies.createExpiringMemoryAndDisk());
    }


    /**
     * Sends the caller's map as it is to getAdSerialCars at the given URL; no page, city or
     * default parameters are added.
     */
    public Disposable getCsInfo(String tag, String url, RequestParams2 paramsMap, CarModelView carModelView) {

        return RequestManager.request(tag, apiService.getAdSerialCars(url, paramsMap.getParams()), carModelView);
    }

}
