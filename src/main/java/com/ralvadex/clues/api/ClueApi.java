/*
 * Declares the Retrofit calls that fetch car, dealer, loan, price-ask and similar-series data and
 * post form submissions such as a mobile number or inquiry fields. Every method takes the full
 * request URL through @Url, so the caller picks the endpoint and one signature can point at any
 * host. GET methods add @Query or @QueryMap parameters, and all POST methods are form-encoded and
 * send @Field or @FieldMap values. Each returns an RxJava Observable of HttpResult wrapping the
 * parsed body, and the request is made when that Observable is subscribed.
 */
package com.ralvadex.clues.api;

import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetDealerBean;
import com.ralvadex.clues.bean.GetLoanProductInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.IntelligentLoanBean;
import com.ralvadex.clues.bean.LikeInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.clues.bean.PriceAskHasNew;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ClueApi {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitMobile(@Url String url, @Field("mobile") String mobile);

    @GET
    Observable<HttpResult<GetCarInfoBean>> getCarInfo(@Url String url,@Query("serialId") String serialId,
                                                       @Query("carId") String carId);

    /**
     * source is a primitive int, so it is always sent; an unset 0 still goes out as source=0.
     */
    @GET
    Observable<HttpResult<PriceAskHasNew>> getPriceAsk(@Url String url,@Query("cityId") String cityId, @Query("serialId") String serialId,
                                                              @Query("source") int source);
    /**
     * The has-new check of the sponsored price ask; the same endpoint as getPriceAsk.
     */
    @GET
    Observable<HttpResult<PriceAskHasNew>> getPriceAskAd(@Url String url, @Query("cityId") String cityId, @Query("serialId") String serialId,
                                                        @Query("source") int source);

    @GET
    Observable<HttpResult<GetLoanProductInfoBean>> getLoanProductInfo(@Url String url,@Query("carId") String carId, @Query("serialId") String serialId,
                                                                       @Query("cityId") String cityId);

    /**
     * Unlike getLoanHasNewByCity this one also sends carId; both parse the reply into
     * LoanHasNewBean.
     */
    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanHasNew(@Url String url,@Query("carId") String carId,@Query("serialId") String serialId
            ,@Query("cityId") String cityId,@Query("source") int source);
    /**
     * Each map entry becomes one form field; a null map, key or value makes Retrofit fail the call
     * with IllegalArgumentException, so callers must drop nulls first.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitForm(@Url String url,@FieldMap Map<String,String> params);

    @GET
    Observable<HttpResult<DraroNoPlusResBean>> getDraronoPlus(@Url String url,@Query("groupname") String groupname);

    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorList(@Url String url,@Query("cityId") String cityId,@Query("carId") String carId);

    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanHasNewByCity(@Url String url,@Query("cityId") String cityId,@Query("serialId") String serialId
            ,@Query("source") int source);
    @GET
    Observable<HttpResult<GetDealerBean>> getDealer(@Url String url,@Query("carId") String carId,@Query("csId") String csId,@Query("cityId") String cityId);

    /**
     * Posts exactly like submitForm, as do submitBindForm, submitDealerForm and submitSimilarForm;
     * only the URL the caller passes tells them apart.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitFormData(@Url String url,@FieldMap Map<String,String> params);

    /**
     * The two phone lookups differ only in the query key, salerBindInfoid here and dealerid below;
     * both parse into PhoneData.
     */
    @GET
    Observable<HttpResult<PhoneData>> getPhoneBySalerBind(@Url String url,@Query("salerBindInfoid") String salerBindInfoid);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitBindForm(@Url String url, @FieldMap Map<String,String> params);

    @GET
    Observable<HttpResult<PhoneData>> getPhoneByDealer(@Url String url, @Query("dealerid") String dealerid);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitDealerForm(@Url String url,@FieldMap Map<String,String> params);

    /**
     * The query key is car_id, not carId as in getCarInfo, and the body is kept as a raw String
     * inside HttpResult.
     */
    @GET
    Observable<HttpResult<String>> getCarDetail(@Url String url,@Query("car_id") String carid);
    /**
     * Unlike the other form posts, the reply is parsed into InquiryAddBean rather than a String.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<InquiryAddBean>> submitInquiry(@Url String url, @FieldMap Map<String,String> param);

    @GET
    Observable<HttpResult<GetSimilarCarBean>> getSimilarCar(@Url String url, @Query("serialId") String serialId);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitSimilarForm(@Url String url,@FieldMap Map<String,String> params);

    @GET
    Observable<HttpResult<IntelligentLoanBean>> getIntelligentLoan(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Same result type as getVendorList, but the caller supplies every parameter, so cityId and
     * carId are not fixed here.
     */
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorListByQuery(@Url String url, @QueryMap Map<String,String> params);


    /**
     * The car-info endpoint with the city: the car, series and brand with the city's reduced
     * price, dealers and button text, for the clue sheets.
     */
    @GET
    Observable<HttpResult<CluesInfoBean>> getCluesInfo(@Url String url, @Query("serialId") String serialId,
                                                      @Query("carId") String carId, @Query("cityId") String cityId);

    /** The similar-car endpoint's "you may also like" series alone. */
    @GET
    Observable<HttpResult<LikeInfoBean>> getLikeCars(@Url String url, @Query("serialId") String serialId);

    /**
     * The similar-car endpoint read as the series the user may also like, with the lenders'
     * adverts.
     */
    @GET
    Observable<HttpResult<ClusLoanLikeInfo>> getLikeInfo(@Url String url, @Query("serialId") String serialId,
                                                        @Query("deviceId") String deviceId);
}
