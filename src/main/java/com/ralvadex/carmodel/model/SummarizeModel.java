/*
 * Issues the network requests behind a car series detail screen: summary, news, videos, ads,
 * ratings, reviews, price-off offers, follows and likes. Unlike the ranking models it has a public
 * constructor, so each instance runs initialize() itself. Most methods fill a RequestParams2 map,
 * get an observable from apiService and pass it to RequestManager.request with the caller's tag
 * and listener, returning the Disposable. A few build two or three observables, move each onto a
 * pool thread with SchedulerUtils.threadPoolTransformer and let RequestHelper combine them,
 * returning nothing or null.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestHelper;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SummarizeModel extends BaseCarModel<CarModelApi> {
    /**
     * Because the constructor is public, callers can hold several models, and each construction
     * runs the base-class initialize() again.
     */
    public SummarizeModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    public Disposable getCarDetAd(String tag, String cityId, RequestListener requestListener) {
        Observable serialTopAd = apiService.getCarAd(ApiUrls.resourceByGroupUrl, cityId);
        return RequestManager.request(tag, serialTopAd, requestListener);
    }

    public Disposable getRedPacketRain(String tag, String serialId, RequestListener requestListener) {
        // The endpoint is written inline rather than taken from ApiUrls, so changing ApiUrls
        // leaves this request untouched.
        Observable redPacketRain = apiService.getRedPacketRain("http://gateway.example/provider-red-packets/red-packet-rain/get-time", serialId);
        return RequestManager.request(tag, redPacketRain, requestListener);
    }

    public Disposable getCarSdInfo(String tag, int pageSize, int pageIndex, double lat, double lng, String cityId, String serialId, RequestListener requestListener) {

        // size and page are the paging keys here and in the news and video variants, while the
        // review list uses currentPage and pageSize instead.
        RequestParams2 params = new RequestParams2();
        params.put("size", pageSize);
        params.put("page", pageIndex);
        // getNetworkType is called again for each comparison: 3 gives "wifi", 2 gives "3g", 1
        // gives "2g", and any other value falls through to "4g".
        params.put("nettype", DeviceInfo.getNetworkType() == 3
                ? "wifi"
                : (DeviceInfo.getNetworkType() == 2
                ? "3g"
                : (
                (DeviceInfo.getNetworkType() == 1
                        ? "2g"
                        : ("4g"))
        )));
        // Produces, for example, "android-28" on API level 28.
        params.put("os", "android-"+Build.VERSION.SDK_INT);
        // Doubles are turned into text by string concatenation, so 31.5 is sent as "31.5".
        params.put("lat", lat+"");
        params.put("lng", lng+"");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("carmodelid", serialId);

        // This request and the news request use the same API method with different URLs, while the
        // video request uses the form variant.
        Observable sdCarDetail = apiService.submitSummarizeDetail(ApiUrls.carDetailUrl, params.getParams());
        return RequestManager.request(tag, sdCarDetail, requestListener);
    }

    public Disposable geNewsInfoForId(String tag, int pageSize, int pageIndex, double lat, double lng, String cityId, String serialId, int typeId, RequestListener requestListener) {

        // Sends the same device and location fields as getCarSdInfo, plus userId and typeid.
        RequestParams2 params = new RequestParams2();
        params.put("size", pageSize);
        params.put("page", pageIndex);
        params.put("nettype", DeviceInfo.getNetworkType() == 3
                ? "wifi"
                : (DeviceInfo.getNetworkType() == 2
                ? "3g"
                : (
                (DeviceInfo.getNetworkType() == 1
                        ? "2g"
                        : ("4g"))
        )));
        params.put("os", "android-"+Build.VERSION.SDK_INT);
        params.put("lat", lat+"");
        params.put("lng", lng+"");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        // The user id is read from CarModuleRouter at the moment the map is built, not when the
        // response arrives.
        params.put("userId", CarModuleRouter.getUserId());
        params.put("carmodelid", serialId);
        params.put("typeid", typeId);
        Observable sdNewsCarDetail = apiService.submitSummarizeDetail(ApiUrls.carNewsDetailUrl, params.getParams());
        return RequestManager.request(tag, sdNewsCarDetail, requestListener);

    }

    public Disposable getCarSdVideoInfo(String tag, int pageSize, int pageIndex, double lat, double lng, String cityId, String serialId, RequestListener requestListener) {

        // The parameters match getCarSdInfo exactly; only the URL and the form-style submit method
        // differ.
        RequestParams2 params = new RequestParams2();
        params.put("size", pageSize);
        params.put("page", pageIndex);
        params.put("nettype", DeviceInfo.getNetworkType() == 3
                ? "wifi"
                : (DeviceInfo.getNetworkType() == 2
                ? "3g"
                : (
                (DeviceInfo.getNetworkType() == 1
                        ? "2g"
                        : ("4g"))
        )));
        params.put("os", "android-"+Build.VERSION.SDK_INT);
        params.put("lat", lat+"");
        params.put("lng", lng+"");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("carmodelid", serialId);
        Observable videoCarDetail = apiService.submitSummarizeDetailForm(ApiUrls.carVideoListUrl, params.getParams());
        return RequestManager.request(tag, videoCarDetail, requestListener);
    }

    public Disposable getCarSerialInfo(final int cityId, final int serialId, String tag, RequestListener requestListener) {
        // Here the ids arrive as ints, whereas getSummarizeIntroduce parses the city id from
        // config.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        return RequestManager.request(tag, apiService.getSummarizeIntroduce(ApiUrls.serialInfoUrl, params.getParams()), requestListener);
    }

    public Disposable addFootPrint(String tag, String serialId, RequestListener requestListener) {
        // The two literal 1 arguments go straight to operationBussness, and serialId is the only
        // value the caller supplies.
        return RequestManager.request(tag, apiService.operationBussness(ApiUrls.addFootPrintUrl, serialId, 1, 1), requestListener);
    }

    //文章block赞接口
    public Disposable supportContent(String tag, int cityId, int vsId, String serialId, int ecType, String appVer, RequestListener requestListener) {
        // The keys do not follow the parameter names: cityId goes out as bizType, vsId as bizId,
        // serialId as deviceId and appVer under ApiParams.authorIdParam.
        RequestParams2 params = new RequestParams2();
        params.put("bizType", cityId);
        params.put("bizId", vsId);
        UserAccountService userAccountService = ServiceLocator.getUserAccountService();
        // When no account service is registered, an empty name and user id 0 are sent.
        String userName = "";
        int userId = 0;
        //未登录时用户信息取默认值
        if (userAccountService != null) {
            // The values come from CarModuleRouter, not from userAccountService, which is only
            // checked for null.
            userId = CarModuleRouter.getUserId();
            userName = CarModuleRouter.getUserName();
        }
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("deviceId", serialId);
        params.put("client", 3);
        params.put("estimate", ecType);
        // occurTime is the device clock in epoch milliseconds at the moment the map is built.
        params.put("occurTime", System.currentTimeMillis());
        params.put(ApiParams.authorIdParam, appVer);
        return RequestManager.request(tag, apiService.submitFormString(ApiUrls.estimateSetUrl, params.getParams()), requestListener);
    }

    public Disposable concernUser(String tag, int userId, Activity mActivity, RequestListener requestListener) {
        // When checkLoginOrGuide returns false, no request is made and null is returned, so
        // callers must check before disposing.
        if (CarModuleRouter.checkLoginOrGuide(mActivity)) {
            RequestParams2 params = new RequestParams2();
            params.put(ApiParams.friendIdParam, userId);
            // The userId argument is sent as the friend id, not as the signed-in user's id.
            return RequestManager.request(tag, apiService.submitConcern(ApiUrls.addAttentionUrl, params.getParams()), requestListener);
        }
        return null;
    }

    public Disposable unConcernUser(String tag, int userId, Activity mActivity, RequestListener requestListener) {
        if (CarModuleRouter.checkLoginOrGuide(mActivity)) {
            RequestParams2 params = new RequestParams2();
            params.put(ApiParams.friendIdParam, userId);
            // Uses postSdConcern rather than submitConcern, with the same single friend id
            // parameter.
            return RequestManager.request(tag, apiService.postSdConcern(ApiUrls.cancelAttentionUrl, params.getParams()), requestListener);
        }
        return null;
    }

    public Disposable getNcapData(int serialId, String tag, RequestListener requestListener) {
        // Unlike most calls here, serialId goes to the API as a direct int argument rather than
        // through RequestParams2.
        Observable ncapData = apiService.getNcapData(ApiUrls.ncapDataUrl, serialId);
        return RequestManager.request(tag, ncapData, requestListener);
    }

    /**
     * 车系详情
     */
    @SuppressLint("CheckResult")
    @NonNull
    public void getSummarizeIntroduce(final String serialId, String tag, RequestListener requestListener) {
        // Builds three observables, moves each onto a pool thread, and hands them all to
        // RequestHelper.loadCarSummarize; no Disposable is returned to the caller.
        RequestParams2 params = new RequestParams2();
        // Integer.parseInt throws NumberFormatException if the first config entry is not a whole
        // number, before any request is built.
        params.put("cityId", Integer.parseInt(ConfigStrings.getFirstConfig()));
        params.put("serialId", serialId);
        Observable summarizeIntroduce = apiService.getSummarizeIntroduce(ApiUrls.serialInfoUrl, params.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestParams2 radioParams = new RequestParams2();
        radioParams.put("serialId", serialId);
        // Only three radio topics are requested for the summary.
        radioParams.put("pageSize", 3);
        // The app version is read from the DeviceInfo instance each time, for both the radio
        // topics and the prices.
        radioParams.put("ver", DeviceInfo.getInstance().getAppVersionName());
        Observable bySerialId = apiService.getDiscussions(ApiUrls.appBaseUrl + "/GetRadioTopicBySerialId", radioParams.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestParams2 priceParams = new RequestParams2();
        priceParams.put("serialId", serialId);
        priceParams.put("cityId", Integer.parseInt(ConfigStrings.getFirstConfig()));
        priceParams.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        // This observable gets the pool transformer in the call below rather than here, which has
        // the same effect.
        Observable carPriceList = apiService.getCarPriceList(ApiUrls.brandDataCopyUrl, priceParams.getParams());
        RequestHelper.loadCarSummarize(tag, summarizeIntroduce, bySerialId, carPriceList.compose(SchedulerUtils.threadPoolTransformer()), requestListener);
    }

    public void checkfavouriteserial(String tag, RequestListener requestListener, String selectedSerialId) {
        // The Disposable from RequestManager is dropped, so this request cannot be cancelled
        // through a return value.
        RequestManager.request(tag, apiService.getSerialCount(ApiUrls.checkFavouriteSerialUrl, selectedSerialId), requestListener);
    }

    public Disposable getListByMoreConditionNoRating(String tag, RequestListener requestListener, String selectedSerialId, int ratingType, int pageIndex, int pageSize) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", selectedSerialId);
        // ratingType is sent as tagId and paging uses currentPage and pageSize, unlike the other
        // list calls.
        params.put("tagId", ratingType);
        params.put("currentPage", pageIndex);
        params.put("pageSize", pageSize);
        return RequestManager.request(tag, apiService.postKobeiList(ApiUrls.reviewListUrl, params.getParams()), requestListener);
    }

    public Disposable getMyReviews(String tag, RequestListener requestListener, String selectedSerialId, String userId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", selectedSerialId);
        params.put("userId", userId);
        // userId is sent as the String the caller passed, whereas supportContent sends an int id.
        return RequestManager.request(tag, apiService.submitMyKobeiList(ApiUrls.userReviewsUrl, params.getParams()), requestListener);
    }

    /**
     * 获取车系口碑评分
     *
     * @param selectedSerialId 车系id
     * @param ratingType       口碑类型
     * @param sortType         排序类型
     * @param pageIndex        当前页数
     */
    public Disposable getListByMoreConditionNoRatingNew(final String tag, RequestListener requestListener, int selectedSerialId, final int ratingType, int sortType, int pageIndex) {

        // pageSize 10 and ver are set in both branches below; only the routing differs.
        RequestParams2 params = new RequestParams2();
        params.put("serialId", selectedSerialId);
        params.put("ratingType", ratingType);
        params.put("sortType", sortType);
        params.put("pageIndex", pageIndex);

        // For example, a signed-in user on page 1 takes the combined path, while the same user on
        // page 2, or anyone signed out, gets the plain list.
        if (!CarModuleRouter.isLoggedIn() || pageIndex != 1) {

            params.put("pageSize", 10);
            params.put("ver", DeviceInfo.getInstance().getAppVersionName());
            // This path returns a Disposable, whereas the combined path returns null.
            return RequestManager.request(tag, apiService.getConditionList(ApiUrls.appBaseUrl + "/GetAllTopicListByMoreCondition", params.getParams()), requestListener);
        }

        //已登录且为首页时，同时请求自己待审核的口碑
        params.put("pageSize", 10);
        params.put("ver", DeviceInfo.getInstance().getAppVersionName());
        Observable allTopicListByMoreCondition = apiService.getConditionList(ApiUrls.appBaseUrl + "/GetAllTopicListByMoreCondition", params.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestParams2 params1 = new RequestParams2();
        params1.put("serialId", selectedSerialId);
        params1.put("ver", DeviceInfo.getInstance().getAppVersionName());

        Observable applyList = apiService
                .getMyApplyList(ApiUrls.myApplyUrl, params1.getParams()).compose(SchedulerUtils.threadPoolTransformer());

        // Results arrive through RequestHelper.loadAuditCondition, so there is nothing to hand
        // back for disposal and the method returns null.
        RequestHelper.loadAuditCondition(tag, allTopicListByMoreCondition, applyList, requestListener);
        return null;
    }

    public void getListByMoreCondition(final String tag, RequestListener requestListener, int selectedSerialId, final int ratingType, int sortType, int pageIndex) {
        // Always combines the topic list with the series rating, whatever the login state or page,
        // and returns nothing.
        RequestParams2 params = new RequestParams2();
        params.put("serialId", selectedSerialId);
        params.put("ratingType", ratingType);
        params.put("sortType", sortType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("ver", DeviceInfo.getInstance().getAppVersionName());
        Observable allTopicListByMoreCondition = apiService.getConditionList(ApiUrls.appBaseUrl + "/GetAllTopicListByMoreCondition", params.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        // The rating request needs only serialId and ver, not the paging or sort values.
        RequestParams2 params1 = new RequestParams2();
        params1.put("serialId", selectedSerialId);
        params1.put("ver", DeviceInfo.getInstance().getAppVersionName());

        Observable carRating = apiService
                .getRating(ApiUrls.appBaseUrl + "/GetSerialInfo", params1.getParams()).compose(SchedulerUtils.threadPoolTransformer());
        RequestHelper.loadRatingCondition(tag, allTopicListByMoreCondition, carRating, requestListener);
    }

    public Disposable getRating(final String tag, RequestListener requestListener, String selectedSerialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", selectedSerialId);
        // This single request is moved onto a pool thread before RequestManager takes it, which
        // most single requests in this class are not.
        return RequestManager.request(tag, apiService.submitRating(ApiUrls.carRatingUrl, params.getParams())
                .compose(SchedulerUtils.threadPoolTransformer()), requestListener);
    }

    public Disposable getMyApply(final String tag, RequestListener requestListener, String selectedSerialId) {
        RequestParams2 params = new RequestParams2();
        // Sends the same two keys as the applyList request in the combined path, so the pending
        // list can also be loaded on its own.
        params.put("serialId", selectedSerialId);
        params.put("ver", DeviceInfo.getInstance().getAppVersionName());
        return RequestManager.request(tag
                , apiService
                        .getMyApplyList(ApiUrls.myApplyUrl, params.getParams())
                        .compose(SchedulerUtils.threadPoolTransformer())
                , requestListener
        );
    }

    public Disposable getUserTopicList(String tag, RequestListener requestListener, String userId, int pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("userId", userId);
        params.put("ver", DeviceInfo.getInstance().getAppVersionName());
        Observable userinfo = apiService.getPersonalCenterList(ApiUrls.userTopicListUrl, params.getParams());
        return RequestManager.request(tag, userinfo, requestListener);
    }

    public Disposable getCsInfo(String tag, String baseUrl, RequestParams2 paramIntrodution, RequestListener requestListener) {
        // The caller supplies both the URL and the parameters, so this method adds nothing to
        // them.
        Observable summarizeInfo = apiService.getAdSerialCars(baseUrl, paramIntrodution.getParams());
        return RequestManager.request(tag, summarizeInfo, requestListener);
    }

    //车系降价保详情
    public Disposable getCarSerialPriceOffInfo(String tag, String cityId, String serialId, int fromParam, int fromGroup, int en, String carId, RequestListener requestListener) {

        // The keys again differ from the parameter names: fromParam goes under
        // ApiParams.indexParam, fromGroup as size, en as type and carId as app_ver.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        params.put(ApiParams.indexParam, fromParam);
        params.put("size", fromGroup);
        params.put("type", en);
        params.put("app_ver", carId);
        Observable carSerialPriceOff = apiService.getReducePriceCars(ApiUrls.serialPriceOffInfoUrl, params.getParams());
        return RequestManager.request(tag, carSerialPriceOff, requestListener);
    }

    //降价保列表接口
    public Disposable getCarSerialPriceOffInfoListNew(String tag, String cityId, String serialId, String carId, int page, int pageSize, RequestListener requestListener) {

        // page and the row count under ApiParams.rowsParam drive the paging here, and carId is
        // sent as given.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("page", page);
        params.put(ApiParams.rowsParam, pageSize);
        Observable carSerialPriceOffNew = apiService.getReducePriceList(ApiUrls.serialDownPriceInfoUrl, params.getParams());
        return RequestManager.request(tag, carSerialPriceOffNew, requestListener);
    }

    //车系价格
    public Disposable getSerialPrices(String tag, String cityId, String serialId, RequestListener requestListener) {

        // Sends only cityId and serialId, both as the strings the caller passed.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        return RequestManager.request(tag, apiService.getBottomPrice(ApiUrls.serialPricesUrl, params.getParams()), requestListener);
    }

    public Disposable getNewsTabOption(String tag, RequestListener requestListener) {
        Observable newsTabOption = apiService.getNewsTabOptions(ApiUrls.newsTabOptionUrl);
        return RequestManager.request(tag, newsTabOption, requestListener);
    }

}
