/*
 * Singleton that turns the filter selections held in ConfigManager's senaryConfigs into query
 * parameters and requests the matching car list from a caller-given URL. Ordinary options are
 * written under their own key, with selected values joined by the option's separator. Options
 * marked inMore are gathered across all configs and sent together under more, joined with '_'.
 * Paging, the first configured city and gb=1 are always added. A click event with the final map
 * can be tracked before the uncached request.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LuxuryBrandFiltrateModel extends BaseCarModel<CarModelApi> {
    private volatile static LuxuryBrandFiltrateModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private LuxuryBrandFiltrateModel() {
        initialize();
    }

    public static synchronized LuxuryBrandFiltrateModel getsInstance() {
        if (sInstance == null) {
            sInstance = new LuxuryBrandFiltrateModel();
        }
        return sInstance;
    }

    /**
     * Returns null and sends nothing when senaryConfigs is null; null configs and null option
     * lists are skipped.
     */
    public Disposable getselectListNetData(String requestTag, String url, int pageIndex, int pagesize, RequestListener callback, boolean isNeedEvent) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("page", pageIndex);
        requestParams2.put("pagesize", pagesize);
        requestParams2.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> configBeans = ConfigManager.getInstance().senaryConfigs;
        if (configBeans == null) {
            return null;
        }
        List<ConfigBean.CarOptionDetailBean> moreConfigDetailBeans = new ArrayList<>();
        for (ConfigBean configBean : configBeans) {
            if (configBean == null || configBean.optionList == null) {
                continue;
            }
            for (ConfigBean.CarOptionBean carOptionBean : configBean.optionList) {
                if (carOptionBean == null) {
                    continue;
                }
                // inMore options bypass the per-key handling; only their selected details are
                // collected for the combined more parameter.
                if (carOptionBean.inMore) {
                    for (ConfigBean.CarOptionDetailBean detailBean : carOptionBean.optionDetailBeans) {
                        if (detailBean.isSetelect) {
                            moreConfigDetailBeans.add(detailBean);
                        }
                    }
                    continue;
                }
                String key = carOptionBean.key;
                String value = "";
                for (ConfigBean.CarOptionDetailBean detailBean : carOptionBean.optionDetailBeans) {
                    if (!detailBean.isSetelect) {
                        continue;
                    }
                    // For a single-choice option the first selected value wins and later
                    // selections are ignored.
                    if (carOptionBean.isOnly) {
                        value = detailBean.value;
                        break;
                    }
                    // Multi-choice values are joined with spliteStr; for example, selected "a" and
                    // "b" with "," give "a,b".
                    if (StringUtils.isEmpty(value)) {
                        value = detailBean.value;
                    } else {
                        value = value + carOptionBean.spliteStr + detailBean.value;
                    }
                }
                String olderVaule = requestParams2.getParams().get(key);
                // Options that share a key append to it: an earlier "a,b" plus "c" gives "a,b,c".
                // An option with nothing selected still writes its key, with an empty value, but
                // adds no separator.
                if (olderVaule != null && !carOptionBean.isOnly) {
                    if (StringUtils.isEmpty(value)) {
                        value = olderVaule;
                    } else if (!StringUtils.isEmpty(olderVaule)) {
                        value = olderVaule + carOptionBean.spliteStr + value;
                    }
                }
                // An isOnly option overwrites whatever an earlier option wrote under the same key.
                requestParams2.put(key, value);
            }
        }
        // For example, selected details with values x and y give more=x_y; with none selected,
        // more is left out.
        if (moreConfigDetailBeans.size() != 0) {
            String value = "";
            for (ConfigBean.CarOptionDetailBean detailBean : moreConfigDetailBeans) {
                if (StringUtils.isEmpty(value)) {
                    value = detailBean.value;
                } else {
                    value = value + "_" + detailBean.value;
                }
            }
            requestParams2.put("more", value);
        }
        // gb=1 is put after all the filters, so it replaces any option value written under key gb.
        requestParams2.put("gb", "1");
        Map<String, String> params = requestParams2.getParams();
        if (isNeedEvent) {
            // The event carries the map's toString form, which includes paging, city and gb as
            // well as the filters.
            EventorUtils2.trackClickWithChooseParams("xuanchequeren", "haohuapinpaishouye", params.toString(), "bottom");
        }
        return RequestManager.request(requestTag, apiService.getSelectConditionList(url, requestParams2.getParams()), callback);
    }
}
