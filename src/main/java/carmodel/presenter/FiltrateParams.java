/*
 * Builds the full addresses of the car-model screens' server endpoints as static strings, once,
 * when the class initialises. Each host constant joins a scheme to a host name, and each endpoint
 * field appends a path to one of those hosts. For most hosts the scheme comes from getApiScheme,
 * which picks plain http when CarModelBundle.mIsDebug is set and https otherwise; gatewayHost and
 * a few literal addresses keep a fixed scheme. Java runs static initialisers in textual order, so
 * a host must be declared above every field that reads it, and the debug flag is sampled only at
 * first load. Several public fields are aliases that copy another field's value at that moment.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.CarModelBundle;

public class FiltrateParams {

    /**
     * Both prefixes are constant expressions, so getApiScheme can use them while the rest of the
     * class is still initialising.
     */
    private static final String httpsPrefix = "https://";
    private static final String httpPrefix = "http://";
    /**
     * The scheme is written into the literal, so this host stays on http in debug and release
     * builds alike, unlike the hosts built through getApiScheme.
     */
    private static final String gatewayHost = "http://gw.portalapp.autoportal.example";
    /**
     * gatewayHost and this path are both constants, so this is a compile-time constant that javac
     * copies into each class that reads it; changing it means recompiling those classes too.
     */
    public static final String redPacketRainTimeUrl = gatewayHost + "/provider-red-packets/red-packet-rain/get-time";
    private static final String mapiHost = getApiScheme() + "mapi.autoportal.example";

    public static final String priceTicketsUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_price_tickets";
    public static final String carPriceCityUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_price_city";
    public static final String latestPriceTicketsUrl = mapiHost + "/app_carmodel/api/v1/price/get_latest_price_tickets";
    public static final String priceAroundCityUrl = mapiHost + "/app_carmodel/api/v1/price/get_price_arround_city";
    public static final String carPriceListUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_price_list";
    public static final String carListUrl = mapiHost + "/app_carmodel/api/v1/price/get_car_list";

    /**
     * Declared after the mapi fields but before its first reader, serialHeadUrl; a simple-name
     * forward reference to a static field does not compile, so readers cannot move above this
     * line.
     */
    private static final String carWebApiHost = getApiScheme() + "carwebapi.autoportal.example";
    // 车系信息
    public static final String serialHeadUrl = carWebApiHost + "/car/api/carVendor/getSerialHead";

    public static final String dealerListUrl = mapiHost + "/app_carmodel/api/v1/summary/get_dealer_list";
    public static final String saleConsultByCarIdUrl = carWebApiHost + "/car/api/saleconsult/getSaleConsultListByCarId";
    public static final String saleConsultByCsIdUrl = carWebApiHost + "/car/api/saleconsult/getSaleConsultListByCsId";
    public static final String saleConsultByVendorIdUrl = carWebApiHost + "/car/api/saleconsult/getSaleConsultListByVendorId";
    public static final String serialDealerNewsUrl = carWebApiHost + "/car/api/carVendor/getSerialDealerNewsInfo";
    public static final String carVendorListUrl = carWebApiHost + "/car/api/carVendor/getCarVendorList";
    public static final String serialDealerInfoUrl = carWebApiHost + "/car/api/carVendor/getSerialDealerInfo";

    public static final String compareShareUrl = carWebApiHost + "/car/api/share/compareShare";
    public static final String serialShareUrl = carWebApiHost + "/car/api/share/serialShare";
    /**
     * Built from the same host and path as compareShareUrl, so the two fields hold equal strings;
     * brandDataCopyUrl likewise equals brandDataUrl.
     */
    public static final String compareShareCopyUrl = carWebApiHost + "/car/api/share/compareShare";
    public static final String propertyShareUrl = carWebApiHost + "/car/api/share/propertyShare";
    public static final String brandDataUrl = carWebApiHost + "/car/api/carbrand/branddata";
    public static final String csFavoriteSearchUrl = carWebApiHost + "/car/api/csfavorite/search";
    public static final String brandDataCopyUrl = carWebApiHost + "/car/api/carbrand/branddata";

    private static final String carApiHost = getApiScheme() + "carapi.app.autoportal.example";
    private static final String newsApiHost = getApiScheme() + "newsapi.autoportal.example";
    private static final String appGatewayHost = getApiScheme() + "appapi-gw.autoportal.example";
    private static final String selectCarHost = getApiScheme() + "selectcar.autoportal.example";
    private static final String photoApiHost = getApiScheme() + "photoapi.autoportal.example";// 图库
    private static final String carClueHost = getApiScheme() + "carclue.autogroup.example";
    private static final String mobileApiHost = getApiScheme() + "api.portalapp.autoportal.example";
    /**
     * From here many endpoint fields are public but not final, so other code can reassign them at
     * runtime; the alias fields below copy a value during initialisation and do not follow such a
     * reassignment.
     */
    public static String resourceByGroupUrl = mobileApiHost + "/portalapp/getresourcebygroup";
    public static String newEnergyHeadUrl = carWebApiHost + "/car/api/selectcar/newEnergyHeadNoPR";
    public static String enPriceReduceListUrl = carWebApiHost + "/car/api/selectcar/getENPriceReduceList";
    /**
     * PRICE_REDUCE_KEY, declared next, copies this string when the class loads, so it must stay
     * below this field; a later reassignment of this field does not carry over to it.
     */
    public static String gbPriceReduceListUrl = carWebApiHost + "/car/api/selectcar/getGBPriceReduceList";
    /** The luxury page's price-cut list (HomeLuxuryBrandFragment). */
    public static String PRICE_REDUCE_KEY = gbPriceReduceListUrl;
    public static String grandBrandHeadUrl = carWebApiHost + "/car/api/selectcar/grandBrandHeadNoPR";
    public static String carHomeHeadUrl = carWebApiHost + "/car/api/carhome/headdata";
    public static String carHomePageUrl = carWebApiHost + "/car/api/carhome/homepage";

    public static String masterBrandListUrl = carApiHost + "/car/getmasterbrandlist";
    public static String masterBrandListV2Url = carWebApiHost + "/car/api/masterbrand/getMasterBrandList";

    public static String carSaleMonthListUrl = carWebApiHost + "/car/api/carsale/getCarSaleMonthList";
    public static String carSaleSearchUrl = carWebApiHost + "/car/api/carsale/search";
    public static String carPopularSearchUrl = carWebApiHost + "/car/api/carpopular/search";

    public static String ncapSearchUrl = carWebApiHost + "/car/api/ncap/search";

    public static String carPriceReduceSearchUrl = carWebApiHost + "/car/api/carpricereduce/search";

    public static String newCarMonthListUrl = carWebApiHost + "/car/api/newcar/getNewCarMonthList";

    public static String newCarListUrl = carWebApiHost + "/car/api/newcar/getNewCarList";

    public static String nearbyCityUrl = newsApiHost + "/citybase/city/forAppNearBy";
    /**
     * SELECT_LIST below takes this value at class load, so it must stay after this line.
     */
    public static String selectCarForAppUrl = selectCarHost + "/selectcarforapp";
    /** The cars matching the selected conditions (the condition selector's result list). */
    public static String SELECT_LIST = selectCarForAppUrl;
    public static String carListByCsCityUrl = carApiHost + "/car/GetCarListByCSIdAndCityId";

    /**
     * Nested static class with its own initialisation: its non-constant fields are built when
     * H5Urls is first used, and their getScheme calls read CarModelBundle.mIsDebug at that moment,
     * which can be later than when the outer class fixed its hosts.
     */
    public static class H5Urls {
        public final static String cooperateUrl = getScheme() + "cooper.m.usedcars.example/portalapp/?app=portalapp&webview=1&from=1686213&ref=app_portal_tt_esc";
        // 功能声明地址
        public final static String statementUrl = getScheme() + "h5.portalapp.autoportal.example/htmls/statement.html";
        /**
         * A plain literal with a fixed http scheme, so the debug flag has no effect here; several
         * of its query keys are present with empty values.
         */
        public final static String carRecognitionUrl = "http://car.m.autoportal.example/recognition/?ref=portalapph&isneedlogin=&downurl=&type=&isstat=&title=&imageurl=&content=&source=&isscreen=";//车型识别 内嵌地址
    }

    // 调试包使用 http
    public static String getScheme() {
        // Reads the flag on every call, so callers of this public method get the current build
        // mode, while the fields built through it or getApiScheme keep the value seen during their
        // initialisation.
        return CarModelBundle.mIsDebug ? httpPrefix : httpsPrefix;
    }

    // 调试包使用 http
    private static String getApiScheme() {
        // Makes the same choice as getScheme; being private, it serves the outer class's host
        // fields while they initialise.
        return CarModelBundle.mIsDebug ? httpPrefix : httpsPrefix;
    }

    /**
     * These parameter and style endpoints read carWebApiHost, carApiHost and photoApiHost, all
     * declared above, as Java's ordering rule requires.
     */
    public static String simpleParameterUrl = carWebApiHost + "/car/api/car/parameter/simple";
    public static String hasSimpleParameterUrl = carWebApiHost + "/car/api/car/parameter/isHaveSimple";
    public static String styleInfoListUrl = carWebApiHost + "/car/api/style/getCarInfoList";
    public static String carStylePropertiesUrl = carApiHost + "/car/GetCarStylePropertys";
    public static String serialPackageListUrl = carApiHost + "/car/GetCarSerialPackageEntityListBySerialId";
    public static String carStyleFilterUrl = carApiHost + "/car/GetCarStyleFilter";
    public static String simpleParameterNameUrl = carWebApiHost + "/car/api/car/parameter/simpleName";
    public static String carParameterGroupUrl = carApiHost + "/car/GetCarParametergroup";
    public static String carCoverImageUrl = photoApiHost + "/api/photo/getCarCoverImage";
    public static String photoContrastUrl = photoApiHost + "/api/photo/getPhotoContrast";
    public static String favouriteSerialListUrl = appGatewayHost + "/usercar-svc/user/getfavouriteseriallistV83";
    public static String addFavouriteSerialsUrl = appGatewayHost + "/usercar-svc/user/addfavouriteserials";
    public static String removeFavouriteSerialsUrl = appGatewayHost + "/usercar-svc/user/removefavouriteserials";
    public static String clearFavouriteSerialsUrl = appGatewayHost + "/usercar-svc/user/ClearFavouriteSerials";
    /**
     * Declared mid-class, so the mps fields that follow must stay below it.
     */
    private static final String mpsApiHost = getApiScheme() + "mpsapi.autoportal.example";
    public static String mpsMasterBrandListUrl = mpsApiHost + "/mps/api/car/getMasterBrandList";
    /**
     * Ends with a slash, so telListUrl and autoTelUrl append their method names without one;
     * removing it would run the path segments together.
     */
    public static String mpsVendorBaseUrl = mpsApiHost + "/mps/api/vendor/";
    public static String telListUrl = mpsVendorBaseUrl + "getTelList";
    public static String autoTelUrl = mpsVendorBaseUrl + "getAutoTel";
    public static String mpsBrandListUrl = mpsApiHost + "/mps/api/car/getBrandList";
    public static String mpsCarListByCsCityUrl = mpsApiHost + "/mps/api/car/getCarListByCSIdAndCityId";
    public static String carInfoByYearUrl = carWebApiHost + "/car/api/style/getCarInfoListGroupByYearAnExhaust";
    /** The cars of several car ids grouped by year and engine (the home section's car list). */
    public static String selectDetailParam = carInfoByYearUrl;
    /**
     * Ends with a slash, so anything appended to it forms a further path segment.
     */
    public static String serialNameBaseUrl = carWebApiHost + "/car/api/serial/name/";

    private static final String extApiHost = getApiScheme() + "extapi.portalapp.autoportal.example";
    public static final String extUsedCarListUrl = extApiHost + "/UsedCars/GetCarList";

    private static final String koubeiApiHost = getApiScheme() + "koubeiapi.autoportal.example";
    /**
     * Has no trailing slash, so myApplyUrl and userTopicListUrl supply the leading slash
     * themselves.
     */
    public static String appBaseUrl = koubeiApiHost + "/api/app";
    public static String myApplyUrl = appBaseUrl + "/MyApply";
    public static String userTopicListUrl = appBaseUrl + "/UserTopicList";

    public static String carDetailUrl = extApiHost + "/car/detail";
    public static String carVideoListUrl = extApiHost + "/car/videolist";

    public static String ncapDataUrl = carWebApiHost + "/car/api/ncap/getNcapData";
    public static String serialInfoUrl = carWebApiHost + "/car/api/carserialsummary/getserialinfo";
    /** The series cards of several series (csIds), for the summary page's "guess you like". */
    public static String CS_INFO_API = serialInfoUrl;
    /**
     * CS_INFO and CS_INFO_API both copy serialInfoUrl at class load, so all three start out equal
     * but are separate fields; reassigning one leaves the others unchanged.
     */
    public static String CS_INFO = serialInfoUrl;
    public static String screenOptionUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetScreenOption";
    public static String carSaleStateUrl = carWebApiHost + "/car/api/style/getCarSaleState";
    public static String addFootPrintUrl = appGatewayHost + "/footprint-svc/footprint/addFootPrint";
    public static String estimateSetUrl = newsApiHost + "/uzan/estimate/set";
    public static String addAttentionUrl = appGatewayHost + "/app-biz-svc/friend/addattention";
    public static String cancelAttentionUrl = appGatewayHost + "/app-biz-svc/friend/cancelattention";

    public static String carStylePropertyUrl = carWebApiHost + "/car/api/car/parameter/getCarStylePropertyByIdNew";
    public static String calcShareUrl = carWebApiHost + "/car/api/share/calcShare";
    public static String albumPhotoListUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetListWithAlbum";
    public static String albumListUrl = photoApiHost + "/photoapi/api/v9/AppPano/GetAlbumList";
    public static String photoListUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetList";
    public static String videoPositionUrl = newsApiHost + "/video/position/videos";

    //图片筛选
    public static String photoConditionUrl = photoApiHost + "/photoapi/api/v9/AppPhoto/GetCondition";
    /** The picture conditions (years, styles, colours) the album's style-and-colour picker offers, in full and after a pick. */
    public static String CAR_RELATED_CONDITION_LIST = photoConditionUrl;
    /**
     * Holds the same address as CAR_RELATED_CONDITION_LIST, so both condition requests go to one
     * endpoint.
     */
    public static String CAR_RELATED_CONDITION_BY_PICK = photoConditionUrl;
    /** The master brands of the car selector: all of them, or those of one type (allmasterbrand, type). */
    public static String BRAND_LIST = masterBrandListUrl;
    /**
     * Unlike BRAND_LIST, which aliases the carApiHost master-brand list, this alias points at the
     * carWebApiHost version; filterKey, next, aliases the sales-month list.
     */
    public static String BRAND_TYPE_LIST = masterBrandListV2Url;
    /** The sales ranking's months (its share data: shareParamKey). */
    public static String filterKey = carSaleMonthListUrl;

    //是否收藏
    public static String checkFavouriteSerialUrl = appGatewayHost + "/usercar-svc/user/checkfavouriteserial";

    public static String newsCarListUrl = newsApiHost + "/appnews/news/carlist";
    public static String newsCarShowUrl = newsApiHost + "/appnews/news/carshow";
    public static String commentSyncUrl = newsApiHost + "/comment/app/syncsava";
    public static String commentDeleteUrl = newsApiHost + "/comment/app/delete";
    public static String commentLikeUrl = newsApiHost + "/comment/app/like";
    public static String commentReportUrl = newsApiHost + "/comment/app/report";
    public static String commentDataUrl = newsApiHost + "/comment/app/getdata";
    public static String commentReplyDeleteUrl = newsApiHost + "/comment/comment/delete";
    /**
     * Same host and path as estimateSetUrl, so both fields hold equal strings.
     */
    public static String estimateSetCopyUrl = newsApiHost + "/uzan/estimate/set";

    public static String smsSendUrl = carClueHost + "/saleculeweb/api/sms/sendmessage";
    public static String priceRemindUrl = mapiHost + "/app_carmodel/api/v1/price/remind";
    // 经销商列表
    public static String sellculeDealerUrl = carWebApiHost + "/car/api/sellcule/getDealer";
    public static String dealerAddUrl = carClueHost + "/saleculeweb/api/dealer/add";
    public static String sellculeVendorListUrl = carWebApiHost + "/car/api/sellcule/getVendorList";
    public static String inquiryAddUrl = carClueHost + "/saleculeweb/api/inquiry/add";
    // 车型默认logo
    public static String defaultBrandLogoUrl = "http://image.autogroupimg.example/bt/car/default/images/logo/masterbrand/png/100/m_9_100.png";
    // 车系信息
    public static String carSerialInfoUrl = mapiHost + "/app_carmodel/api/v1/summary/get_car_serial_info";
    // 车系概要
    public static String serialSummaryUrl = carWebApiHost + "/car/api/carserialsummary/serialsummary";
    // 车系优惠信息
    public static String serialPriceOffInfoUrl = carWebApiHost + "/car/api/carserialsummary/getcarserialpriceoffinfo";
    /**
     * Same host and path as resourceByGroupUrl, so both fields hold equal strings.
     */
    public static String resourceByGroupAltUrl = mobileApiHost + "/portalapp/getresourcebygroup";
    // 车款列表头部
    public static String carHeadUrl = mapiHost + "/app_carmodel/api/v1/summary/get_carhead";
    // 车型库报价是否有更新
    public static String hasNewEnquiryUrl = mapiHost + "/app_carmodel/api/v1/enquiry/get_has_new";
    // 车型库保存报价
    public static String saveEnquiryUrl = mapiHost + "/app_carmodel/api/v1/enquiry/save_enquiry";
    public static String allSerialArUrl = carWebApiHost + "/car/api/serial/allSerialAr";

    // VR全景
    public static String vrOutIndexInfoUrl = photoApiHost + "/photoapi/api/v9/AppPano/GetVrOutIndexInfoApp";
    /**
     * Names the prefix as FiltrateParams.httpsPrefix, so it stays https whatever the debug flag,
     * unlike vrOutIndexInfoUrl above, which follows getApiScheme.
     */
    public static String vrOutIndexInfoWebUrl = FiltrateParams.httpsPrefix + "webapi.photo.autogroup.example/photoApi/api/v9/AppPano/GetVrOutIndexInfoApp";

    public static String modelGraphShareUrl = mapiHost + "/app_news/api/v1/share/get_model_graph";

    // 降价信息
    public static String serialDownPriceInfoUrl = mapiHost + "/app_carmodel/api/v1/depreciate/getSerialDownPriceInfo";
    public static String inquiryAddV1Url = mapiHost + "/app_carmodel/api/v1/inquiry/add";
    public static String serialPricesUrl = mapiHost + "/app_carmodel/api/v1/depreciate/getSerialPrices";

    /**
     * Alias of mapiHost, so every review endpoint below shares the mapi scheme and host; it must
     * stay after mapiHost.
     */
    private static final String priceHost = mapiHost;
    public static String addTopicApplyUrl = priceHost + "/app_review/api/v1/review/addTopicApply";
    public static String resaveTopicApplyUrl = priceHost + "/app_review/api/v1/review/resaveTopicApply";
    public static String reviewListUrl = priceHost + "/app_review/api/v1/review/get_review_list";
    public static String topicsByIdsUrl = priceHost + "/app_review/api/v1/review/getTopicsByIds";
    public static String carRatingUrl = priceHost + "/app_review/api/v1/review/get_car_rating";
    public static String updatePraiseStatusUrl = priceHost + "/app_review/api/v1/review/update_praise_status";
    public static String pubCheckNewUrl = priceHost + "/app_review/api/v1/review/pub_check_new";
    public static String picTopicBySerialUrl = priceHost + "/app_review/api/v1/review/getPicTopicBySerialId";
    public static String userReviewsUrl = priceHost + "/app_review/api/v1/review/get_user_reviews";
    public static String tagsListUrl = priceHost + "/app_review/api/v1/review/get_tags_list";
    public static String addToTopicUrl = priceHost + "/app_review/api/v1/review/addToTopic";
    public static String resaveAddTopicUrl = priceHost + "/app_review/api/v1/review/resaveAddTopic";
    public static String addTopicsByIdsUrl = priceHost + "/app_review/api/v1/review/getAddTopicsByIds";
    public static String overviewReviewListUrl = priceHost + "/app_review/api/v1/review/overview_review_list";

    public static String listedRemindUrl = mapiHost + "/app_carmodel/api/v1/clue/add_listed_remind";

    public static String carColorListUrl = photoApiHost + "/api/carColor/getCarColorList";

    public static String newsTabOptionUrl = mapiHost + "/app_carmodel/api/v1/car/get_news_tab_option";

    public static String carStyleListUrl = photoApiHost + "/api/car/getCarStyleList";

    public static String carHomeIconUrl = mapiHost + "/app_carmodel/api/v1/car/get_car_home_icon";

    private static final String luocjApiHost = getApiScheme() + "luocjapi.autoportal.example";
    public static final String carPriceApiUrl = luocjApiHost + "/api/carprice";
    public static final String invoiceUrlByIdUrl = mapiHost + "/app_carmodel/api/v1/price/get_invoice_url_by_id";

    public static String couponSendableUrl = gatewayHost + "/provider-car-wash/coupon-sendable";
    public static String cancelAskPriceUrl = gatewayHost + "/provider-car-wash/cancel-ask-price";

    public static String carImageListUrl = photoApiHost + "/api/album/photo/getCarImageList";
    public static String photoGroupListUrl = photoApiHost + "/api/album/photo/getPhotoGroupList";

    /**
     * From here the fields name the host as FiltrateParams.mapiHost. A qualified name escapes
     * Java's forward-reference check, so if such a field were moved above mapiHost's declaration
     * it would still compile but read null, giving an address that begins with the text "null".
     */
    public static String similarCarUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/carmodel/get_similar_car";
    public static String relateCommendCarUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/carmodel/get_relate_commend_car";

    public static String loanProductInfoUrl = FiltrateParams.mapiHost + "/app_third/api/v1/loan/get_loan_product_info";

    public static String questionSummaryUrl = FiltrateParams.mapiHost + "/app_news/api/v1/question/summary_question_list";

    public static String rankingShareInfoUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/ranking/sale/get_share_info";
    /**
     * Copies rankingShareInfoUrl when the class loads and must stay below it; this is the share
     * data named in the sales-ranking comment above filterKey.
     */
    public static String shareParamKey = rankingShareInfoUrl;

    public static String bottomButtonUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/summary/get_bottom_button";

    public static String dealerListV2Url = FiltrateParams.mapiHost + "/app_carmodel/api/v1/dealer/get_dealer_list";

    public static String carNewsDetailUrl = FiltrateParams.mapiHost + "/app_news/api/v1/car/detail";

    public static String routeToLoanUrl = FiltrateParams.mapiHost + "/app_third/api/v1/cashloan/route_to_loan_product";
    public static String carForumStatusUrl = FiltrateParams.mapiHost + "/app_community/api/v1/forum/car_forum_status";
    public static String salesConsultListUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/sale/get_sales_consult_list";
    public static String carInvoiceOcrUrl = FiltrateParams.mapiHost + "/app_third/api/v1/aliyunocr/car_invoice";
    public static String saveInvoiceUrl = FiltrateParams.mapiHost + "/app_third/api/v1/aliyunocr/save_invoice";
    public static String usedCarListUrl = FiltrateParams.mapiHost + "/app_third/api/v1/usedcar/get_car_list";
    public static String loanHasNewUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/loan/get_has_new";
    public static String serialPriceRangeUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/summary/get_serial_price_range";
    public static String usedCarSummaryUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/summary/get_used_car";
    public static String serialPriceInfoUrl = FiltrateParams.mapiHost + "/app_carmodel/api/v1/depreciate/getSerialPriceInfo";
    /**
     * This address already carries a query string with an app version, so any parameters appended
     * by hand must start with "&" rather than "?".
     */
    public static String detailedParamUrl = carWebApiHost + "/car/api/car/parameter/getDetailedParam?app_ver=10.11.0";
    // 订阅降价提醒
    public static String priceRemindSubscribeUrl = mapiHost + "/app_carmodel/api/v1/price/remind/subscribe";
    // 取消订阅降价提醒
    public static String priceRemindUnsubscribeUrl = mapiHost + "/app_carmodel/api/v1/price/remind/unsubscribe";
    public static String priceRemindStatusUrl = mapiHost + "/app_carmodel/api/v1/price/remind/get_subscribe_status";    // 获取是否订阅降价提醒

    /**
     * Last field to initialise; it reads mapiHost through the qualified name, so the
     * forward-reference note at similarCarUrl applies here too.
     */
    public static String reviewRankingListUrl = FiltrateParams.mapiHost + "/app_review/api/v1/review/get_review_ranking_list";
}
