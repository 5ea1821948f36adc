/*
 * Holds a flat set of named string constants used as keys. Interface fields are implicitly public
 * static final, so each is referenced as IntentKeys.name. Because they are compile-time constants,
 * their values are copied into the classes that use them, and those classes must be recompiled
 * after a value changes. Several names share one value, and several values differ only by case or
 * separators. A stored value is found only under the exact same string, so the constant used on
 * both sides must carry the same value.
 */
package carmodel.presenter;

public interface IntentKeys {
    /**
     * Same string as idAlt, so either constant reads and writes the same entry.
     */
    String id = "id";
    String childId = "childId";
    String url = "url";
    String type = "type";
    String downUrl = "downurl";
    String isNeedLogin = "isneedlogin";
    String imageUrl = "imageurl";
    String content = "content";
    String summary = "summary";
    /**
     * Lowercase title; titleUpper holds TITLE, which is a different key.
     */
    String title = "title";
    String searchAd = "searchad";
    String activityId = "activityid";
    String module = "module";
    String isStat = "isstat";
    String source = "source";
    String isScreen = "isscreen";
    String tag = "tag";
    String userId = "userid";
    String action = "action";
    String fromWhere = "fromwhere";
    String isRevise = "isrevise";
    String name = "name";
    String redirectUrl = "redirecturl";
    String platform = "platform";
    String tagId = "tagid";
    String ainmAction = "ainmaction";
    String detialUrl = "detialurl";
    String key = "key";
    /**
     * Differs from serialIdLower only in case; string keys compare exactly, so serialId and
     * serialid are two separate entries.
     */
    String serialId = "serialId";
    String serialIdLower = "serialid";
    /**
     * Not the same key as serialNameSnake, which holds serial_name.
     */
    String serialName = "serialName";
    String price = "price";
    /**
     * replyid here, while replyIdSnake holds reply_id.
     */
    String replyId = "replyid";
    String response = "response";
    String tracker = "tracker";
    /**
     * dealerid here, while dealerIdCamel holds dealerId; the two do not match each other.
     */
    String dealerId = "dealerid";
    /**
     * Lowercase carid, while carIdCamel holds carId.
     */
    String carId = "carid";
    String dealerName = "dealername";
    /**
     * Same value as carNameTwo, while carNameLower holds the lowercase carname.
     */
    String carNameCamel = "carName";
    String carNameLower = "carname";
    String totalAmount = "totalamount";
    String csid = "csid";
    String currency = "currency";
    String endTime = "endtime";
    String storeCount = "store_count";
    String startTime = "starttime";
    String idAlt = "id";
    String targetId = "targetId";
    String ts = "ts";
    String targetName = "targetName";
    String newsUrlSchemTuijianTag = "news_urlschem_tuijian_tag";
    String fuilterNewsNewsType = "fuilter_news_newstype";
    String priceReducedAlertModel = "PriceReducedAlertModel";
    /**
     * forumname here; forumNameSnake holds forum_name and argForumName holds arg_forum_name, so
     * there are three separate keys.
     */
    String forumName = "forumname";
    String headNewsType = "headnewstype";
    String isFromComment = "isfromcomment";
    String recommendData = "recommenddata";
    String newsCommentCount = "news_commentCount";
    String messageState = "messagestate";
    String actionId = "actionid";
    String isLogin = "islogin";
    String fromRight = "from_right";
    String toComment = "to_comment";
    String extraVideoNum = "extra_video_num";
    String position = "position";
    String argSerialName = "arg_serial_name";
    String utmSrc = "utm_src";
    String year = "year";
    String utmCampaign = "utm_campaign";
    String argSerialId = "arg_serial_id";
    String argSerialBean = "arg_serial_bean";
    String argSerialIcon = "arg_serial_icon";
    String extraFlag = "extra_flag";
    /**
     * Same string as extraIdAlt.
     */
    String extraId = "extra_id";
    String ownerId = "owner_id";
    String cheyouId = "cheyou_id";
    String jumpFrom = "jump_from";
    String lastModify = "lastmodify";
    String cm = "cm";
    String newsUrlSchemTag = "news_urlschem_tag";
    String videoId = "videoid";
    String extraIdAlt = "extra_id";
    String userMsg = "usermsg";
    String tagType = "tagtype";
    String serialIndex = "serial_index";
    String intentAction = "intent_action";
    String argTopicId = "arg_topic_id";
    String adUrl = "ad_url";
    String isReputation = "isReputation";
    String serial = "serial";
    String video = "video";
    String paramImageList = "param_imageList";
    /**
     * newsid, distinct from newsIdCamel's newsId.
     */
    String newsId = "newsid";
    String paramSelection = "param_selection";
    String from = "from";
    String paramCommentCount = "param_commentcouont";
    String paramLastModify = "param_lastmodify";
    String paramNewsFrom = "param_news_from";
    String paramDescription = "param_description";
    String usableCoupon = "usable_coupon";
    String paramIsWeMedia = "param_iswemedia";
    String topicModle = "topicModle";
    String sid = "sid";
    String whichTypeFragment = "which_type_fragment";
    String pid = "pid";
    String tuijian = "tuijian";
    String rcPositionList = "rcpositionlist";
    String paramRecommend = "param_recommend";
    String argUserId = "arg_user_id";
    String argUserName = "arg_user_name";
    String argForumId = "arg_forum_id";
    String argTopicName = "arg_topic_name";
    String argForumName = "arg_forum_name";
    String argDraftModel = "arg_draft_model";
    String argForumBean = "arg_forum_bean";
    String needJump = "need_jump";
    String argShareModel = "arg_share_model";
    String cityName = "cityname";
    String topicittle = "topicittle";
    /**
     * cityid, distinct from cityIdCamel's cityId and from extraCityId's extra_city_id.
     */
    String cityId = "cityid";
    /**
     * topicid here, while topicIdSnake holds topic_id.
     */
    String topicId = "topicid";
    String koubeiId = "koubei_id";
    String extraCoinNum = "extra_coin_num";
    String topicIdSnake = "topic_id";
    String koubeiType = "koubei_type";
    String forumNameSnake = "forum_name";
    String topicMode = "topic_mode";
    String replyIdSnake = "reply_id";
    String argFromWhere = "arg_from_where";
    String titleUpper = "TITLE";
    String extraPolicy = "extra_policy";
    String extraTaskId = "extra_task_id";
    String extraMore = "extra_more";
    String serialLevel = "serial_level";
    String extraLevel = "extra_level";
    String extraPriceType = "extra_price_type";
    String extraReward = "extra_reward";
    String extraNoCar = "extra_no_car";
    String lotteryModel = "lottery_model";
    String extraSelections = "extra_selections";
    String groupName = "groupname";
    String appVer = "appver";
    String extraEnergy = "extra_energy";
    String indexId = "indexid";
    String origin = "origin";
    String extraCarCollectCounts = "extra_car_collect_counts";
    String extraAddCarFlag = "extra_add_car_flag";
    /**
     * Same value as extraCarBrandListAlt.
     */
    String extraCarBrandList = "extra_car_brand_list";
    String extraCarBrandListAlt = "extra_car_brand_list";
    String extraData = "extra_data";
    String extraParamKey = "extra_param_key";
    String extraFrom = "extra_from";
    String extraCityId = "extra_city_id";
    String extraObjSourceData = "extra_obj_source_data";
    String extraSourceData = "extra_source_data";
    /**
     * Same value as groupIdAlt.
     */
    String groupId = "groupId";
    String sourceRequest = "sourceRequest";
    String modelIdUpper = "ModelId";
    String extraIsNeedEventbus = "extra_is_need_eventbus";
    String extraType = "extra_type";
    String extraIsIntent = "extra_is_intent";
    String index = "index";
    /**
     * tab_index, distinct from tabIndexCamel's tabIndex.
     */
    String tabIndex = "tab_index";
    String groupIdAlt = "groupId";
    String originId = "originId";
    String photoIndex = "photo_index";
    String newsIdCamel = "newsId";
    String extraListData = "extra_list_data";
    String scrollType = "scrollType";
    String sourceType = "sourceType";
    /**
     * The S_KEY_ and S_VALUE_ values keep their uppercase prefixes and mixed case, so they match
     * only when written exactly as here.
     */
    String keyFrom = "S_KEY_FROM";
    String cityIdCamel = "cityId";
    String promotionId = "promotionId";
    String dealerIdCamel = "dealerId";
    String vendorId = "vendorId";
    String keyLevel = "S_KEY_LEVEL";
    String keyParamKey = "S_KEY_PARAMKEY";
    String isGoComment = "isGoComment";
    String size = "size";
    String headerType = "headerType";
    String uploadTime = "uploadtime";
    String masterId = "masterId";
    String masterName = "masterName";
    String whiteImageUrl = "whiteImageUrl";
    String ctitle = "ctitle";
    String saleState = "saleState";
    String ptitle = "ptitle";
    String crgn = "crgn";
    String pageTag = "pageTag";
    String onSelectedTag = "onSelectedTag";
    String typeIdUpper = "TypeId";
    String tabIndexCamel = "tabIndex";
    String en = "en";
    String tabType = "tabType";
    String saleStatus = "saleStatus";
    String selectDealer = "selectDealer";
    String configMili = "config_mili";
    String keySerialParamKey = "S_KEY_SerialParamKey";
    String styleId = "styleId";
    String photoId = "photoId";
    String colorId = "colorId";
    String keyBrandParamKey = "S_KEY_BrandParamKey";
    String tradeId = "tradeId";
    /**
     * modelId, while modelIdUpper holds ModelId, a separate key.
     */
    String modelId = "modelId";
    String innerColorId = "innerColorId";
    /**
     * brandid is all lowercase, unlike the camelCase values around it.
     */
    String brandId = "brandid";
    String ageRange = "ageRange";
    String priceRange = "priceRange";
    String params = "params";
    String userType = "usertype";
    String sourceId = "sourceId";
    String tab = "tab";
    String level = "level";
    String carNameTwo = "carName";
    String carLevelId = "carlevelid";
    String exteriorColor = "exteriorColor";
    String carInfo = "carInfo";
    String modelName = "modelName";
    String allCarItem = "allCarItem";
    String valueSerialParam = "S_VALUE_SerialParam";
    String valueBrandParam = "S_VALUE_BrandParam";
    String configMonthlyPayment = "config_monthly_payment";
    String serialMain = "serial_main";
    String initBean = "initBean";
    String configGearbox = "config_gearbox";
    String configVolume = "config_volume";
    String configEmission = "config_emission";
    String seriesName = "seriesname";
    String tagName = "tagname";
    String max = "max";
    String carIdCamel = "carId";
    String mbid = "mbid";
    String serialNameSnake = "serial_name";

}
