package com.ralvadex.personalcenter.model;

import com.ralvadex.libcommon.net.model.HttpResult;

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
 * The personal centre's endpoints on the app gateway (user centre, relations, welfare, feedback,
 * addresses, settings). Every call names the user it is for.
 */
public interface PersonalCenterApi {

    String HOST = "https://appapi-gw.autoportal.example";

    /** The personal tab's service grid. */
    @GET(HOST + "/app-biz-svc/user/services")
    Observable<HttpResult<List<SuggerBeanItem>>> getServices(@Query("userId") int userId);

    /** The series the user collected (the car-model part's favourites list). */
    @GET
    Observable<HttpResult<CarFavoriteGroupBean>> getFavouriteSerials(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> addFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);
}
