/*
 * Builds and sends the new-car filter result request from the user's selections held in
 * ConfigManager's secondary configs, and fetches a serial list through a cached request.
 * getselectListNetData walks every config group and option and turns each option's selected
 * details into one parameter under the option's key. Details of options flagged inMore are
 * gathered into a single "more" parameter. It then records a tracking event with the final
 * parameters and hands the API observable to RequestManager. One lazily created instance is shared
 * through getsInstance, and the constructor calls initialize before any request reads apiService.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.bean.CarSerialArBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewCarFiltrateModel extends BaseCarModel<CarModelApi> {


    /**
     * Created once inside the class-locked getsInstance and reused by every caller afterwards.
     */
    private static volatile NewCarFiltrateModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private NewCarFiltrateModel() {
        initialize();
    }

    public static synchronized NewCarFiltrateModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NewCarFiltrateModel();
        }
        return sInstance;
    }
    /**
     * Returns null and sends nothing when secondaryConfigs is null, so callers must accept a null
     * Disposable. Page index and size are sent exactly as given, with no range check.
     */
    public Disposable getselectListNetData(String mTag , String url ,int mNextPageIndex,int mPageSize, RequestListener requestListener) {

        RequestParams2 mRequestParams = new RequestParams2();
        mRequestParams.put("page", mNextPageIndex);
        mRequestParams.put("pagesize", mPageSize);
        mRequestParams.put("cityId", ConfigStrings.getFirstConfig());
        List<ConfigBean> mSecondaryList = ConfigManager.getInstance().secondaryConfigs;
        if (mSecondaryList == null) {
            return null;
        }
        // Reused as a scratch buffer: it is reset for each option and again before the "more"
        // values are joined.
        String  value = "";
        List<ConfigBean.CarOptionDetailBean> moreSelect=new ArrayList<>();
        for (ConfigBean mConfigBean : mSecondaryList) {
            if (mConfigBean == null || mConfigBean.optionList == null) {
                continue;
            }

            for (ConfigBean.CarOptionBean carOptionBean : mConfigBean.optionList) {
                if(carOptionBean==null) continue;
                //如果是更多,直接进入最后一步
                if(carOptionBean.inMore){
                    // An inMore option writes nothing under its own key. Its selected details are
                    // kept in iteration order and joined later under "more".
                    for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans){
                        if(carOptionDetailBean.isSetelect){
                            moreSelect.add(carOptionDetailBean);
                        }
                    }
                    continue;
                }
                String key = carOptionBean.key;
                // The reset means an option with nothing selected writes "" under its key, not the
                // previous option's value.
                value="";
                for (ConfigBean.CarOptionDetailBean carOptionDetailBean : carOptionBean.optionDetailBeans){
                    if(carOptionDetailBean.isSetelect){
                        // For an isOnly option the first selected detail wins. Otherwise all
                        // selected values are joined with the option's spliteStr; for example "a",
                        // "b", "c" with "," give "a,b,c".
                        if(carOptionBean.isOnly){
                            value = carOptionDetailBean.value;
                            break;
                        }else{
                            value = StringUtils.isEmpty(value)?carOptionDetailBean.value:value + carOptionBean.spliteStr+ carOptionDetailBean.value;
                        }
                    }
                }
                // Several options can share one key. If the key is already in the map, a
                // multi-select option merges with it and drops any empty side, so existing "a" and
                // new "b" with "," become "a,b", and an empty new value keeps "a". An isOnly
                // option skips the merge and overwrites, even with "".
                String connect = mRequestParams.getParams().get(key);
                if (connect != null) {
                    if (!carOptionBean.isOnly) {
                        value = StringUtils.isEmpty(value) ? connect : (StringUtils.isEmpty(connect) ? value : connect + carOptionBean.spliteStr + value);
                    }
                }
                mRequestParams.put(key, value);
            }
        }
        if(moreSelect.size()!=0){
            value="";
            for(ConfigBean.CarOptionDetailBean moreDetail:moreSelect){
                // "more" values are always joined with "_", whatever each option's spliteStr is;
                // two selections "x" and "y" give "x_y".
                value= StringUtils.isEmpty(value)?moreDetail.value:value+"_"+moreDetail.value;
            }
            mRequestParams.put("more",value);
        }
        // The tracking event logs the parameter map's toString after all filters and "more" have
        // been added.
        EventorUtils2.trackClickWithChooseParams("xuanchequeren","xuancheshouye",mRequestParams.getParams().toString(),"bottom");
        return RequestManager.request(mTag, apiService.getSelectConditionList(url,mRequestParams.getParams()), requestListener);
    }

    /**
     * The cache key is allSerialArUrl + tag + "10.6", so calls with different tags keep separate
     * cache entries. The Type lets RequestManager deserialize a cached HttpResult of the bean
     * list.
     */
    public Disposable getArList(final String mTag, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("app_ver", "10.6");
        params.put("cityId", ConfigStrings.getFirstConfig());
        Type type = new TypeToken<HttpResult<List<CarSerialArBean>>>() {
        }.getType();
        return RequestManager.requestWithCache(mTag, apiService.getSerialArList(ApiUrls.allSerialArUrl, params.getParams()), requestListener,
                ApiUrls.allSerialArUrl + mTag + "10.6", type, CacheStrategies.createExpiringMemoryAndDisk());
    }
}
