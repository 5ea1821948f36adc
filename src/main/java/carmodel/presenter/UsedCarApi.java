/*
 * Declares the Retrofit requests of the used-car module, each returning an RxJava Observable of an
 * HttpResult wrapper around the matching bean. Every method but search takes its full address at
 * call time through @Url, so the base URL of the Retrofit instance does not apply to them. search
 * alone has a fixed absolute address in its annotation. GET parameters come from a query map,
 * while saveClue posts its map as form fields.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.taoche.bean.SearchResultBean;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheCarResourceInfo;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.bean.TaoChePhoneBean;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceResponseBean;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheSerialGroupBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailResponseBean;
import com.ralvadex.taoche.model.PhoneData;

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
 * Requests of the used-car module (addresses in ApiUrls3).
 */
public interface UsedCarApi {

    @GET
    Observable<HttpResult<TaoCheHomeHeaderResponseBean>> getHomeHeader(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoCheBrandListResponseBean>> getBrandList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<TaoCheSerialGroupBean>>> getSerialGroups(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoCheScreenUsedCarBean>> getCarList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoCheTradeDetailResponseBean>> getCarDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoCheCarResourceInfo>> getCarResourceInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoCheRecommendTradeSourceResponseBean>> getRecommendCars(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TaoChePhoneBean>> getContactTel(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> saveClue(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The single-id lookups send their id as a named query parameter: dealerid here, and
     * salerBindInfoid in getSalerPhone. Both answer with the same PhoneData type.
     */
    @GET
    Observable<HttpResult<PhoneData>> getDealerPhone(@Url String url, @Query("dealerid") String dealerId);

    @GET
    Observable<HttpResult<PhoneData>> getSalerPhone(@Url String url, @Query("salerBindInfoid") String salerBindInfoId);

    /**
     * Used cars matching a keyword, in the city first and then around it.
     */
    @GET("https://mapi.autoportal.example/app_third/api/v1/usedcar/search")
    Observable<HttpResult<SearchResultBean>> search(@QueryMap Map<String, String> params);
}
