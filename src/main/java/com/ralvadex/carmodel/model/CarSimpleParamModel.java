/*
 * Loads simplified parameter data for a series: whether it exists, the parameters themselves, and
 * the list of cars in the series for a city. The two serialId lookups pass the int id directly to
 * apiService, while getCarList builds a RequestParams2 map. Every method returns the Disposable
 * from RequestManager.request.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.disposables.Disposable;

public class CarSimpleParamModel extends BaseCarModel<CarModelApi> {
    /**
     * Calls BaseCarModel.initialize() on construction, before any request method is called.
     */
    public CarSimpleParamModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 根据车系id查询简版参数详情
     *
     * @param tag
     * @param requestListener
     * @param serialId
     * @return
     */
    public Disposable getSimpleParamList(String tag, int serialId, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getSimpleParam(ApiUrls.simpleParameterUrl, serialId),
                requestListener);
    }

    /**
     * 获取对应车型列表
     *
     * @param tag
     * @param requestListener
     * @param saleState
     * @param serialId
     * @return
     */
    public Disposable getCarList(String tag, RequestListener requestListener, int saleState, String serialId, String cityId) {
        RequestParams2 params = new RequestParams2();
        // The series id is sent under csId, and app_ver carries the app version name from
        // DeviceInfo.
        params.put("csId", serialId);
        params.put("saleState", saleState);
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params.put("cityId", cityId);
        return RequestManager.request(tag, apiService.getCarInfos(ApiUrls.styleInfoListUrl, params.getParams()), requestListener);
    }

    /**
     * 是否存在简版参数
     *
     * @param tag
     * @param serialId
     * @param requestListener
     * @return
     */
    public Disposable isHaveSimple(String tag, int serialId, RequestListener requestListener) {
        // Sends serialId to hasSimpleParameterUrl through checkSerialFlag; the response reaches
        // requestListener.
        return RequestManager.request(tag, apiService.checkSerialFlag(ApiUrls.hasSimpleParameterUrl, serialId), requestListener);
    }
}
