/*
 * Singleton gateway for the car-description list screen: each method turns the caller's query map,
 * or one it builds itself, into an Observable from the CarModelApi service set up by BaseCarModel.
 * It then hands that Observable to RequestManager.request along with a tag and a listener. The
 * constructor is private, so callers must go through getsInstance. That constructor runs
 * initialize before any request method can touch apiService. Every method except getAllData
 * returns RequestManager's Disposable to the caller.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 新车说：车型列表页
 */
public class CarDescriptionListModel extends BaseCarModel<CarModelApi> {

    /**
     * Lazily created single instance; volatile, and assigned only inside the synchronized
     * getsInstance.
     */
    private static volatile CarDescriptionListModel sInstance;

    /**
     * Tells BaseCarModel which API interface class apiService is built from.
     */
    @Override
    protected Class setService() {
        return CarModelApi.class;
    }

    private CarDescriptionListModel() {
        initialize();
    }

    /**
     * Synchronized so two concurrent first calls cannot each create an instance.
     */
    public static synchronized CarDescriptionListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarDescriptionListModel();
        }
        return sInstance;
    }

    /**
     * 新鲜说列表数据
     */
    public Disposable getCarListData(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getDescriptionResponse(url, map), requestListener);
    }

    /**
     * 新鲜说详情数据
     */
    public Disposable getCarListDetailData(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.getDescriptionDetail(url, map), requestListener);
    }
    /**
     * 新鲜车说详情
     */
    public void getAllData(String tag, String id, RequestListener requestListener) {
        // Builds the detail query itself: the id from the caller, cityId from
        // ConfigStrings.getFirstConfig and the constant type 38. The Observable is composed with
        // SchedulerUtils.threadPoolTransformer before being requested, and the Disposable is not
        // handed back to the caller.
        RequestParams2 params = new RequestParams2();
        params.put("id", id);
        params.put("cityId", ConfigStrings.getFirstConfig());
        params.put("type", 38);
        Observable CarShowDetail = apiService.getDescriptionDetail(ApiUrls.newsCarShowUrl, params.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestManager.request(tag, CarShowDetail, requestListener);
    }
    /**
     * 点赞和踩
     */
    public Disposable setPraiseAndTread(String tag, String url, Map<String, String> map, RequestListener requestListener) {
        return RequestManager.request(tag, apiService.postFormFive(url, map), requestListener);
    }



}
