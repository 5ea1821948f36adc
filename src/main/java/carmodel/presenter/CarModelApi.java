/*
 * Declares a Retrofit service interface in which each method maps one HTTP request to an RxJava 2
 * Observable. The endpoint is not fixed in an annotation; the caller passes it through the @Url
 * argument on every call. GET methods send their inputs as query parameters, either named one by
 * one or as a whole map. POST methods send form fields, multipart parts or a raw RequestBody. All
 * methods but the streaming download parse the response into HttpResult wrapping the declared
 * bean, list, String or boxed value, so callers unwrap the same envelope everywhere. The methods
 * share no state, and nothing is sent until the returned Observable is subscribed.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.AroundCityResponseBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.bean.CalculatorLoanBean;
import com.ralvadex.carmodel.bean.CarAdBeen;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoShareBean;
import com.ralvadex.carmodel.bean.CarCoverImageBean;
import com.ralvadex.carmodel.bean.CarDealerDetailResponseBean;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarDescriptionResponseBean;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.bean.CarImageFilterOptionResponseBean;
import com.ralvadex.carmodel.bean.CarImageFilterResponseBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareResponseBean;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelIntelligentLoanBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.bean.CarPhotoGroupBean;
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.bean.CarRelatedBigImageResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedVRResponseBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoResponseBean;
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.bean.CarSaleStateBeen;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.CarSelectTypeDetailBean;
import com.ralvadex.carmodel.bean.CarSerialArBean;
import com.ralvadex.carmodel.bean.CarSerialBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.ForumStatusBean;
import com.ralvadex.carmodel.bean.GetCarInfoBean;
import com.ralvadex.carmodel.bean.GetDealerBean;
import com.ralvadex.carmodel.bean.GetLoanProductInfoBean;
import com.ralvadex.carmodel.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.carmodel.bean.HomeMaster;
import com.ralvadex.carmodel.bean.HomePriceReduceBean;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.bean.ImageColorListBean;
import com.ralvadex.carmodel.bean.InquiryAddBean;
import com.ralvadex.carmodel.bean.IntroduceNewsTabOptionBean;
import com.ralvadex.carmodel.bean.InvoceListResponseBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.KobeiText;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.bean.OutVrImageBean;
import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.clues.bean.PriceAskHasNew;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.RedPacketRainBeen;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReducePriceCar;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.TPCarSectionResponseBean;
import com.ralvadex.carmodel.bean.TagListBean;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.bean.DraroNoPlusResBean;
import com.ralvadex.carmodel.bean.ZTShareBean;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamNetChoosePacBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ImpressionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PersonalCenterbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.kobei.PubCheckBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeIsShowCoupon;
import com.ralvadex.carmodel.bean.taoche.TaoCheScreenUsedCarBean;
import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.carmodel.model.AddKobeiBeen;
import com.ralvadex.carmodel.model.SaveInvoce;
import com.ralvadex.carmodel.params.bean.FiltrateGroup;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * description : 公共API集合
 */

public interface CarModelApi {
    @GET
    Observable<HttpResult<List<HomeMaster>>> getHomeMasters(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<VrDataBean>> getVrData(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<MarketNewCarListBean>> getMarketNewCarList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Takes a single query parameter whose key keeps this exact capitalisation, since the server
     * sees only the annotation's string. A null modelId is left out of the URL rather than sent as
     * the text null.
     */
    @GET
    Observable<HttpResult<OutVrImageBean>> getVrImage(@Url String url, @Query("ModelId") String modelId);

    @GET
    Observable<HttpResult<NewCarHomePage>> getNewCarHome(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The payload is parsed as a JSON array into a list. Retrofit reads the element type from this
     * generic signature at runtime, so changing the declared type changes how the converter parses
     * the body.
     */
    @GET
    Observable<HttpResult<List<AdSerialCarBean>>> getAdSerialCars(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarParamsKeyBean>> getParamsKey(@Url String url, @Query("cityid") String cityId, @Query("version") String version, @Query("app_ver") String app_ver);

    /**
     * Uses the same cityId, version and app_ver keys as getParamsKey, plus carids. The two
     * requests are independent, and nothing in this interface orders one before the other.
     */
    @GET
    Observable<HttpResult<CarParamsNetBean>> getParamsNet(@Url String url, @Query("cityid") String cityId, @Query("carids") String carids, @Query("version") String version, @Query("app_ver") String app_ver);

    @GET
    Observable<HttpResult<CarModelSummarizeBean>> getModelSummarize(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Declares the result as a list, unlike getModelSummarize above, which returns a single bean
     * from the same kind of map-driven GET.
     */
    @GET
    Observable<HttpResult<List<CarGroupYearBean>>> getGroupYears(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<CarReducePriceSearchBean>>> getReduceSearch(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The related-media calls that follow (images, big images, VR, loan, videos) share one request
     * shape: a url plus a query map. They differ only in the bean the converter must build, so a
     * response is tied to the method, not to the URL.
     */
    @GET
    Observable<HttpResult<CarRelatedImageResponseBean>> getRelatedImages(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarRelatedBigImageResponseBean>> getRelatedBigImages(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarRelatedVRResponseBean>> getRelatedVr(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarModelIntelligentLoanBean>> getIntelligentLoan(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarRelatedVideoResponseBean>> getRelatedVideos(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a list inside the envelope, while most neighbouring calls return a single response
     * bean.
     */
    @GET
    Observable<HttpResult<List<CarSerialArBean>>> getSerialArList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarModelIntroduceHeadBean>> getModelIntroduceHead(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarBrandIntroductionBean>> getBrandIntroduction(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarStyleDetailHeadBean>> getStyleDetailHead(@Url String url, @QueryMap Map<String, String> params);

    /**
     * getImageFilter and getImageFilterOptions take identical inputs and return different beans.
     * The caller chooses the parse target by choosing the method, not the parameters.
     */
    @GET
    Observable<HttpResult<CarImageFilterResponseBean>> getImageFilter(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarImageFilterOptionResponseBean>> getImageFilterOptions(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TagListBean>> getTagList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ImageColorListBean>> getImageColors(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarImageParamsCompareResponseBean>> getImageParamsCompare(@Url String url, @QueryMap Map<String, String> params);

    /**
     * getPhotoGroups, getCoverImages and getPhoto all take a url plus a query map. Only
     * getCoverImages expects a JSON array.
     */
    @GET
    Observable<HttpResult<CarPhotoGroupBean>> getPhotoGroups(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<CarCoverImageBean>>> getCoverImages(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarPhotoBean>> getPhoto(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarDescriptionResponseBean>> getDescriptionResponse(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarDescriptionDetailResponseBean>> getDescriptionDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a single response bean, whereas getInvoiceAroundCities below expects an array of
     * city entries for the same kind of query.
     */
    @GET
    Observable<HttpResult<InvoicePriceListResponseBean>> getInvoicePriceList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<InvoiceAroundCityBean>>> getInvoiceAroundCities(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<ReducePriceCar>>> getReducePriceCars(@Url String url, @QueryMap() Map<String, String> params);

    /**
     * The transaction ticket calls (this one, its city variant and getTransactionTicketDetail) are
     * plain GETs. The home data below is fetched by POST instead.
     */
    @GET
    Observable<HttpResult<TransactionPriceTicketResponseBean>> getTransactionTicket(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<TransactionPriceHomeBean>>> postTransactionHome(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<TransactionPriceTicketCityResponseBean>> getTransactionTicketCity(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<InvoceListResponseBean>> getInvoiceList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The element type CarPriceList comes from the carsummarizeintroduce bean package, not the
     * top-level bean package.
     */
    @GET
    Observable<HttpResult<List<CarPriceList>>> getCarPriceList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<DiscussBeen>> getDiscussions(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ImpressionBeen>> getImpressions(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ConditionBeen>> getConditions(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a single response bean wrapping the vendor data. getVendorListByQuery and
     * getVendorList further down return a plain list of GetVendorListBean instead.
     */
    @GET
    Observable<HttpResult<CarSerialVendorListResponseBean>> getSerialVendorList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TransactionPriceTicketDetailBean>> getTransactionTicketDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarSummaryBuyHeadResponseBean>> getSummaryBuyHead(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarModelSellerResponseBean>> getModelSellers(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<PromotionDetailResponseBean>> getPromotionDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<TPCarSectionResponseBean>> getTpCarSection(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<UserCarListBean>> getUserCarList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarDealerDetailResponseBean>> getDealerDetail(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns a list of CarInfo from an arbitrary query map. getCarInfoList and
     * getCarInfoListBySaleState below reach the same element type through named parameters.
     */
    @GET
    Observable<HttpResult<List<CarInfo>>> getCarInfos(@Url String url, @QueryMap Map<String, String> params);

    /**
     * type is a primitive int here, so it is always sent, even as 0.
     */
    @GET
    Observable<HttpResult<CarParamFilterBean>> getParamFilterByType(@Url String url, @Query("csid") String id, @Query("type") int state);

    /**
     * Uses the same csid and type keys as the method above, but type is a String. Passing null
     * omits type from the URL, so the same endpoint can be called with no type parameter at all.
     */
    @GET
    Observable<HttpResult<CarParamFilterBean>> getParamFilterByCsType(@Url String url, @Query("csid") String id, @Query("type") String state);

    /**
     * The query key is lowercase serialid while the Java argument is named csid. Only the
     * annotation string reaches the server, so renaming the argument is harmless but editing the
     * string is not.
     */
    @GET
    Observable<HttpResult<CarParamNetChoosePacBean>> getParamChoosePackage(@Url String url, @Query("serialid") String csid);

    @GET
    Observable<HttpResult<TaoCheScreenUsedCarBean>> getTaocheScreen(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends the map as a form body and parses a SaveInvoce model from the response.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SaveInvoce>> submitInvoice(@Url String url, @FieldMap() Map<String, String> params);

    @Multipart
    @POST
    Observable<HttpResult<PictureUrlBeen>> uploadPicture(@Url String url, @PartMap Map<String, RequestBody> params);

    @POST
    Observable<HttpResult<AddKobeiBeen>> addKobeiRecord(@Url String url, @Body RequestBody body);

    /**
     * Same signature as getKobeiList further down. postKobeiList sends comparable inputs as form
     * fields by POST and parses the same KobeiListBean.
     */
    @GET
    Observable<HttpResult<KobeiListBean>> getKobeiListByQuery(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Encodes its parts the same way as uploadPicture, but the response must be a JSON array. The
     * two methods are not interchangeable even for the same URL.
     */
    @Multipart
    @POST
    Observable<HttpResult<List<PictureUrlBeen>>> uploadPictureParts(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * Form POST whose response is the caller's own list bean, not a status string.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<MyKobeiListBean>> submitMyKobeiList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<RatingResultBeen>> submitRating(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Passes vendor filters as an arbitrary map. getVendorList further down fixes the keys to
     * cityId and carId, and both parse the same list type.
     */
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorListByQuery(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarModelCommentDataResponseBean>> getCommentData(@Url String url, @QueryMap Map<String, String> params);

    /**
     * submitComment sends its fields as a form and gets back a dedicated submit response bean from
     * the common bean package. getCommentData above reads comment data by GET.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarModelCommentSubmitResponseBean>> submitComment(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<KobeiListBean>> postKobeiList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<InquiryAddBean>> submitInquiry(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Has the same signature and result type as postSdConcern further down; only the URL the
     * caller passes tells the two requests apart.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSdConcernBean>> submitConcern(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The data is typed String, so the caller receives the raw value and parses any structure in
     * it itself.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitFormString(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends one form pair named mobile. If mobile is null, Retrofit omits the pair and the form
     * body is empty.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postMobile(@Url String url, @Field("mobile") String mobile);

    /**
     * Shares its result type with submitFavoriteGroup and getFavoriteGroups. The first two are
     * form POSTs and the last is a GET.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarFavoriteGroupBean>> submitFavoriteForm(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Has a signature identical to submitSummarizeDetail just below; which endpoint is hit depends
     * only on the url argument.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSummarizeDetailBean>> submitSummarizeDetailForm(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSummarizeDetailBean>> submitSummarizeDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Form POST whose response is a PubCheckBean from the kobei bean package.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<PubCheckBean>> submitPubCheck(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Has the same signature as addKobeiRecord and addKobei, so all three send a caller-built body
     * and parse AddKobeiBeen.
     */
    @POST
    Observable<HttpResult<AddKobeiBeen>> submitKobeiPayload(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarFavoriteGroupBean>> submitFavoriteGroup(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This method and the nine postForm methods after it (One, then Three through Ten) share one
     * signature and differ only in name. Because the URL arrives at call time, any of them reaches
     * whichever endpoint the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormTwo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormOne(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormThree(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormFour(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Like its siblings, this sends a form body and yields the data as a plain String.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormFive(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormSix(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormSeven(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormEight(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormNine(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormTen(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Expects an array of type-detail beans. getSelectConditionList, which takes the same kind of
     * map, returns one bean.
     */
    @GET
    Observable<HttpResult<List<CarSelectTypeDetailBean>>> getSelectTypeDetails(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarSelectConditionListBean>> getSelectConditionList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends the form and parses CalculatorLoanBean. getCalculatorInfo further down reads
     * calculator data by a single id query.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CalculatorLoanBean>> submitCalculatorLoan(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A MultipartBody.Part carries its own part name and Content-Disposition, so the caller builds
     * it, for example with MultipartBody.Part.createFormData. Exactly one part is sent, yet the
     * response is still parsed as a list.
     */
    @Multipart
    @POST
    Observable<HttpResult<List<PictureUrlBeen>>> uploadPictures(@Url String url, @Part MultipartBody.Part file);

    @GET
    Observable<HttpResult<CarSummarizeIntroduce>> getSummarizeIntroduce(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The response is parsed into FiltrateGroup from the params bean package.
     */
    @GET
    Observable<HttpResult<FiltrateGroup>> getMainParam(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ConditionBeen>> getConditionPage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * getConditionList and getMoreConditionList further down have identical signatures and result
     * types.
     */
    @GET
    Observable<HttpResult<ListbyMoreConditionBeen>> getConditionList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<PersonalCenterbyMoreConditionBeen>> getPersonalCenterList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<MyApplybyMoreConditionBeen>> getMyApplyList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<RatingBeen>> getRating(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<QuestionListBean>> getQuestionList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends the caller's RequestBody unchanged, the same way as addKobeiRecord.
     */
    @POST
    Observable<HttpResult<AddKobeiBeen>> addKobei(@Url String url, @Body RequestBody body);

    @GET
    Observable<HttpResult<KobeiListBean>> getKobeiList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<KobeiText>> getKobeiText(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The key is snake_case car_id. Most other single-id calls here use camelCase keys such as
     * serialId, so keep each key exactly as written.
     */
    @GET
    Observable<HttpResult<SummarizeIsShowCoupon>> getCouponShowStatus(@Url String url, @Query("car_id") String carId);

    @GET
    Observable<HttpResult<ReducePriceListBean>> getReducePriceList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<SerialPriceInfoBean>> getSerialPriceInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Despite the get prefix this is a form POST. Everything in params travels in the body, and
     * nothing is added to the query string.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ShareGraphBean>> getSharePic(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The response type comes from the carparam bean subpackage.
     */
    @GET
    Observable<HttpResult<CarCompareRelateBean>> getCompareRelate(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<BottomPriceBean>> getBottomPrice(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<BrandListBean>>> getBrandList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ShareBean>> getSerialShareInfo(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<List<CarSerialBean>>> getSerialList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The data is a plain String, so any flag or structure in it is decoded by the caller.
     */
    @GET
    Observable<HttpResult<String>> getCarIdShowRecommand(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Takes no query arguments, so anything the endpoint needs must already be inside the url
     * string. The data is declared as a concrete HashMap of String to String, so the converter
     * must build that class.
     */
    @GET
    Observable<HttpResult<HashMap<String, String>>> getKeyValueMap(@Url String url);

    @GET
    Observable<HttpResult<RedPacketRainBeen>> getRedPacketRain(@Url String url, @Query("type") String type);

    /**
     * Both keys are camelCase here, unlike getParamsKey, which sends cityid in lowercase. Matching
     * the exact key per endpoint matters.
     */
    @GET
    Observable<HttpResult<PriceAskHasNew>> getPriceAskHasNew(@Url String url, @Query("cityId") String cityId, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<CarCalculatorInfoBean>> getCalculatorInfo(@Url String url, @Query("id") String id);

    /**
     * Sends the two fixed keys in declaration order, cityId then carId. A null value drops only
     * its own key.
     */
    @GET
    Observable<HttpResult<List<GetVendorListBean>>> getVendorList(@Url String url, @Query("cityId") String cityId, @Query("carId") String carId);

    @GET
    Observable<HttpResult<GetSimilarCarBean>> getSimilarCar(@Url String url, @Query("serialId") String serialId);

    @GET
    Observable<HttpResult<GetCarInfoBean>> getCarInfo(@Url String url, @Query("serialId") String serialId, @Query("carId") String carId);

    /**
     * Appends carId, csId and cityId in that order after any query already in url. With url
     * "x?a=1", the request carries a=1 first and the three named parameters after it.
     */
    @GET
    Observable<HttpResult<GetDealerBean>> getDealer(@Url String url, @Query("carId") String carId, @Query("csId") String csId, @Query("cityId") String cityId);

    //获取金融贷款信息
    @GET
    Observable<HttpResult<GetLoanProductInfoBean>> getLoanProductInfo(@Url String url, @Query("carId") String carId, @Query("serialId") String serialId, @Query("cityId") String cityId);

    /**
     * Takes the same three query keys as the loan product request above but parses a
     * LoanHasNewBean from the clues bean package.
     */
    @GET
    Observable<HttpResult<LoanHasNewBean>> getLoanHasNew(@Url String url, @Query("carId") String carId, @Query("serialId") String serialId, @Query("cityId") String cityId);

    @GET
    Observable<HttpResult<ForumStatusBean>> getForumStatus(@Url String url, @Query("serialId") String serialId);

    /**
     * The only input is the URL. The result type comes from the common locate module rather than
     * this module's beans.
     */
    @GET
    Observable<HttpResult<CommonCityBeanResponse>> getCommonCity(@Url String url);

    /**
     * serialId is an int converted with String.valueOf, so it is always present. A caller holding
     * a String id must convert it before calling.
     */
    @GET
    Observable<HttpResult<CarSimpleParamBeen>> getSimpleParam(@Url String url, @Query("serialId") int serialId);

    /**
     * The data is a boxed Integer. Unboxing it into an int throws NullPointerException whenever
     * the parsed value is null.
     */
    @GET
    Observable<HttpResult<Integer>> getSerialCount(@Url String url, @Query("serialid") String serialId);

    /**
     * Three form fields: the two ints are always sent as decimal text, while a null bizId is
     * dropped from the body. The data is typed Object, so no particular bean is enforced on the
     * response.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> operationBussness(@Url String url, @Field("bizId") String bizId, @Field("bizType") int bizType, @Field("clientId") int clientId);

    @GET
    Observable<HttpResult<String>> getCarIdText(@Url String url, @Query("car_id") String car_id);

    @GET
    @Streaming
    Observable<ResponseBody> streamRange(@Header("RANGE") String start, @Url String fileUrl);

    /**
     * Passes carIds as one query value and parses the same ShareBean type used by the serial share
     * calls.
     */
    @GET
    Observable<HttpResult<ShareBean>> getCarShare(@Url String url, @Query("carIds") String carIds);

    @GET
    Observable<HttpResult<ZTShareBean>> getZtShare(@Url String url);

    @GET
    Observable<HttpResult<List<CarPriceBeen>>> getCarPrices(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<HttpResult<SerialInfo>> getSerialInfo(@Url String url);

    /**
     * Uses the PhoneData result type from the taoche model package, shared with getDealerPhone.
     * The two differ only in the query key, salerBindInfoid here and dealerid there.
     */
    @GET
    Observable<HttpResult<PhoneData>> getSalerBindPhone(@Url String url, @Query("salerBindInfoid") String salerBindInfoid);

    /**
     * The data is a boxed Boolean, so unboxing a null value throws NullPointerException. The int
     * serialId is always sent.
     */
    @GET
    Observable<HttpResult<Boolean>> checkSerialFlag(@Url String url, @Query("serialId") int serialId);

    @GET
    Observable<HttpResult<PhoneData>> getDealerPhone(@Url String url, @Query("dealerid") String dealerid);

    /**
     * Has the same signature as submitConcern; the url argument alone chooses the endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CarSdConcernBean>> postSdConcern(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<MarketNewCarMonthBean>>> getMarketNewCarMonths(@Url String url);

    /**
     * size is an int, so it is always sent, for example size=10. The data is parsed as a list of
     * plain strings.
     */
    @GET
    Observable<HttpResult<List<String>>> getTextList(@Url String url, @Query("size") int size);

    /**
     * Keys mix cases: csId in camelCase, cityid and app_ver lowercase.
     */
    @GET
    Observable<HttpResult<List<CarInfo>>> getCarInfoList(@Url String url, @Query("csId") String csId, @Query("cityid") String cityId, @Query("app_ver") String app_ver);

    /**
     * Differs from getCarInfoList only by saleState. Because saleState is a String, passing null
     * drops it and yields the same request as getCarInfoList for the same arguments.
     */
    @GET
    Observable<HttpResult<List<CarInfo>>> getCarInfoListBySaleState(@Url String url, @Query("csId") String csId, @Query("saleState") String saleState, @Query("cityid") String cityId, @Query("app_ver") String app_ver);

    @GET
    Observable<HttpResult<List<CarSaleSearchBean>>> getSaleSearch(@Url String url, @QueryMap Map<String, String> params);

    /**
     * csId is an int here, while getCarInfoList takes it as a String; both send the key csId.
     */
    @GET
    Observable<HttpResult<List<CarSaleStateBeen>>> getSaleStates(@Url String url, @Query("csId") int csId);

    @GET
    Observable<HttpResult<AroundCityResponseBean>> getAroundCities(@Url String url, @Query("cityId") String cityId);

    /**
     * A null app_ver is omitted while cityId is still sent, so the request then carries only
     * cityId.
     */
    @GET
    Observable<HttpResult<HomePriceReduceBean>> getHomePriceReduce(@Url String url, @Query("cityId") String cityId, @Query("app_ver") String app_ver);

    @GET
    Observable<HttpResult<List<CarPopularSearchBean>>> getPopularSearch(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<String>> getAppVerText(@Url String url, @Query("app_ver") String app_ver);

    /**
     * Returns a list of safety search beans from a query map, the same request shape as
     * getSaleSearch and getPopularSearch.
     */
    @GET
    Observable<HttpResult<List<CarSafetySearchBean>>> getSafetySearch(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The int csId is always sent, so a zero id still reaches the server as csId=0.
     */
    @GET
    Observable<HttpResult<NcapDataBeen>> getNcapData(@Url String url, @Query("csId") int csId);

    @GET
    Observable<HttpResult<CarAppraiseSearchBean>> getAppraiseSearch(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarCalculatorInfoShareBean>> getCalculatorShareInfo(@Url String url);

    @GET
    Observable<HttpResult<IntroduceNewsTabOptionBean>> getNewsTabOptions(@Url String url);

    /**
     * GET form of the favorite group data. The same bean also comes back from the two form POSTs
     * above.
     */
    @GET
    Observable<HttpResult<CarFavoriteGroupBean>> getFavoriteGroups(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarAdBeen>> getCarAd(@Url String url, @Query("groupname") String groupName);

    /**
     * Parses Master from the clues car bean package, a different element type from HomeMaster in
     * getHomeMasters at the top.
     */
    @GET
    Observable<HttpResult<List<Master>>> getMasters(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Has the same signature as getSerialShareInfo: a serialId query and a ShareBean result.
     */
    @GET
    Observable<HttpResult<ShareBean>> getSerialShare(@Url String url, @Query("serialId") String serialId);

    /**
     * Takes the same groupname key as getCarAd but parses a different bean.
     */
    @GET
    Observable<HttpResult<DraroNoPlusResBean>> getDraroNoPlus(@Url String url, @Query("groupname") String groupName);

    @GET
    Observable<HttpResult<ListbyMoreConditionBeen>> getMoreConditionList(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * sendForm, postFormData, postFormResult and submitFormText share the postForm signature: form
     * fields in, String data out.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> sendForm(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<UsedCarListBean>> getUsedCarList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads ReduceNotifyBean by GET; postReduceNotify below parses the same bean from a form POST.
     */
    @GET
    Observable<HttpResult<ReduceNotifyBean>> getReduceNotify(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceSubscribeBean>> subscribeReduce(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceNotifyBean>> postReduceNotify(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<ImageCarStylePickListBean>> getImageCarStylePickList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * From here on, result types are written fully qualified instead of imported. Only the type
     * path differs; the request encoding follows the same rules.
     */
    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.NearDealersBean>> getNearBuyList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The fully qualified ConditionBeen here and in getTopicDetail names the same class as the
     * imported ConditionBeen used by getConditions and getConditionPage.
     */
    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen>> getConditionsByQuery(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen>> getTopicDetail(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postFormResult(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> submitFormText(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The invoice detail, dealer list, encrypt list and recommend calls all take a url and a query
     * map. Each is parsed into its own invoice bean.
     */
    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.InvoiceDetailBean>> getInvoiceDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.InvoiceDealerListBean>> getInvoiceDealerList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.InvoiceEncryptListBean>> getInvoiceEncryptList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.InvoiceRecommendBean>> getInvoiceRecommend(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Both 5g calls expect JSON arrays; an empty array gives an empty list, not a null envelope.
     */
    @GET
    Observable<HttpResult<List<com.ralvadex.carmodel.bean.Vr5gListBean>>> getVr5gList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<com.ralvadex.carmodel.bean.Live5gListBean>>> getLive5gList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.MinPriceBean>> getSerialMinPrice(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.BottomButtonTextBean>> getButtonNumText(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<com.ralvadex.carmodel.bean.SerialSearchResult>>> getSerialSuggest(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Reads SaveInvoceInsuranceBean by GET. submitInvoice sends invoice data by form POST and
     * parses SaveInvoce.
     */
    @GET
    Observable<HttpResult<com.ralvadex.carmodel.bean.SaveInvoceInsuranceBean>> getInvoiceDefaultFees(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The result type comes from the model package, not the bean package.
     */
    @GET
    Observable<HttpResult<com.ralvadex.carmodel.model.AppraiseModelSortBean>> getAppraiseSortList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Parses an array of footprint beans from a url plus query map, like the other list-returning
     * GETs here.
     */
    @GET
    Observable<HttpResult<List<com.ralvadex.carmodel.bean.FootPrintsBean>>> getFootPrints(@Url String url, @QueryMap Map<String, String> params);
}
