/*
 * Holds the key names used in HTTP request parameters, a few shared literal values, and several
 * endpoint addresses derived from FiltrateParams. Most members are public static final String
 * literals, which the Java compiler copies into every class that reads them. The extraParam
 * fields, extraIndex, and the fields from isFollowParam through authorIdParam are plain public
 * static fields. Any code may reassign them, and readers see whatever was stored last. The
 * endpoint members at the end are computed once, during class initialization, by String.replace
 * and concatenation in declaration order.
 */
package carmodel.presenter;

/**
 * 接口请求参数名及常用取值
 */
public class ApiParams {

    /**
     * valueOne and flagYes hold the same literal "1", so either one puts the identical value into
     * a request. Because both are compile-time constants, callers hold copies of the literal
     * rather than references to this field.
     */
    public static final String valueOne = "1";
    /**
     * The HTTP method names are lowercase "get" and "post". An equals comparison against an
     * uppercase method name therefore does not match; only equalsIgnoreCase treats the two as the
     * same.
     */
    public static final String httpGetMethod = "get";
    /**
     * "UTF-8" is the standard charset name accepted by Charset.forName and by
     * URLEncoder.encode(String, String). Those methods reject an unknown name with an exception
     * rather than falling back to another charset.
     */
    public static final String charsetUtf8 = "UTF-8";
    public static final String httpPostMethod = "post";
    /**
     * The strings from here on are the exact keys sent. Java inlines each final String literal
     * into the classes that read it, so a changed value takes effect only in classes recompiled
     * against this one. A class compiled earlier keeps sending the old key.
     */
    public final static String methodParam = "method";
    public final static String tokenParam = "token";
    public static final String signParam = "sign";
    public static final String productIdParam = "productid";
    public final static String muidParam = "muid";
    public static final String appIdParam = "appid";
    public final static String idParam = "id";
    public static final String sourceParam = "source";
    public static final String dnsParam = "dns";
    public static final String uidParam = "uid";
    public static final String messageParam = "message";
    public static final String pnParam = "pn";
    public static final String facParam = "fac";
    public static final String pathParam = "path";
    public static final String fileParam = "file";
    public static final String yearIdParam = "yearid";
    public static final String colorIdParam = "colorid";
    public static final String groupIdParam = "groupid";
    public static final String colorNameParam = "colorname";
    public static final String hotOnlyParam = "hotonly";
    public static final String countAllParam = "countall";
    /**
     * The value "serialName" is camel-cased while most neighbouring keys are all lowercase. String
     * keys compare case-sensitively, so "serialName" and "serialname" are different entries in any
     * map of parameters.
     */
    public static final String serialNameParam = "serialName";
    public static final String timeParam = "time";
    public static final String cityParam = "city";
    public static final String groupNameParam = "groupname";
    /**
     * pageIndexParam and pageSizeParam are lowercase. pageIndexUpperParam and pageSizeUpperParam
     * hold "pageIndex" and "pageSize", and pageIndexPascalParam and pageSizePascalParam hold
     * "PageIndex" and "PageSize". That gives three spellings of each key, and only the exact one a
     * given request expects should be used.
     */
    public static final String pageIndexParam = "pageindex";
    public static final String pageSizeParam = "pagesize";
    public static final String lengthParam = "length";
    public static final String loadParam = "load";
    public static final String pageParam = "page";
    public static final String md5Param = "md5";
    public static final String newsIdParam = "newsid";
    public static final String commentIdParam = "commentid";
    public static final String isReviseParam = "isrevise";
    public static final String parentIdParam = "parentid";
    public static final String groupParam = "group";
    public static final String typeParam = "type";
    public static final String carIdsParam = "carids";
    public static final String shareParam = "share";
    public static final String rParam = "r";
    public static final String removeParam = "remove";
    public static final String vParam = "v";
    public static final String forumIdParam = "forumid";
    public static final String topicIdParam = "topicid";
    public static final String titleParam = "title";
    public static final String quoteIdParam = "quoteid";
    public static final String contentParam = "content";
    public static final String imageUrlParam = "imageurl";
    /**
     * dealerIdParam is "dealerId", dealerIdLowerParam is "dealerid", and dealerIdUpperParam2 is
     * "dealerID". These are three distinct keys that differ only in case.
     */
    public static final String dealerIdParam = "dealerId";
    public static final String placeNameParam = "placename";
    public static final String allSerialParam = "allserial";
    public static final String masterIdParam = "masterid";
    public static final String cityIdParam = "cityid";
    public static final String cityNameParam = "cityname";
    public static final String levelParam = "level";
    public static final String opParam = "op";
    public static final String dealerIdLowerParam = "dealerid";
    public static final String dvIdParam = "dvid";
    public static final String ssnParam = "ssn";
    public static final String chaParam = "cha";
    public static final String avParam = "av";
    public static final String styleParam = "style";
    public static final String orderParam = "order";
    public static final String countParam = "count";
    public static final String widthParam = "width";
    public static final String heightParam = "height";
    public static final String dataParam = "data";
    public static final String nameParam = "name";
    public static final String paraParam = "para";
    public static final String responseDataParam = "responsedata";
    /**
     * csIdParam "csId" and csidParam "csid" differ only in letter case, and csIdsParam adds a
     * trailing "s". Each is a separate key, so swapping one for another changes what the request
     * carries.
     */
    public static final String csIdParam = "csId";
    public static final String csidParam = "csid";
    public static final String csIdsParam = "csIds";
    /**
     * lbsLatParam and lbsLngParam sit apart from latParam "lat", lngParam "lng", latitudeParam and
     * longitudeParam. A coordinate pair should take both keys from the same family so that the two
     * names match.
     */
    public static final String lbsLatParam = "lbslat";
    public static final String monthParam = "month";
    public static final String lbsLngParam = "lbslng";
    public final static String distanceParam = "distance";
    public final static String carLevelParam = "carlevel";
    public final static String sortParam = "sort";
    public final static String yearsParam = "years";
    public final static String skipParam = "skip";
    public final static String videoIdParam = "videoid";
    public static final String numParam = "num";
    public static final String imagesParam = "images";
    public static final String quotoPostIdParam = "quotoPostId";
    public static final String postIdParam = "postId";
    public static final String toUserNameParam = "tousername";
    public static final String userIdParam = "userid";
    public static final String minIdParam = "minid";
    public static final String userIpParam = "userip";
    public static final String opTypeParam = "optype";
    public static final String follUserIdParam = "folluserid";
    public static final String replyIdParam = "replyid";
    public static final String listTypeParam = "listtype";
    public static final String platParam = "plat";
    public static final String addParam = "add";
    /**
     * osVersionParam "osversion" and appVerParam "appver" coexist with several other variants.
     * These include osVsParam, osvParam, osVerParam, appVerUpperParam "appVer", appVerSnakeParam
     * "app_ver", appVerMixedParam "App_Ver" and appVersionParam "appversion". Each is its own key.
     */
    public final static String osVersionParam = "osversion";
    public final static String appVerParam = "appver";
    public static final String devIdParam = "devid";
    public static final String tuijianParam = "tuijian";
    public static final String lastModifyParam = "lastmodify";
    public static final String appVerUpperParam = "appVer";
    /**
     * Unlike the request keys around it, this value is a dotted name, "user.favorite.forumlist".
     * It shares the class with them without sharing their naming pattern.
     */
    public static final String favoriteForumListKey = "user.favorite.forumlist";
    public static final String deviceIdParam = "deviceid";
    public static final String dvTypeParam = "dvtype";
    public static final String netTypeParam = "nettype";
    public static final String osVsParam = "osvs";
    public static final String osParam = "os";
    public static final String osvParam = "osv";
    public static final String cyIdParam = "cyid";
    public static final String usernameParam = "username";
    public static final String userContactParam = "usercontact";
    public static final String feedbackIdParam = "feedbackId";
    public static final String userTelParam = "usertel";
    public static final String repaymentPeriodParam = "repaymentperiod";
    public static final String carPriceParam = "carprice";
    public static final String downPaymentRateParam = "downpaymentrate";
    public static final String schemesParam = "schemes";
    /**
     * serialIdUpperParam is "serialID", and serialIdParam "serialId" and serialIdLowerParam
     * "serialid" also exist. Those are three case variants for one concept.
     */
    public static final String serialIdUpperParam = "serialID";
    public static final String platformParam = "platform";
    public static final String appVersionParam = "appversion";
    public static final String sysVerParam = "sysver";
    public static final String platFormIdParam = "platFormId";
    public static final String insertTypeParam = "insertType";
    public static final String cacheTimeParam = "cachetime";
    public static final String goParam = "go";
    /**
     * tokensParam "tokens" is distinct from tokenParam "token". The trailing "s" makes a different
     * key.
     */
    public static final String tokensParam = "tokens";
    public static final String serialIdsParam = "serialids";
    public static final String pageSizeUpperParam = "pageSize";
    /**
     * carIdParam "carid" is one of four case and separator variants. The other three are
     * carIdUpperParam "CarId", carIdCamelParam "carId" and carIdSnakeParam "car_id", and
     * carIdsParam and carIdsCamelParam are the plural forms.
     */
    public static final String carIdParam = "carid";
    public static final String pageIndexUpperParam = "pageIndex";
    public static final String allMasterBrandParam = "allmasterbrand";
    public static final String aliasParam = "alias";
    public static final String configParam = "config";
    /**
     * flagYes, valueZero and twentyValue are values rather than key names. flagYes repeats the
     * literal in valueOne. twentyValue is the string "20", not an int, so any numeric use needs a
     * parse.
     */
    public static final String flagYes = "1";
    public static final String valueZero = "0";
    public static final String twentyValue = "20";
    public static final String locationParam = "location";
    public static final String currentParam = "current";
    public static final String lauParam = "lau";
    public static final String louParam = "lou";
    public static final String ntParam = "nt";
    public static final String noParam = "no";
    public static final String forumIdUpperParam = "forumId";
    public static final String imageListParam = "imageList";
    public static final String serialIdParam = "serialId";
    public static final String ifHighParam = "ifHigh";
    public static final String mobileInfoParam = "mobileinfo";
    public static final String businessTypeParam = "businessType";
    public static final String shareFromParam = "sharefrom";
    public static final String talkIdParam = "talkid";
    public static final String newsTypeParam = "newstype";
    public static final String pageEntryParam = "pageentry";
    public static final String newsTitleParam = "newstitle";
    public static final String topParam = "top";
    public static final String fromParam = "from";
    public static final String topicModeParam = "topicmode";
    public static final String newsImgParam = "newsimg";
    public static final String parentContentParam = "parentcontent";
    public static final String newsLinkParam = "newslink";
    public static final String brandIdParam = "brandid";
    public static final String urlParam = "url";
    public static final String replaceCarIdParam = "replaceCarId";
    /**
     * mobileParam is "mobile" and mobileUpperParam is "Mobile". A map of parameters treats these
     * as two separate entries.
     */
    public static final String mobileParam = "mobile";
    public static final String usedMilesParam = "usedmiles";
    public static final String cardDateParam = "carddate";
    public static final String lngParam = "lng";
    public static final String orderIdParam = "orderId";
    public static final String customIdParam = "customId";
    public static final String salerIdParam = "salerid";
    public static final String scoreParam = "score";
    public static final String longitudeParam = "longitude";
    public static final String latParam = "lat";
    public static final String latitudeParam = "latitude";
    public static final String dealerIdsParam = "dealerids";
    public static final String sourceIdParam = "sourceid";
    public static final String dealerIdsUpperParam = "dealerIds";
    public static final String genderParam = "gender";
    public static final String channelParam = "channel";
    public static final String keywordParam = "keyword";
    public static final String voteTypeParam = "votetype";
    /**
     * cityIdUpperParam "CityId" sits alongside cityIdParam "cityid", cityIdCamelParam "cityId" and
     * cityIdSnakeParam "city_id". That is four spellings of the same field name.
     */
    public static final String cityIdUpperParam = "CityId";
    public static final String voteItemsParam = "voteItems";
    public static final String voteSerialIdsParam = "voteSerialids";
    public static final String specialIdParam = "specialid";
    /**
     * channelCodeParam holds the same literal as channelParam. If both are put into one HashMap,
     * the second put replaces the first value, so only one "channel" entry is sent.
     */
    public static final String channelCodeParam = "channel";
    public static final String campaignParam = "campaign";
    public static final String keysParam = "keys";
    public static final String styleIdParam = "styleid";
    public static final String phoneParam = "phone";
    public static final String orderTypeParam = "ordertype";
    public static final String referIdParam = "referid";
    public static final String servicePriceParam = "servicePrice";
    public static final String versionParam = "version";
    public static final String videoUrlDataParam = "videourldata";
    public static final String videoTypeParam = "videotype";
    public static final String sizeParam = "size";
    public static final String notDisturbModeParam = "notdisturbmode";
    public static final String follUserIdUpperParam = "follUserId";
    public static final String picsImgsListParam = "picsimgslist";
    public static final String enablePushParam = "enablepush";
    public static final String contactAddressParam = "ContactAddress";
    public static final String redirectUrlParam = "redirectUrl";
    public static final String postcodeParam = "Postcode";
    public static final String shopIdParam = "shopId";
    public static final String serviceIdParam = "serviceId";
    public static final String idCardParam = "IDCard";
    public static final String orderNoParam = "orderNo";
    public static final String paymentParam = "payment";
    public static final String paymentDetailParam = "paymentDetail";
    public static final String promotionAmountParam = "promotionAmount";
    public static final String engineCodeParam = "EngineCode";
    public static final String plateCodeParam = "PlateCode";
    public static final String vinCodeParam = "VinCode";
    public static final String regCertCodeParam = "RegCertCode";
    public static final String dmvRegMobileParam = "DMVRegMobile";
    public static final String trafficPlatePasswordParam = "TrafficPlatePassword";
    /**
     * carTypeParam is "CarType" and carTypeLowerParam is "cartype". The two differ only in case
     * and are separate keys.
     */
    public static final String carTypeParam = "CarType";
    public static final String toUserIdParam = "touserid";
    public static final String ownerNameParam = "OwnerName";
    public static final String payConfigParam = "payConfig";
    public static final String queryConfigParam = "queryConfig";
    public static final String ownerIdParam = "OwnerId";
    public static final String carTypeLowerParam = "cartype";
    public static final String carNoParam = "carno";
    public static final String eCodeParam = "ecode";
    public static final String categoryIdLowerParam = "categoryid";
    public static final String modelIdParam = "modelid";
    public static final String vCodeParam = "vcode";
    public static final String tagIdParam = "tagid";
    public static final String serialIdLowerParam = "serialid";
    /**
     * Keys from here on include snake_case values such as "engine_num", "access_token" and
     * "app_name". The underscore is part of the key, so a camel-cased spelling would not match
     * them.
     */
    public static final String engineNumParam = "engine_num";
    public static final String deviceNameParam = "deviceName";
    public static final String accessTokenParam = "access_token";
    public static final String customNameParam = "customName";
    public static final String appNameParam = "app_name";
    public static final String minIdLowerParam = "minId";
    public static final String lastPatchTimeParam = "lastPatchTime";
    public static final String sysVersionParam = "sysVersion";
    public static final String carNoListParam = "carnolist";
    public static final String umengTokenParam = "umengtoken";
    public static final String channelWeicheParam = "channel_weiche";
    public static final String carIdUpperParam = "CarId";
    public static final String licensePlateNumParam = "license_plate_num";
    public static final String guidParam = "guid";
    public static final String drivingCityNameParam = "driving_city_name";
    public static final String opTypeUpperParam = "opType";
    public static final String bodyNumParam = "body_num";
    public static final String httpCodeParam = "httpcode";
    public static final String moneyAmountParam = "MoneyAmount";
    public static final String channelNameParam = "channelName";
    public static final String couponsAmountParam = "CouponsAmount";
    public static final String couponsIdParam = "CouponsId";
    public static final String payTypeParam = "PayType";
    public static final String platFormParam = "PlatForm";
    public static final String sellTypeParam = "selltype";
    public static final String sellTimeParam = "selltime";
    public static final String buyerNameParam = "buyername";
    public static final String licensePlateCityIdParam = "licenseplatecityid";
    public static final String sourceTagParam = "SourceTag";
    public static final String hasLicenseParam = "haslicense";
    public static final String isTestDriveParam = "istestdrive";
    public static final String interiorColorParam = "interiorcolor";
    public static final String expectedBarePriceParam = "expectedbareprice";
    public static final String carBudgetUnitParam = "CarBudgetUnit";
    public static final String expectedBarePriceUnitParam = "expectedbarepriceunit";
    public static final String carBudgetParam = "CarBudget";
    public static final String remarkParam = "remark";
    public static final String totalAmountUpperParam = "TotalAmount";
    public static final String orderIdUpperParam = "OrderId";
    public static final String isCyclicCallParam = "iscycliccall";
    public static final String pidParam = "pid";
    public static final String contentKeyParam = "contentkey";
    public static final String clientVersionCodeParam = "clientversioncode";
    public static final String cityIdSnakeParam = "city_id";
    public static final String refTypeParam = "reftype";
    public static final String resultCountParam = "result_count";
    public static final String pageNumParam = "page_num";
    public static final String deviceTypeParam = "device_type";
    public static final String androidIdParam = "androidid";
    public static final String manuParam = "manu";
    /**
     * priceReducedAlertModelParam uses PascalCase. So do several other keys in this block, such as
     * "OrderId", "TotalAmount" and "SourceTag", next to lowercase "orderId"-style variants
     * declared elsewhere.
     */
    public static final String priceReducedAlertModelParam = "PriceReducedAlertModel";
    public static final String scrwParam = "scrw";
    public static final String tsParam = "ts";
    public static final String macParam = "mac";
    public static final String scrhParam = "scrh";
    public static final String geoParam = "geo";
    public static final String exposureTpsParam = "exposuretps";
    public static final String carModelIdParam = "carmodelid";
    public static final String carStyleIdParam = "carstyleid";
    public static final String carBrandIdParam = "carbrandid";
    public static final String evaluateIdParam = "evaluateid";
    public static final String customerIdParam = "customerid";
    public static final String tlscParam = "tlsc";
    public static final String userPicUrlParam = "userpicurl";
    /**
     * nicknameParam and nicknameAltParam both hold "nickname". Either produces the same key, and
     * using both in one map leaves only the value put last.
     */
    public static final String nicknameParam = "nickname";
    public static final String vendorIdParam = "vendorId";
    public static final String scIdParam = "SCId";
    public static final String liveIdParam = "liveid";
    public static final String timePointParam = "timePoint";
    public static final String iMUserIdParam = "iMUserID";
    public static final String entryParam = "entry";
    public static final String showNameParam = "showname";
    public static final String trimIdParam = "trimid";
    public static final String wayParam = "way";
    public static final String ratingParam = "rating";
    public static final String dataTypeParam = "datatype";
    public static final String fuelTypeParam = "fueltype";
    public static final String categoryParam = "category";
    public static final String topicImageParam = "topicimage";
    public static final String purchaseDateParam = "purchasedate";
    public static final String purchasePriceParam = "purchaseprice";
    public static final String goodContentParam = "goodcontent";
    public static final String badContentParam = "badcontent";
    /**
     * postIdSnakeParam holds "postid" with no underscore. postIdParam holds "postId", so the two
     * differ only in the case of the "I".
     */
    public static final String postIdSnakeParam = "postid";
    public static final String platfromParam = "platfrom";
    public static final String appVerSnakeParam = "app_ver";
    public static final String appVerMixedParam = "App_Ver";
    public static final String devTypeParam = "devtype";
    public static final String postTypeParam = "posttype";
    public static final String provinceIdParam = "provinceid";
    public static final String provinceNameParam = "provincename";
    public static final String sellerIdParam = "sellerid";
    public static final String communityIdParam = "communityid";
    public static final String codeParam = "code";
    public static final String ipParam = "ip";
    public static final String actionParam = "action";
    public static final String loginTypeParam = "LoginType";
    public static final String deviceIdCamelParam = "deviceId";
    public static final String imeiParam = "imei";
    /**
     * userNameParam "UserName" is distinct from usernameParam "username". The password key
     * likewise comes in two forms, userPwdParam "UserPwd" and passwordParam "password".
     */
    public static final String userNameParam = "UserName";
    public static final String userPwdParam = "UserPwd";
    public static final String userAvatarParam = "userAvatar";
    /**
     * deviceIdUpperParam "DeviceId" is one of three device-id spellings, alongside deviceIdParam
     * "deviceid" and deviceIdCamelParam "deviceId". devIdParam "devid" is a separate key again.
     */
    public static final String deviceIdUpperParam = "DeviceId";
    public static final String validCodeParam = "ValidCode";
    public static final String mobileUpperParam = "Mobile";
    public static final String userIdUpperParam = "UserId";
    public static final String likesParam = "likes";
    public static final String passwordParam = "password";
    public static final String nicknameAltParam = "nickname";
    public static final String actyParam = "acty";
    public static final String brandParam = "brand";
    public static final String actionTypeParam = "actiontype";
    public static final String endReplyIdParam = "endreplyid";
    public static final String userTypeParam = "usertype";
    public static final String richContentParam = "richcontent";
    public static final String realNameParam = "realname";
    public static final String voteCheckMaxCountParam = "voteCheckMaxCount";
    public static final String sexParam = "sex";
    public static final String telParam = "tel";
    public static final String onlineInfoParam = "onlineinfo";
    public static final String mailAddressParam = "mailaddress";
    public static final String cidParam = "cid";
    public static final String optionIdsParam = "optionIds";
    public static final String personCountParam = "personCount";
    public static final String minOrderIdParam = "minorderid";
    public static final String contactMobileParam = "ContactMobile";
    public static final String gidParam = "gid";
    public static final String ctypeParam = "ctype";
    public static final String objectParam = "object";
    public static final String positionParam = "position";
    public static final String openIdParam = "OpenId";
    public static final String clueParam = "clue";
    public static final String stepParam = "step";
    public static final String objectTypeParam = "objecttype";
    /**
     * userIdCamelParam is "userId", userIdParam is "userid" and userIdUpperParam is "UserId".
     * userIdsParam "userids" and userIdsPluralParam "userIds" are the plural pair.
     */
    public static final String userIdCamelParam = "userId";
    public static final String feedIdParam = "feedId";
    public static final String opusTypeParam = "opustype";
    public static final String userIdsParam = "userids";
    public static final String fParam = "f";
    public static final String tabTypeParam = "tabType";
    public static final String verParam = "ver";
    public static final String viewTypeParam = "viewtype";
    public static final String columnParam = "column";
    public static final String answerIdParam = "answerid";
    public static final String evaluationIdParam = "evaluationid";
    public static final String subOrderTypeParam = "subordertype";
    public static final String consultantIdParam = "consultantid";
    public static final String osVerParam = "osver";
    public static final String lastFeedIdParam = "lastFeedId";
    public static final String followNewFeedIdParam = "followNewFeedId";
    public static final String recommendIdParam = "recommendId";
    public static final String carYearParam = "caryear";
    public static final String carIdCamelParam = "carId";
    public static final String carNameParam = "carName";
    public static final String videoIdCamelParam = "videoId";
    public static final String cityIdCamelParam = "cityId";
    public static final String pageNumCamelParam = "pageNum";
    public static final String stateParam = "state";
    public static final String includeStopSaleParam = "includeStopSale";
    public static final String modelIdsParam = "modelIds";
    public static final String washLevelParam = "washLevel";
    public static final String dateTimeParam = "dateTime";
    /**
     * onSaleParam and onSalePascalParam both hold "OnSale". onSaleParam is a final constant copied
     * into callers, while onSalePascalParam is a mutable static field. If the mutable field is
     * reassigned, the two stop matching.
     */
    public static final String onSaleParam = "OnSale";
    public static final String totalAmountCamelParam = "totalAmount";
    public static final String payModeParam = "payMode";
    public static final String orderNumberParam = "orderNumber";
    public static final String unidParam = "unid";
    public static final String netTypeCamelParam = "netType";
    /**
     * groupIdCamelParam "groupId" joins groupIdParam "groupid" and groupIdPascalParam "GroupId".
     * groupNameParam, groupNameCamelParam and groupNamesParam follow the same pattern for the
     * group name.
     */
    public static final String groupIdCamelParam = "groupId";
    public static final String progressParam = "progress";
    public static final String albumTypeParam = "AlbumType";
    public static final String groupNamesParam = "groupnames";
    public static final String photoIdParam = "photoId";
    public static final String categoryIdCamelParam = "categoryId";
    public static final String businessIdParam = "businessId";
    public static final String isRecommendParam = "is_recommend";
    public static final String pFlagParam = "p_flag";
    public static final String totalTimeParam = "totaltime";
    public static final String sysVerCamelParam = "sysVer";
    public static final String subPageParam = "subpage";
    public static final String flagParam = "flag";
    public static final String priceRangeParam = "priceRange";
    public static final String clientIdParam = "clientId";
    public static final String answerParam = "answer";
    public static final String taskIdParam = "taskId";
    public static final String sceneParam = "scene";
    public static final String moreParam = "more";
    public static final String energyParam = "energy";
    public static final String newsIdCamelParam = "newsId";
    public static final String voteIdsParam = "voteids";
    public static final String allowServiceParam = "AllowService";
    public static final String allowBestParam = "AllowBest";
    public static final String allowChatPushParam = "AllowChatPush";
    public static final String chatRoomIdParam = "chat_room_id";
    public static final String dateParam = "date";
    public static final String saleStateParam = "saleState";
    public static final String yearParam = "year";
    /**
     * albumTypeLowerParam "albumtype" is one of three album-type keys, along with albumTypeParam
     * "AlbumType" and albumTypeCamelParam "albumType".
     */
    public static final String albumTypeLowerParam = "albumtype";
    /**
     * extraParam1 through extraParam7 have no initializer, so each is null until some code assigns
     * it, and extraIndex starts at 0. Concatenating an unassigned one, as in "k=" + extraParam1,
     * yields the text "k=null".
     */
    public static String extraParam1;
    public static String extraParam2;
    public static String extraParam3;
    public static int extraIndex;
    public static String extraParam4;
    /**
     * fuelParam is a final constant even though it sits among the mutable extra fields. Its value
     * is inlined into callers like the other final literals.
     */
    public static final String fuelParam = "fuel";
    public static String extraParam5;
    public static String extraParam6;
    public static final String ziMeitiIdParam = "ziMeitiId";
    public static final String resGroupsParam = "resGroups";
    public static final String itemIdParam = "itemId";
    public static final String sortTypeParam = "sorttype";
    public static final String userIdsPluralParam = "userIds";
    public static final String uuidParam = "uuid";
    public static final String frequencyParam = "frequency";
    public static final String isShowSaleStopParam = "isShowSaleStop";
    public static String extraParam7;
    public static final String objectIdParam = "objectId";
    public static final String trackerParam = "tracker";
    public static final String dealersParam = "dealers";
    /**
     * Every field from isFollowParam through authorIdParam lacks final. Each is therefore read
     * from this class at run time rather than inlined, and an assignment anywhere changes the key
     * for every later reader. The first such read also triggers the static initialization that
     * computes the endpoint members below.
     */
    public static String isFollowParam = "isfollow";
    public static String indexParam = "index";
    public static String occurTimeParam = "occurtime";
    public static String awardIdParam = "awardId";
    public static String prizeIdParam = "prizeId";
    public static String pictureCountParam = "pictureCount";
    public static String sectionParam = "section";
    public static String videoUrlCamelParam = "videoUrl";
    /**
     * The key sent is the literal "videoHight" exactly as stored, while the neighbouring width key
     * is "videoWidth". Matching keys must use these exact strings.
     */
    public static String videoHeightParam = "videoHight";
    public static String videoWidthParam = "videoWidth";
    public static String imageUrlCamelParam = "imageUrl";
    public static String modelIdCamelParam = "modelId";
    public static String topicIdCamelParam = "topicId";
    public static String groupNameCamelParam = "groupName";
    public static String groupLogoParam = "groupLogo";
    public static String noticeAltParam = "notice";
    public static String midParam = "mid";
    public static String pParam = "p";
    public static String gParam = "g";
    public static String cParam = "c";
    public static String tParam = "t";
    public static String dParam = "d";
    /**
     * The Pascal-case keys from ModelId to AlbumCount are distinct from their camel and lowercase
     * counterparts. For example, ModelId, modelId and modelid are three separate keys.
     */
    public static String modelIdPascalParam = "ModelId";
    public static String pageIndexPascalParam = "PageIndex";
    public static String pageSizePascalParam = "PageSize";
    public static String groupIdPascalParam = "GroupId";
    public static String onSalePascalParam = "OnSale";
    public static String colorIdPascalParam = "ColorId";
    public static String innerColorIdPascalParam = "InnerColorId";
    public static String styleIdPascalParam = "StyleId";
    public static String positionTypeParam = "positionType";
    public static String photoIdPascalParam = "PhotoId";
    public static String albumIndexParam = "AlbumIndex";
    public static String photoCountParam = "PhotoCount";
    public static String albumCountParam = "AlbumCount";
    public static String originIdParam = "originId";
    public static String targetIdParam = "targetId";
    public static String masterIdCamelParam = "masterId";
    public static String productIdCamelParam = "productId";
    public static String bizIdParam = "bizId";
    public static String bizTypeParam = "bizType";
    public static String clientParam = "client";
    public static String estimateParam = "estimate";
    public static String occurTimeCamelParam = "occurTime";
    public static String friendIdParam = "friendId";
    public static String reportTypeParam = "reportType";
    public static String reportSourceParam = "reportSource";
    public static String reportIdParam = "reportId";
    public static String createTimeParam = "createtime";
    public static String parentIdCamelParam = "parentId";
    public static String reporterIdParam = "reporterId";
    public static String brandIdCamelParam = "brandId";
    /**
     * These four field names are longer than the values they hold. The key actually sent is the
     * short string, such as "lage" for lowAgeParam.
     */
    public static String lowAgeParam = "lage";
    public static String highAgeParam = "hage";
    public static String lowMileageParam = "lmili";
    public static String highMileageParam = "hmili";
    public static String dealerIdUpperParam2 = "dealerID";
    public static String clueTypeIdParam = "clueTypeId";
    /**
     * The underscore-prefixed keys "_pid", "_ts" and "_sign" are separate from pidParam "pid",
     * tsParam "ts" and signParam "sign". The leading underscore is part of the name.
     */
    public static String pidUnderscoreParam = "_pid";
    public static String formatParam = "format";
    public static String tsUnderscoreParam = "_ts";
    public static String signUnderscoreParam = "_sign";
    public static String userTelCamelParam = "userTel";
    public static String validateCodeParam = "validateCode";
    public static String carIdsCamelParam = "carIds";
    public static String masterNameParam = "masterName";
    public static String cTitleParam = "ctitle";
    public static String pTitleParam = "ptitle";
    public static String crgnParam = "crgn";
    public static String pFromParam = "pfrom";
    public static String crdIdParam = "crdId";
    public static String referPriceParam = "referPrice";
    public static String rowsParam = "rows";
    public static String enParam = "en";
    public static String saleStatusParam = "saleStatus";
    public static String isBeListdRemindParam = "isBeListdRemind";
    public static String isGetMinPriceParam = "isGetMinPrice";
    public static String isGetConsultParam = "isGetConsult";
    public static String carIdSnakeParam = "car_id";
    /**
     * styleIdCamelParam "styleId" coexists with styleIdParam "styleid" and styleIdPascalParam
     * "StyleId". colorIdCamelParam and innerColorIdParam likewise have Pascal-case twins declared
     * above.
     */
    public static String styleIdCamelParam = "styleId";
    public static String colorIdCamelParam = "colorId";
    public static String innerColorIdParam = "innerColorId";
    public static String tabNameParam = "tabName";
    public static String albumTypeCamelParam = "albumType";
    public static String bsidParam = "bsid";
    public static String ucaridParam = "ucarid";
    public static String priceParam = "price";
    public static String exteriorColorParam = "exteriorColor";
    public static String lastIdParam = "lastId";
    public static String sourceIdCamelParam = "sourceId";
    public static String trimIdCamelParam = "trimId";
    public static String currentPageParam = "currentPage";
    public static String goodsTypeParam = "goodsType";
    public static String orderTypeCamelParam = "orderType";
    public static String sourceUrlParam = "sourceUrl";
    public static String resourceFlgParam = "resourceFlg";
    /**
     * sortTypeCamelParam "sortType" differs from sortTypeParam "sorttype", and sourceIdCamelParam
     * and trimIdCamelParam have lowercase twins in the same way. The case of each letter decides
     * which key is sent.
     */
    public static String sortTypeCamelParam = "sortType";
    public static String purchaseProvinceIdParam = "purchaseProvinceId";
    public static String purchaseCityIdParam = "purchaseCityId";
    public static String purchaseTimeParam = "purchaseTime";
    public static String purchaseShopNameParam = "purchaseShopName";
    public static String invoicePriceParam = "invoicePrice";
    public static String landingPriceParam = "landingPrice";
    public static String invoiceImageParam = "invoiceImage";
    public static String purchaseTaxParam = "purchaseTax";
    public static String cInsuranceParam = "cinsurance";
    public static String saliParam = "sali";
    public static String vvTaxParam = "vvTax";
    public static String cardFeeParam = "cardFee";
    public static String authorIdParam = "authorId";

    // 接口地址(mapi 上,车主发票价、5G、口碑车款)
    private static final String PRICE_API = FiltrateParams.carPriceListUrl.replace("get_car_price_list", "");
    /**
     * PRICE_API is FiltrateParams.carPriceListUrl with every "get_car_price_list" removed, so a
     * value ending ".../price/get_car_price_list" becomes one ending ".../price/". CAR_API then
     * replaces every "/price/" with "/car/", giving ".../car/". String.replace returns the string
     * unchanged when the target is absent, and a null carPriceListUrl throws, which fails this
     * class's initialization.
     */
    private static final String CAR_API = PRICE_API.replace("/price/", "/car/");
    /**
     * Each invoice endpoint is PRICE_API plus a method name; with the trace above, INVOICE_DETAIL
     * ends ".../price/get_invoice_detail". These depend on a runtime call, so they are not
     * compile-time constants and are set during class initialization. Static fields initialize in
     * textual order, so PRICE_API must stay declared above them.
     */
    public static final String INVOICE_DETAIL = PRICE_API + "get_invoice_detail";
    public static final String INVOICE_DEALER_LIST = PRICE_API + "get_invoice_dealer_list";
    public static final String INVOICE_ENCRYPT_LIST = PRICE_API + "get_invoice_encrypt_list";
    public static final String INVOICE_RECOMMEND = PRICE_API + "get_invoice_recommend";
    /**
     * The 5G endpoints and FOOT_PRINTS append to CAR_API, so for the earlier trace VR_5G_LIST ends
     * ".../car/get_5g_vr_list". CAR_API is itself built from PRICE_API, and both must be
     * initialized before these lines run.
     */
    public static final String VR_5G_LIST = CAR_API + "get_5g_vr_list";
    public static final String LIVE_5G_LIST = CAR_API + "get_5g_live_list";
    /** 车型足迹(用户看过的车系,按时间倒序分页) */
    public static final String FOOT_PRINTS = CAR_API + "get_foot_prints";
    /**
     * APPRAISE_SORT_LIST replaces every "getTopicsByIds" in FiltrateParams.topicsByIdsUrl with
     * "get_serial_cars", so ".../getTopicsByIds" becomes ".../get_serial_cars". It does not depend
     * on PRICE_API or CAR_API. If topicsByIdsUrl lacks that text, the result equals topicsByIdsUrl
     * unchanged.
     */
    public static final String APPRAISE_SORT_LIST = FiltrateParams.topicsByIdsUrl.replace("getTopicsByIds", "get_serial_cars");
}
