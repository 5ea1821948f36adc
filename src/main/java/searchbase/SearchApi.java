/*
 * Declares the search module's Retrofit requests. Paths on fixed addresses are built on BASE, and
 * methods with a @Url parameter take their whole address from the caller. GET requests put their
 * map into the query string, and the form POSTs send theirs as url-encoded body fields.
 */
package searchbase;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.search.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.bean.SearchHotBean;
import com.ralvadex.search.bean.SearchPeopleBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.bean.SearchThinkBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Requests of the search module (addresses in SearchUrls and ApiPaths, or fixed here).
 */
public interface SearchApi {

    /**
     * Annotation values must be constants, so SEARCH_HOST is one too; each path follows the
     * trailing slash, as in BASE + "search/think".
     */
    String BASE = SearchUrls.SEARCH_HOST + "/app_search/api/v1/";

    /**
     * The caller gives the whole address and no parameters.
     */
    @GET
    Observable<HttpResult<SearchHotBean>> request(@Url String url);

    @GET(BASE + "search/think")
    Observable<HttpResult<List<SearchThinkBean>>> thinkList(@QueryMap Map<String, String> params);

    /**
     * Same path and parameter map as thinkList.
     */
    @GET(BASE + "search/think")
    Observable<HttpResult<List<SearchThinkBean>>> fastThinkList(@QueryMap Map<String, String> params);

    /**
     * Only the keyword is sent.
     */
    @GET(BASE + "search/used_car_think")
    Observable<HttpResult<List<SearchThinkBean>>> usedCarThinkList(@Query("keyword") String keyword);

    @GET(BASE + "search/people_scan")
    Observable<HttpResult<List<SearchPeopleBean>>> peopleScanList(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST, so params become body fields instead of query parameters.
     */
    @FormUrlEncoded
    @POST(BASE + "user/follow")
    Observable<HttpResult<SearchResltGZBean>> guanZhuAction(@FieldMap Map<String, String> params);

    /**
     * The caller's url is used as given, with params added to its query.
     */
    @GET
    Observable<HttpResult<SearchResultBean>> searchResult(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<SearchForumBean>> forumSearch(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> updatePraiseStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The answer's data maps each key to an array of words.
     */
    @GET
    Observable<HttpResult<Map<String, String[]>>> hotCarWord(@Url String url);

    @GET(BASE + "search/bottom_button")
    Observable<HttpResult<CarModelIntelligentLoanBean>> bottomButton(@QueryMap Map<String, String> params);

    /**
     * Both subscription calls post their fields to the address the caller gives.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceSubscribeBean>> addSubscribe(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceNotifyBean>> deleteSubscribe(@Url String url, @FieldMap Map<String, String> params);
}
