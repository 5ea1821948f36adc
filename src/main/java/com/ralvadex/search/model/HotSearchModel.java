/*
 * Builds request parameters for search, suggestion, forum, subscription, follow and praise calls
 * and sends them through one SearchApi service, held by a lazily created single instance. The
 * constructor runs initialize, so apiService is set before getsInstance hands the instance out.
 * Most methods take a tag and a RequestListener, pass the service's observable to
 * HttpHelper.request and return the resulting Disposable. getFastThinkList, supportTopic and
 * getHotCarWord instead return the observable for the caller to subscribe to.
 */
package com.ralvadex.search.model;

import location.LocationHelper;
import core.LocationHelper2;
import carmodel.presenter.RequestListener;
import searchbase.SearchApi;
import searchbase.SearchUrls;

import com.ralvadex.libcommon.AppEnvironment;
import com.ralvadex.libcommon.net.HttpHelper;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AppInfo;
import com.ralvadex.libcommon.tools.RxUtils;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.utils.RequestParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HotSearchModel extends BaseSearchModel<SearchApi> {


    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees the fully
     * constructed instance with apiService set.
     */
    private static volatile HotSearchModel sInstance;

    @Override
    protected Class<SearchApi> setService() {
        // Tells BaseSearchModel.initialize which service interface HttpHelper should build.
        return SearchApi.class;
    }

    private HotSearchModel(){
        // Private, so getsInstance is the only way to construct it; the service is created here
        // once per instance.
        initialize();
    }

    public static HotSearchModel getsInstance(){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each building an instance.
        if (sInstance == null){
            synchronized (HotSearchModel.class){
                if (sInstance == null){
                    sInstance = new HotSearchModel();
                }
            }
        }

        return sInstance;
    }
    /**
     *获取搜索结果列表联想
     */
    public Disposable getthinklist(String tag, RequestListener callback,String keyWord){
        final RequestParams requestParams = new RequestParams();
        // Sends the typed text under the "keyword" parameter; the tag goes to HttpHelper.request
        // alongside the callback.
        requestParams.put("keyword", keyWord);
        return  HttpHelper.request(tag,apiService.thinkList(requestParams.build()), callback);
    }

    public Observable<HttpResult<List<SearchThinkBean>>> getFastThinkList (String keyWord){
        final RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", keyWord);
        // Returned without a transformer or callback, so the caller chooses the threads and
        // subscribes itself.
        return apiService.fastThinkList(requestParams.build());
    }

    /**
     * 二手车车联想词
     */
    public Disposable getUsedCarThinkList(String tag, RequestListener callback,String mUrlpace){
        // Here the tag goes to the service call, while mUrlpace goes to HttpHelper.request as its
        // first argument.
        return HttpHelper.request(mUrlpace, apiService.usedCarThinkList(tag), callback);
    }

    /**
    *获取热门搜索车联想词
     */
    public Disposable getpeoplescanlist(String tag, RequestListener callback, String show){
        final RequestParams requestParams = new RequestParams();
        requestParams.put("Type", show);
        // plat is fixed at 1 and appver comes from AppInfo, so each request carries the app
        // version alongside the caller's Type value.
        requestParams.put("plat", 1);
        requestParams.put("appver", AppInfo.getInstance().getAppVersion());
        return HttpHelper.request(tag, apiService.peopleScanList(requestParams.build()),callback);
    }

    /**
    *关注
     */
    public void getGuanZhuAction(String tag, RequestListener callback, int putUserInfo){
        final RequestParams requestParams = new RequestParams();
        // friendId carries the int passed as putUserInfo.
        requestParams.put("friendId", putUserInfo);
        HttpHelper.request(tag, apiService.guanZhuAction(requestParams.build()),callback);
    }

    /**
    * 模糊搜索-搜索结果页
     */
    public Disposable getsearchResult(String tag, RequestListener callback,
                                RequestParams requestParams){
        // A null argument is replaced with an empty parameter set, so the device and location
        // fields below are still sent.
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // Device id, latitude and longitude are read at call time and put into the given
        // parameters object itself, after any entries the caller set.
        requestParams.put("dvid", LocationHelper.getDeviceId(
                AppEnvironment.getApplication()));
        requestParams.put("lat", LocationHelper2.getLatitude());
        requestParams.put("lng", LocationHelper2.getLongitude());

        return  HttpHelper.request(tag, apiService.searchResult(
                SearchUrls.SEARCH_RESULT_URL, requestParams.build()), callback);
    }

    /****
     * 论坛搜索
     */
    public Disposable getSearchResultForum(String tag, RequestListener callback,RequestParams requestParams) {
        // Unlike getsearchResult, requestParams is built as given, so a null argument throws
        // NullPointerException.
        return  HttpHelper.request(tag, apiService.forumSearch(SearchUrls.FORUM_SEARCH_URL, requestParams.build()), callback);
    }

    /****
     * 相关论坛推荐
     */
    public Disposable queryRelatedForum(String tag, RequestListener callback, RequestParams requestParams) {
        // Shares the forumSearch call with getSearchResultForum and differs only by the URL
        // constant passed.
        return  HttpHelper.request(tag, apiService.forumSearch(SearchUrls.RELATED_FORUM_URL, requestParams.build()), callback);
    }


    /**
     * 点赞
     *
     * @param topic_id   话题id
     */
    public Observable<HttpResult<String>> supportTopic(long topic_id) {
        final RequestParams requestParams = new RequestParams();
        requestParams.put("topicId", topic_id);
        // Unlike the other calls, the target address is a literal string here, and the result goes
        // through RxUtils.defaultTransformer before being returned.
        return apiService.updatePraiseStatus("https://api.example/app_review/api/v1/review/update_praise_status", requestParams.build())
                .compose(RxUtils.defaultTransformer());
    }

    public Observable<HttpResult<Map<String,String[]>>> getHotCarWord(){
        // Takes no parameters; only the URL constant is passed.
        return apiService.hotCarWord(SearchUrls.HOT_CAR_WORD_URL);
    }


    /**
     * 获取搜索结果-底部按钮
     *
     */
    public Disposable getBottomButton(String tag, RequestListener callback, Integer serialId) {
        final RequestParams requestParams = new RequestParams();
        // cityId comes from LocationHelper2 at call time.
        requestParams.put("cityId", LocationHelper2.getCityId());
        // Unboxing with intValue throws NullPointerException when serialId is null.
        requestParams.put("serialId", serialId.intValue());
        // defaultTransformer is applied before HttpHelper.request, unlike the other calls that
        // return a Disposable.
        return  HttpHelper.request(tag,apiService.bottomButton(requestParams.build()).compose(RxUtils.defaultTransformer()), callback);
    }

    /***
     * 添加订阅
     *
     * @param requestParams 关键字
     */
    public Disposable addSubscribe(String tag, RequestListener callback, RequestParams requestParams) {
        // Adding and deleting a subscription differ only in the service method and the URL
        // constant; both build the caller's parameters unchanged.
        return  HttpHelper.request(tag, apiService.addSubscribe(SearchUrls.ADD_SUBSCRIBE_URL, requestParams.build()), callback);
    }


    /**
     * 删除订阅
     *
     * @param requestParams 关键字
     */
    public Disposable deleteSubscribe(String tag, RequestListener callback, RequestParams requestParams) {
        return  HttpHelper.request(tag, apiService.deleteSubscribe(SearchUrls.DELETE_SUBSCRIBE_URL, requestParams.build()), callback);
    }


}
