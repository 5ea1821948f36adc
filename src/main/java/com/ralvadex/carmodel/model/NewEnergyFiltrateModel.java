/*
 * Builds and sends the new-energy filter result request from the selections in ConfigManager's
 * quaternary configs, using the same option-merging rules as the new-car filter. Selected details
 * of options flagged inMore are joined into a "more" parameter. A default "f" filter is added when
 * no option supplied one. Tracking is optional per call. A single lazily created instance comes
 * from getsInstance, and its constructor calls initialize before apiService is used.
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

public class NewEnergyFiltrateModel extends BaseCarModel<CarModelApi> {

    private static volatile NewEnergyFiltrateModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private NewEnergyFiltrateModel() {
        initialize();
    }

    public static synchronized NewEnergyFiltrateModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NewEnergyFiltrateModel();
        }
        return sInstance;
    }
    /**
     * Returns null without a request when quaternaryConfigs is null. isTrack only decides whether
     * a click event is logged; the request is sent either way.
     */
    public Disposable getselectListNetData(String mTag, String url, int mNextPageIndex, int mPageSize, RequestListener requestListener , boolean isTrack) {
        RequestParams2 mRequestParams = new RequestParams2();
        mRequestParams.put("page", mNextPageIndex);
        mRequestParams.put("pagesize", mPageSize);
        mRequestParams.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> mList = ConfigManager.getInstance().quaternaryConfigs;
        if (mList == null) {
            return null;
        }
        String value = "";
        List<ConfigBean.CarOptionDetailBean> moreSelect = new ArrayList<>();
        for (ConfigBean mConfigBean : mList) {
            if (mConfigBean == null || mConfigBean.optionList == null) {
                continue;
            }
            //如果是更多,直接进入最后一步
            for (ConfigBean.CarOptionBean carOptionBean : mConfigBean.optionList) {
                if (carOptionBean == null) continue;
                // Selected details of inMore options skip the per-key step and are collected for
                // the "more" parameter in iteration order.
                if (carOptionBean.inMore) {
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                        if (carOptionDetailBean.isSetelect) {
                            moreSelect.add(carOptionDetailBean);
                        }
                    }
                    continue;
                }
                String key = carOptionBean.key;
                // Cleared so an option with no selection puts "" under its key instead of carrying
                // over the previous option's value.
                value = "";
                for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans) {
                    if (carOptionDetailBean.isSetelect) {
                        // isOnly takes the first selected detail. Otherwise selections are joined
                        // with spliteStr, for example "1" and "2" with "," give "1,2".
                        if (carOptionBean.isOnly) {
                            value = carOptionDetailBean.value;
                            break;
                        } else {
                            value = StringUtils.isEmpty(value)?carOptionDetailBean.value : value + carOptionBean.spliteStr + carOptionDetailBean.value;
                        }
                    }
                }
                // Options sharing a key accumulate: a multi-select option appends to a non-empty
                // earlier value with its spliteStr, or keeps it if its own value is empty. An
                // isOnly option overwrites whatever was there.
                String connect = mRequestParams.getParams().get(key);
                if (connect != null) {
                    if (!carOptionBean.isOnly) {
                        value = StringUtils.isEmpty(value) ? connect : StringUtils.isEmpty(connect) ? value : connect + carOptionBean.spliteStr + value;
                    }
                }
                mRequestParams.put(key, value);
            }
        }
        if (moreSelect.size() != 0) {
            value = "";
            for (ConfigBean.CarOptionDetailBean moreDetail : moreSelect) {
                // Joined with "_" regardless of the options' own separators.
                value = StringUtils.isEmpty(value)?moreDetail.value : value + "_" + moreDetail.value;
            }
            mRequestParams.put("more", value);
        }
        // Runs after all options, so the fixed default is used only when no option produced a
        // non-empty "f".
        if (StringUtils.isEmpty(mRequestParams.get("f"))) {
            mRequestParams.put("f", "16,128,512");
        }
        if (isTrack){
            // Logs the full parameter map, including the defaulted "f", as text.
            Map mFiltrate = mRequestParams.getParams();
            EventorUtils2.trackClickWithChooseParams("xuanchequeren","xinnengyuanxuancheshouye",mFiltrate.toString(),"bottom");
        }
        return RequestManager.request(mTag, apiService.getSelectConditionList(url, mRequestParams.getParams()), requestListener);
    }
}
