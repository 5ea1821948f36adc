/*
 * Singleton network layer for the car-series introduction screen: header, summary, ads, sharing,
 * favourite check, footprint, loan buttons, coupons and similar. Most methods pass a CarModelApi
 * Observable to RequestManager.request. The header, summary and VR calls can instead use
 * RequestManager.requestWithCache, with a key from CacheKeyBuilder.buildKey(url, params) and a
 * Gson TypeToken type for reading the stored result back. getHeadInfoPreLoadCache fills that
 * header cache ahead of time. mergeSummarizeAndReview hands four separately built Observables to
 * RequestHelper.loadModelSummary.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CacheStrategies;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ApiParams;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CarIntroduceModel extends BaseCarModel<CarModelApi> {

    private static volatile CarIntroduceModel sInstance;

    public CarIntroduceModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation of the shared instance.
     */
    public static synchronized CarIntroduceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarIntroduceModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 说明:获取车型介绍页头部数据
     */
    public Disposable getHeadInfo(String tag, Map<String, String> param, RequestListener requestListener) {
        // Uncached header request; getHeadInfoCache below calls the same endpoint with the same
        // map.
        Observable<HttpResult<CarModelIntroduceHeadBean>> carSerialInfo = apiService.getModelIntroduceHead(ApiUrls.carSerialInfoUrl, param);
        return RequestManager.request(tag, carSerialInfo, requestListener);
    }

    /**
     * The TypeToken captures HttpResult<CarModelIntroduceHeadBean>, a generic type that erasure
     * would otherwise lose, so the cached copy can be deserialized. The key combines
     * carSerialInfoUrl with the caller's param map, and the expiring memory-and-disk strategy
     * applies.
     */
    public Disposable getHeadInfoCache(String tag, Map<String, String> param, RequestListener requestListener) {
        Observable<HttpResult<CarModelIntroduceHeadBean>> carSerialInfo = apiService.getModelIntroduceHead(ApiUrls.carSerialInfoUrl, param);
        final Type type = new TypeToken<HttpResult<CarModelIntroduceHeadBean>>() {
        }.getType();
        return RequestManager.requestWithCache(tag, carSerialInfo, requestListener, CacheKeyBuilder.buildKey(ApiUrls.carSerialInfoUrl, param), type, CacheStrategies.createExpiringMemoryAndDisk());
    }

    /**
     * 提前预加载，和获取接口使用同样的key,避免打开车介页面后的数据重新从网络拉取
     */
    public Disposable getHeadInfoPreLoadCache(String cityId, String id) {
        // Builds cityId, serialId and app_ver, with the version passed through StrUtils.orEmpty.
        // The resulting map must match what getHeadInfoCache later receives for both to produce
        // the same cache key.
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("cityId", cityId);
        requestParams2.put("serialId", id);
        requestParams2.put("app_ver", StrUtils.orEmpty(DeviceInfo.getInstance().getAppVersionName()));
        String cacheKey = CacheKeyBuilder.buildKey(ApiUrls.carSerialInfoUrl, requestParams2.getParams());
        // If the key is already in RxCacheManager, nothing is requested and null is returned.
        // Otherwise the fetch runs with an empty tag and no listener, only to fill the cache,
        // using createMemoryAndDisk rather than the expiring strategy the other cached calls use.
        boolean isCacheExist = RxCacheManager.getInstance().contains(cacheKey);
        if (!isCacheExist) {
            Observable<HttpResult<CarModelIntroduceHeadBean>> carSerialInfos = apiService.getModelIntroduceHead(ApiUrls.carSerialInfoUrl, requestParams2.getParams());
            final Type type = new TypeToken<HttpResult<CarModelIntroduceHeadBean>>() {
            }.getType();
            return RequestManager.requestWithCache("", carSerialInfos, null, cacheKey, type, CacheStrategies.<HttpResult<CarModelIntroduceHeadBean>>createMemoryAndDisk());
        }
        return null;
    }

    /**
     * 说明:获取车型介绍页综述
     */
    public Disposable getSummarizeInfo(String tag, Map<String, String> param, RequestListener requestListener, boolean hasCache) {
        Observable<HttpResult<CarModelSummarizeBean>> serialSummary = apiService.getModelSummarize(ApiUrls.serialSummaryUrl, param);
        // hasCache chooses between the cached path, keyed on serialSummaryUrl plus param with the
        // expiring strategy, and a plain request.
        if (hasCache) {
            final Type type = new TypeToken<HttpResult<CarModelSummarizeBean>>() {
            }.getType();
            return RequestManager.requestWithCache(tag, serialSummary, requestListener, CacheKeyBuilder.buildKey(ApiUrls.serialSummaryUrl, param), type, CacheStrategies.createExpiringMemoryAndDisk());

        } else {
            return RequestManager.request(tag, serialSummary, requestListener);
        }
    }

    public Disposable getNcapData(int serialId, String tag, RequestListener requestListener) {
        Observable ncapData = apiService.getNcapData(ApiUrls.ncapDataUrl, serialId);
        return RequestManager.request(tag, ncapData, requestListener);
    }

    /**
     * 说明:提交足迹
     */
    public Disposable addFootPrint(String tag, String param, RequestListener requestListener) {
        // The footprint goes through operationBussness with the param string and two fixed
        // arguments of 1.
        Observable footPrint = apiService.operationBussness(ApiUrls.addFootPrintUrl, param, 1, 1);
        return RequestManager.request(tag, footPrint, requestListener);
    }

    /**
     * 说明:检查是否被收藏
     */
    public Disposable checkCollect(String tag, String param, RequestListener requestListener) {
        // Sends param to getSerialCount on the favourite-check endpoint.
        Observable footPrint = apiService.getSerialCount(ApiUrls.checkFavouriteSerialUrl, param);
        return RequestManager.request(tag, footPrint, requestListener);
    }

    /**
     * 说明:获取广告资源
     */
    public Disposable getCarDetAd(String tag, String param, RequestListener requestListener) {
        Observable adResult = apiService.getCarAd(ApiUrls.resourceByGroupUrl, param);
        return RequestManager.request(tag, adResult, requestListener);
    }

    public Disposable getRedPacketRain(String tag, String param, RequestListener requestListener) {
        // Unlike the other calls, the endpoint here is a literal string rather than an ApiUrls
        // constant.
        Observable redPacketResult = apiService.getRedPacketRain("http://gw.app.example/provider-red-packets/red-packet-rain/get-time", param);
        return RequestManager.request(tag, redPacketResult, requestListener);
    }

    /**
     * 说明:获取分享信息
     */
    public Disposable getSerialShare(String tag, RequestListener requestListener, String param) {
        Observable carDetShareResult = apiService.getSerialShare(ApiUrls.serialShareUrl, param);
        return RequestManager.request(tag, carDetShareResult, requestListener);
    }

    /**
     * 说明:获取车款
     */
    public Disposable getCsInfo(String tag, String csInfoUrl, RequestParams2 param, RequestListener requestListener) {
        // The url comes from the caller, and the RequestParams2 is unwrapped with getParams.
        Observable csInfoResult = apiService.getAdSerialCars(csInfoUrl, param.getParams());
        return RequestManager.request(tag, csInfoResult, requestListener);
    }

    /**
     * 说明:数据缓存
     */
    public Disposable getVrStorage(String tag, String modelId, RequestListener requestListener) {
        // Sends modelId and App_Ver, and caches the HttpResult<VrDataBean> response under
        // vrOutIndexInfoUrl with the expiring memory-and-disk strategy.
        RequestParams2 params = new RequestParams2();
        params.put("modelId", modelId);
        params.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        Observable<HttpResult<VrDataBean>> vrDataBeanResult = apiService.getVrData(ApiUrls.vrOutIndexInfoUrl, params.getParams());
        final Type type = new TypeToken<HttpResult<VrDataBean>>() {
        }.getType();
        return RequestManager.requestWithCache(tag, vrDataBeanResult, requestListener, CacheKeyBuilder.buildKey(ApiUrls.vrOutIndexInfoUrl, params), type, CacheStrategies.createExpiringMemoryAndDisk());
    }

    public Disposable getShareGraph(String tag, Map<String, String> param, RequestListener requestListener) {
        // RxJava's timeout operator makes this Observable fail with a TimeoutException if no
        // response arrives within 4 seconds.
        Observable shareGraphBean = apiService.getSharePic(ApiUrls.modelGraphShareUrl, param)
                .timeout(4L, TimeUnit.SECONDS);
        return RequestManager.request(tag, shareGraphBean, requestListener);
    }

    /**
     * 综述+文章测评+问答合并请求
     */
    public void mergeSummarizeAndReview(String tag, String serialId, String cityId, RequestListener requestListener) {
        // Four requests are built, each with its own parameter set and each composed with
        // threadPoolTransformer. They are the summary (isShowSaleStop 1, version under app_ver),
        // the review list (serialId only), the resource list (version under ver), and the first
        // question page of size 2. RequestHelper.loadModelSummary combines them and also receives
        // the summary url and params. No Disposable is returned from this method.
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", cityId);
        params.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params.put("isShowSaleStop", 1);
        Observable summaryObs = apiService.getModelSummarize(ApiUrls.serialSummaryUrl, params.getParams()).compose(SchedulerUtils.threadPoolTransformer());

        RequestParams2 params2 = new RequestParams2();
        params2.put("serialId", serialId);
        Observable articleObs = apiService.getKobeiListByQuery(ApiUrls.overviewReviewListUrl, params2.getParams()).compose(SchedulerUtils.threadPoolTransformer());

        RequestParams2 resourceParams = new RequestParams2();
        resourceParams.put("serialId", serialId);
        resourceParams.put("cityId", cityId);
        resourceParams.put("ver", DeviceInfo.getInstance().getAppVersionName());
        Observable resourceObs = apiService.getUsedCarList(ApiUrls.resourceByGroupAltUrl, resourceParams.getParams()).compose(SchedulerUtils.threadPoolTransformer());

        RequestParams2 paramsQuestion = new RequestParams2();
        paramsQuestion.put("serialId", serialId);
        paramsQuestion.put("pageIndex", 1);
        paramsQuestion.put("pageSize",2);
        Observable questionObs = apiService.getQuestionList(ApiUrls.questionSummaryUrl,paramsQuestion.getParams()).compose(SchedulerUtils.threadPoolTransformer());

        RequestHelper.loadModelSummary(tag, summaryObs, articleObs,questionObs, resourceObs, requestListener, ApiUrls.serialSummaryUrl, params);
    }

    /**
     * 判断是否显示卷信息
     */
    public Disposable getIsShowCoupon(String tag, String serialId, RequestListener requestListener) {
        Observable observable = apiService.getCouponShowStatus(ApiUrls.couponSendableUrl, serialId);
        return RequestManager.request(tag, observable, requestListener);
    }

    /**
     * 取消询价有礼
     */
    public Disposable recordCancellationOfInquiry(String tag, String serialId, RequestListener requestListener) {
        Observable observable = apiService.getCarIdText(ApiUrls.cancelAskPriceUrl, serialId);
        return RequestManager.request(tag, observable, requestListener);
    }

    /**
     * 智能贷款接口
     */
    public Disposable getIntelligentLoan(String tag, String mSerialId, String mCarId, String cityId, RequestListener requestListener) {
        // Both getIntelligentLoan overloads call bottomButtonUrl; this one sends carId.
        RequestParams2 params2 = new RequestParams2();
        params2.put("cityId", cityId);
        params2.put("serialId", mSerialId);
        params2.put("carId", mCarId);
        Observable loanObservable =
                apiService.getIntelligentLoan(ApiUrls.bottomButtonUrl, params2.getParams());
        return RequestManager.request(tag, loanObservable, requestListener);
    }

    /**
     * 更多车款切换顶部按钮
     */
    public Disposable getIntelligentLoan(String tag, String mSerialId, String cityId, int resourceFlg, RequestListener requestListener) {
        // Sends ApiParams.resourceFlgParam in place of carId; Java picks this overload by its int
        // argument.
        RequestParams2 params2 = new RequestParams2();
        params2.put("cityId", cityId);
        params2.put("serialId", mSerialId);
        params2.put(ApiParams.resourceFlgParam, resourceFlg);
        Observable loanObservable =
                apiService.getIntelligentLoan(ApiUrls.bottomButtonUrl, params2.getParams());
        return RequestManager.request(tag, loanObservable, requestListener);
    }

    /**
     * 判断是否展示车型论坛
     */
    public Disposable getcarForumStatus(String tag, String id, CarModelIntroduceActivity requestListener) {
        // The listener parameter is typed as CarModelIntroduceActivity, and that activity itself
        // is passed to RequestManager.request as the listener.
        Observable observable =
                apiService.getForumStatus(ApiUrls.carForumStatusUrl, id);
        return RequestManager.request(tag, observable, requestListener);
    }
}
