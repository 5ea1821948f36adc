/*
 * Shared constants for the car-series summary page. The TYPE_ strings are matched by
 * IntroduceTabBuilder.createTabByType to pick a tab's fragment, and the KEY_RECOMMEND,
 * KEY_REDUCE_PRICE and KEY_NEAREST strings are matched by createStyleTab. The TAG_ strings label
 * which request produced a data set, so receivers such as SummarizeFilterView.onDataReceived can
 * react only to the loads they handle. The remaining groups name header types, style filter keys
 * and review voice events as plain strings.
 */
package com.ralvadex.carmodel.widget.introduce;

/**
 * 车系概要页常量类
 */
public class IntroduceConstants {
    //概要接口返回数据tab类型
    /**
     * 综述
     */
    public static final String TYPE_SUMMARIZE = "CarModel_Summarize";
    /**
     * 详解
     */
    public static final String TYPE_NEWS_DETAIL = "CarModel_NewsDetail";
    /**
     * 经销商
     */
    public static final String TYPE_DEALER = "CarModel_Dealer";
    /**
     * 点评
     */
    public static final String TYPE_APPRAISE = "CarModel_Appraise";
    /**
     * 降价
     */
    public static final String TYPE_REDUCE_PRICE = "CarModel_ReducePrice";
    /**
     * 视频
     */
    public static final String TYPE_VIDEO = "CarModel_Video";
    /**
     * 社区
     */
    public static final String TYPE_COMMUNITY = "CarModel_Community";
    /**
     * 问答
     */
    public static final String TYPE_QUESTION = "CarModel_Question";
    /**
     * 视频说明书
     */
    public static final String TYPE_VIDEO_INSTRUCTION = "Video_Instruction";

    //tag
    public static final String TAG_GET_COMMUNITY_STATUS = "S_TAG_GET_COMMUNITYSTATUS";
    /**
     * Request tags are compared as strings, so a receiver only reacts if the tag it is handed
     * equals one of these values.
     */
    public static final String TAG_INIT_DATA = "S_TAG_INIT_DATA";
    public static final String TAG_GET_SERIAL_INFO = "S_TAG_GET_SERIAL_INFO";
    public static final String TAG_CITY_CHANGE_DATA = "S_TAG_CITY_CHANGE_DATA";

    /**
     * SummarizeFilterView rebuilds its chips only for these two tags, comparing against literal
     * copies of these values with equalsIgnoreCase, so changing a value here also means changing
     * those literals.
     */
    public static final String TAG_SUMMARIZE_INIT_DATA = "S_TAG_SUMMARIZE_INIT_DATA";
    public static final String TAG_SUMMARIZE_CITY_CHANGE = "S_TAG_SUMMARIZE_CITY_CHANGE";

    /**
     * Each CODE_ constant's name repeats its value, and the constants are declared out of numeric
     * order.
     */
    public static final int CODE_1 = 1;
    public static final String TAG_GET_VR_PHOTO = "S_TAG_GET_VR_PHOTO";
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_12 = 12;
    public static final int CODE_11 = 11;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_16 = 16;
    public static final int CODE_15 = 15;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_1103 = 1103;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1104 = 1104;
    public static final int CODE_1105 = 1105;
    public static final int CODE_1107 = 1107;
    public static final int CODE_1106 = 1106;
    /**
     * These three keys become switch labels in createStyleTab, the tab tag and the first argument
     * to CarStyleItemListFragment.newInstance, so their values must stay compile-time constants.
     */
    public static final String KEY_REDUCE_PRICE = "reduceprice";
    public static final String KEY_RECOMMEND = "recommend";
    public static final String KEY_NEAREST = "nearest";
    public static final int CODE_1102 = 1102;
    public static final int CODE_10 = 10;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    /**
     * Unlike the constants above, the fields from here down without final are not compile-time
     * constants, so any code can reassign them and they cannot serve as switch case labels.
     */
    public static String HEAD_TYPE_OUTER = "HeadType_Outter";
    public static String HEAD_TYPE_INNER = "HeadType_Inner";
    public static String HEAD_TYPE_VIDEO = "HeadType_Video";
    public static String HEAD_TYPE_IMAGE = "HeadType_Image";
    public static String HEAD_TYPE_AR = "HeadType_AR";
    public static String HEAD_TYPE_EMPTY = "HeadType_Empty";
    // 车型 筛选key
    public static String FILTER_KEY_ALL = "FilterKey_All";
    public static String FILTER_KEY_REMAIN_ALL = "FilterKey_REMAIN_All";
    public static String FILTER_KEY_YEAR = "FilterKey_Year_";
    public static String FILTER_KEY_UNLISTED = "FilterKey_Unlisted";
    public static String FILTER_KEY_STOP_SALE = "FilterKey_Stop_Sale";
    // 猜你喜欢筛选key
    public static String GUESS_FILTER_KEY_ONE = "GuessYouLike_FilterKey_One";
    public static String GUESS_FILTER_KEY_TWO = "GuessYouLike_FilterKey_Two";
    // the summary presenter's names for the filter keys
    public static final String KEY_ALL_ON_SALE = "FilterKey_All";
    /**
     * These final fields hold the same strings as the FILTER_KEY_ and GUESS_FILTER_KEY_ fields
     * above, so a key written under one name compares equal under the other. Because they are
     * final, they can also be used as switch labels.
     */
    public static final String KEY_ON_SALE_REMAIN = "FilterKey_REMAIN_All";
    public static final String KEY_ON_SALE_YEAR_PREFIX = "FilterKey_Year_";
    public static final String KEY_UPCOMING = "FilterKey_Unlisted";
    public static final String KEY_DISCONTINUED_YEAR_PREFIX = "FilterKey_Stop_Sale";
    public static final String KEY_GUESS_LIKE_FIRST = "GuessYouLike_FilterKey_One";
    public static final String KEY_GUESS_LIKE_SECOND = "GuessYouLike_FilterKey_Two";
    // 点评相关
    public static String RLV_STOP_REVIEW_VOICE = "RLV_Stop_Review_Voice";
    /**
     * Event names for stopping or releasing review voice playback, kept as plain strings like the
     * other review constants.
     */
    public static String RLV_DESTROY_REVIEW_VOICE = "RLV_Destroy_Review_Voice";
}
