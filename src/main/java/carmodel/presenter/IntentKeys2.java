/*
 * Pairs Java names with the literal text of Intent extra keys. Fields declared in an interface are
 * implicitly public, static and final, so any class implementing IntentKeys2 can use them
 * unqualified. Several names map to the same text, and several texts differ only in letter case.
 * It is therefore the value, not the constant name, that decides which extra a writer and a reader
 * share.
 */
package carmodel.presenter;

public interface IntentKeys2 {

    /**
     * Holds the same text "id" as s_id, so an extra stored under either constant is read back by
     * the other.
     */
    public static final String idKey = "id";

    // 二级页面跳转Key
    public static final String childIdKey = "childId";

    // 用来进行Intent传值发送URL地址
    public static final String urlKey = "url";

    // 用来进行Intent传值发送type
    public static final String typeKey = "type";

    // 用来进行Intent传值发送下载链接
    public static final String downUrlKey = "downurl";

    // 用来进行Intent传值是否需要登录
    public static final String needLoginKey = "isneedlogin";

    // 用来进行Intent传值发送imageurl
    public static final String imageUrlKey = "imageurl";

    // 用来进行Intent传值发送content
    public static final String contentKey = "content";

    // 用来进行Intent传值发送summary
    public static final String summaryKey = "summary";

    // 用来进行Intent传值发送title
    public static final String titleKey = "title";

    // intent搜索传递
    public static final String searchAdKey = "searchad";

    // 用来进行Intent传值发送activityId
    public static final String activityIdKey = "activityid";

    // 用来进行Intent传值发送module
    public static final String moduleKey = "module";

    // 用来进行Intent传值发送isStat
    public static final String isStatKey = "isstat";

    // 用来进行Intent传值发送source
    public static final String sourceKey = "source";

    // 用来进行Intent传值发送isScreen
    public static final String isScreenKey = "isscreen";

    // 新闻tag
    public static final String tagKey = "tag";

    // 用户id
    public static final String userIdKey = "userid";

    // 操作id
    public static final String actionKey = "action";

    /**
     * Distinct from ARG_FROM_WHERE, fromKey, EXTRA_FROM and S_KEY_FROM. Each of these is its own
     * extra, so the side that writes and the side that reads must use the same constant.
     */
    public static final String fromWhereKey = "fromwhere";

    // 是否修改了内容
    public static final String isReviseKey = "isrevise";

    // 用户name
    public static final String nameKey = "name";

    // 用户redirectUrl
    public static final String redirecturlKey = "redirecturl";

    // 用户platForm
    public static final String platFormKey = "platform";

    // 用户tagId
    public static final String tagIdKey = "tagid";

    // ainmAction

    public static final String ainmActionKey = "ainmaction";

    // detailUrl
    public static final String detailurlKey = "detialurl";

    // 一个很通用的key
    public static final String keyKey = "key";

    /**
     * Bundle keys are case-sensitive, so "serialId" here and "serialid" below are separate extras.
     * SerialId further down uses yet another text.
     */
    public static final String serialIdKey = "serialId";

    /**
     * Lower-case twin of serialIdKey; a value put under one is not found under the other.
     */
    public static final String serialidKey = "serialid";

    /**
     * Separate from ARG_SERIAL_NAME and serial_name, which hold "arg_serial_name" and
     * "serial_name".
     */
    public static final String serialNameKey = "serialName";

    public static final String priceKey = "price";

    // 根据reply id跳转到具体楼层
    public static final String irReplyIdKey = "replyid";


    public static final String responseKey = "response";

    public static final String trackerKey = "tracker";

    /**
     * "dealerid" here and "dealerId" in dealerId are separate keys that differ only in case.
     */
    public static final String dealeridKey = "dealerid";

    /**
     * Likewise, "carid" here and "carId" in carId differ only in case and address different
     * extras.
     */
    public static final String caridKey = "carid";

    /**
     * The text "carname" is all lower case, while carName and s_carName both hold "carName".
     */
    public static final String carnameKey = "carname";

    public static final String totalamountKey="totalamount";

    public static final String csidKey="csid";

    public static final String currencyKey="currency";

    public static final String endtimeKey="endtime";

    public static final String store_countKey="store_count";

    public static final String starttimeKey="starttime";

    public static final String dealerNameKey="dealername";

    /**
     * Alias of idKey: both constants hold "id".
     */
    public static final String s_id="id";

    /**
     * Same text as carName, so the two constants are interchangeable.
     */
    public static final String s_carName="carName";

    public static final String targetidKey = "targetId";

    public static final String tsKey = "ts";

    /**
     * Follows the same case pattern as targetidKey: the stored key is "targetName".
     */
    public static final String targetnameKey = "targetName";

    public static final String news_urlschem_tuijian_tag="news_urlschem_tuijian_tag";

    public static final String fuilter_news_newstypeKey="fuilter_news_newstype";

    public static final String PriceReducedAlertModelKey="PriceReducedAlertModel";

    public static final String forumnameKey="forumname";

    public static final String headnewstypeKey="headnewstype";

    public static final String isFromCommentKey="isfromcomment";

    public static final String recommenddataKey="recommenddata";


    public static final String news_commentCountKey="news_commentCount";

    public static final String messagestateKey="messagestate";

    public static final String actionidKey="actionid";

    /**
     * Distinct from needLoginKey, whose text is "isneedlogin".
     */
    public static final String islogin="islogin";

    public static final String FROM_RIGHT="from_right";

    public static final String  TO_COMMENT="to_comment";

    public static final String EXTRA_VIDEO_NUM="extra_video_num";

    public static final String POSITION="position";

    public static final String ARG_SERIAL_NAME="arg_serial_name";

    public static final String UTM_SRC="utm_src";

    public static final String YEAR="year";

    public static final String UTM_CAMPAIGN="utm_campaign";

    /**
     * Separate from serialIdKey, serialidKey and SerialId; each of the four names its own extra.
     */
    public static final String ARG_SERIAL_ID="arg_serial_id";

    public static final String ARG_SERIAL_BEAN="arg_serial_bean";

    public static final String ARG_SERIAL_ICON="arg_serial_icon";

    public static final String EXTRA_FLAG="extra_flag";

    /**
     * EXTRA_ID1 holds the same "extra_id", so both constants address one extra.
     */
    public static final String EXTRA_ID="extra_id";

    public static final String OWNER_ID="owner_id";

    public static final String CHEYOU_ID="cheyou_id";

    public static final String JUMP_FROM="jump_from";

    /**
     * Differs from param_lastmodifyKey, whose text carries a "param_" prefix.
     */
    public static final String lastmodifyKey="lastmodify";

    public static final String CM="cm";

    public static final String news_urlschem_tagKey="news_urlschem_tag";

    /**
     * Separate from videoKey, whose text is "video".
     */
    public static final String VIDEOID="videoid";

    /**
     * Alias of EXTRA_ID.
     */
    public static final String EXTRA_ID1="extra_id";

    public static final String USERMSG="usermsg";

    public static final String tagtypeKey="tagtype";

    public static final String SERIAL_INDEX="serial_index";

    public static final String INTENT_ACTION="intent_action";

    public static final String ARG_TOPIC_ID="arg_topic_id";

    public static final String AD_URL="ad_url";

    public static final String isReputationKey="isReputation";

    public static final String  serialKey = "serial";

    public static final String videoKey = "video";

    public static final String param_imageListKey = "param_imageList";

    /**
     * "newsid" here and "newsId" in newsId are separate keys that differ in case.
     */
    public static final String NewsIdKey = "newsid";

    public static final String param_selectionKey = "param_selection";

    public static final String fromKey = "from";

    public static final String param_commentCouontKey = "param_commentcouont";

    public static final String param_lastmodifyKey = "param_lastmodify";

    public static final String param_news_fromKey = "param_news_from";

    public static final String param_descriptionKey = "param_description";

    public static final String usable_couponKey = "usable_coupon";

    public static final String param_iswemediaKey = "param_iswemedia";

    public static final String topicModelKey = "topicModle";

    public static final String sidKey = "sid";

    public static final String whichTypeFragmentKey = "which_type_fragment";

    public static final String pidKey = "pid";

    public static final String TUIJIAN = "tuijian";

    public static final String RCPOSITIONLISTKey = "rcpositionlist";

    public static final String param_recommendKey = "param_recommend";

    public static final String ARG_USER_ID="arg_user_id";

    public static final String ARG_USER_NAME = "arg_user_name";

    public static final String ARG_FORUM_ID= "arg_forum_id";

    public static final String ARG_TOPIC_NAME = "arg_topic_name";

    public static final String ARG_FORUM_NAME = "arg_forum_name";

    public static final String ARG_DRAFT_MODEL = "arg_draft_model";

    public static final String ARG_FORUM_BEAN = "arg_forum_bean";

    public static final String NEED_JUMP = "need_jump";

    public static final String ARG_SHARE_MODEL = "arg_share_model";

    /**
     * cityName holds "cityname" while CityName holds "cityName". The Java names differ only in
     * their first letter, and their values differ in case as well.
     */
    public static final String cityName = "cityname";

    public static final String topictittle = "topicittle";

    /**
     * "cityid" here, "cityId" in cityId1 and "extra_city_id" in EXTRA_CITY_ID1 are three different
     * extras.
     */
    public static final String cityId = "cityid";

    /**
     * topicid ("topicid"), topic_id ("topic_id") and ARG_TOPIC_ID ("arg_topic_id") are distinct
     * keys.
     */
    public static final String topicid = "topicid";

    public static final String koubei_id = "koubei_id";

    public static final String EXTRA_COIN_NUM = "extra_coin_num";

    public static final String topic_id = "topic_id";

    public static final String koubei_type = "koubei_type";

    public static final String forum_name = "forum_name";

    public static final String topic_model = "topic_mode";

    public static final String reply_id = "reply_id";

    public static final String ARG_FROM_WHERE = "arg_from_where";

    /**
     * The upper-case text "TITLE" is a different key from the lower-case "title" of titleKey.
     */
    public static final String TITLE = "TITLE";

    public static final String EXTRA_POLICY = "extra_policy";

    public static final String EXTRA_TASK_ID = "extra_task_id";

    public static final String EXTRA_MORE = "extra_more";

    public static final String SERIAL_LEVEL = "serial_level";

    public static final String EXTRA_LEVEL = "extra_level";

    public static final String EXTRA_PRICE_TYPE = "extra_price_type";

    public static final String EXTRA_REWARD = "extra_reward";

    public static final String EXTR_NO_CAR = "extra_no_car";

    public static final String LOTTRY_MODEL="lottery_model";

    public static final String EXTRA_SELECTIONS="extra_selections";

    public static final String groupname = "groupname";

    public static final String appver = "appver";

    public static final String EXTRA_ENERGY = "extra_energy";

    public static final String indexid = "indexid";

    public static final String origin = "origin";

    public static final String EXTRA_CAR_COLLECT_COUNTS = "extra_car_collect_counts";

    public static final String EXTRA_ADD_CAR_FLAG = "extra_add_car_flag";

    /**
     * EXTRA_CAR_BRAND_LIST1 below repeats this exact text, so both constants read and write one
     * extra.
     */
    public static final String EXTRA_CAR_BRAND_LIST = "extra_car_brand_list";

    /**
     * Alias of EXTRA_CAR_BRAND_LIST.
     */
    public static final String EXTRA_CAR_BRAND_LIST1 = "extra_car_brand_list";

    public static final String EXTRA_DATA="extra_data";

    public static final String EXTA_PARAM_KEY="extra_param_key";

    public static final String EXTRA_FROM="extra_from";

    public static final String EXTRA_CITY_ID1="extra_city_id";

    public static final String EXTRA_OBJ_SOURCE_DATA="extra_obj_source_data";

    public static final String EXTRA_SOURCE_DATA="extra_source_data";

    /**
     * groupId1 repeats "groupId", so both constants address one extra.
     */
    public static final String groupId="groupId";

    public static final String sourceRequest="sourceRequest";

    /**
     * "ModelId" with a capital M is a separate key from the "modelId" held by modelId.
     */
    public static final String ModelId="ModelId";

    public static final String EXTRA_IS_NEED_EVENTBUS="extra_is_need_eventbus";

    public static final String EXTRA_TYPE="extra_type";

    public static final String EXTRA_IS_INTENT="extra_is_intent";

    /**
     * index, TAB_INDEX ("tab_index") and tabIndex ("tabIndex") are three separate extras.
     */
    public static final String index="index";

    public static final String TAB_INDEX="tab_index";

    /**
     * Alias of groupId.
     */
    public static final String groupId1="groupId";

    public static final String originId="originId";

    public static final String photo_index="photo_index";

    /**
     * The case differs from NewsIdKey's "newsid", so the two keys are not interchangeable.
     */
    public static final String newsId="newsId";

    public static final String EXT_LIST_DATA="extra_list_data";

    public static final String scrollType="scrollType";

    /**
     * The Java name has an s_ prefix, but the value is plain "sourceType".
     */
    public static final String s_sourceType="sourceType";

    /**
     * The value repeats the constant name exactly, in upper case.
     */
    public static final String S_KEY_FROM="S_KEY_FROM";

    public static final String cityId1="cityId";

    public static final String promotionId="promotionId";

    public static final String dealerId="dealerId";

    public static final String vendorId="vendorId";

    public static final String S_KEY_LEVEL="S_KEY_LEVEL";

    /**
     * The value "S_KEY_PARAMKEY" has no underscore between PARAM and KEY, although the constant
     * name has one, so the literal must be matched as written.
     */
    public static final String S_KEY_PARAM_KEY="S_KEY_PARAMKEY";

    public static final String isGoComment="isGoComment";

    public static final String size="size";

    public static final String headerType="headerType";

    public static final String uploadtime="uploadtime";

    /**
     * Same text as the masterId column that BrandDao filters on in findByMasterId.
     */
    public static final String masterId="masterId";

    public static final String masterName="masterName";

    public static final String whiteImageUrl="whiteImageUrl";

    public static final String ctitle="ctitle";

    /**
     * saleState ("saleState") and saleStatus ("saleStatus") are separate keys.
     */
    public static final String saleState="saleState";

    public static final String ptitle="ptitle";

    public static final String crgn="crgn";

    public static final String pageTag="pageTag";

    public static final String onSelectedTag="onSelectedTag";

    public static final String TypeId="TypeId";

    public static final String tabIndex="tabIndex";

    public static final String en="en";

    public static final String tabType="tabType";

    /**
     * Same text as the saleStatus column that BrandDao and SerialDao filter on.
     */
    public static final String saleStatus="saleStatus";

    public static final String selectDealer="selectDealer";

    public static final String config_mili="config_mili";

    /**
     * Holds "S_KEY_SerialParamKey", not "serialId", so it is not interchangeable with serialIdKey
     * despite the similar name.
     */
    public static final String SerialId="S_KEY_SerialParamKey";

    public static final String styleId="styleId";

    public static final String photoId = "photoId";

    public static final String  colorId = "colorId";

    /**
     * Holds "S_KEY_BrandParamKey", while brandid below holds "brandid", so the two names read
     * different extras.
     */
    public static final String  brandId = "S_KEY_BrandParamKey";

    public static final String  tradeId = "tradeId";

    public static final String  modelId = "modelId";

    public static final String innerColorId = "innerColorId";

    public static final String brandid = "brandid";

    public static final String ageRange = "ageRange";

    public static final String priceRange = "priceRange";

    public static final String params = "params";

    public static final String usertype = "usertype";

    public static final String sourceId = "sourceId";

    public static final String tab = "tab";

    public static final String level = "level";

    /**
     * Same "carName" text as s_carName.
     */
    public static final String carName = "carName";

    public static final String carlevelid = "carlevelid";

    public static final String exteriorColor = "exteriorColor";

    public static final String carInfo = "carInfo";

    public static final String modelName = "modelName";

    public static final String allCarItem = "allCarItem";

    public static final String KEY_PFROM_RGN = "key_pfrom_rgn";

    public static final String chooseMasterId = "chooseMasterId";

    public static final String SelectCarId = "selectCarId";

    public static final String SerialMain = "serial_main";

    public static final String initBean = "initBean";

    public static final String chooseTag = "chooseTag";

    /**
     * The name starts with a capital C, and its value "cityName" differs in case from cityName's
     * "cityname".
     */
    public static final String CityName = "cityName";

    public static final String seriesname = "seriesname";

    public static final String tagname = "tagname";

    public static final String max = "max";

    /**
     * Differs in case from caridKey's "carid".
     */
    public static final String carId = "carId";

    public static final String mbid = "mbid";

    /**
     * Snake-case "serial_name", separate from serialNameKey's "serialName" and from
     * ARG_SERIAL_NAME.
     */
    public static final String serial_name="serial_name";

}
