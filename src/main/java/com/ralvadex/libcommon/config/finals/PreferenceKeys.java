/*
 * String constants naming preference entries; the class holds no logic and no state. Each value is
 * the exact stored key, and it is case-sensitive, so code that writes and code that reads must use
 * the same constant. None of these values matches "Appconfig" or the sp_ keys that FeatureSwitch
 * keeps privately, so entries from both can sit in one store without clashing.
 */
package com.ralvadex.libcommon.config.finals;

/**
 * Shared preference keys.
 */
public class PreferenceKeys {

    /**
     * CITY_ID and LOCATION_CITY_ID are separate entries, so writing one does not change the other.
     */
    public static final String CITY_ID = "cityid";
    public static final String LOCATION_CITY_ID = "location_city_id";
    public static final String LOCATION_ORI_CITY = "location_ori_city";
    public static final String LOCATION_ADDRESS = "location_address";
    /**
     * 城市名称
     */
    public static final String CITY_NAME = "cityname";
    public static final String PROVINCE_ID = "provinceId";
    /**
     * 城市更换的时间戳
     */
    public static final String CITY_CHANGE_TIME = "city_change_time";
    public static final String CHECK_WIFI = "check_wifi";
    /**
     * 是否已经查看新功能提示了
     */
    public static final String HAD_SEE_NEW_FEATURE = "had_see_new_feature";
    public static final String WIFI_NOTICE = "wifi_notice";
    /**
     * The plain value "version" is short and general, so any other code in the same store that
     * uses the string "version" addresses this same entry.
     */
    public static final String VERSION = "version";
    public static final String APP_CONFIG_HONGBAO_SWITCH = "app_config_hongbao_switch";
    public static final String APP_CONFIG_SPLASH_SWITCH = "app_config_splash_switch";
    public static final String APP_CONFIG_REPUTAION_DETAIL = "app_config_reputaion_detail";
    public static final String APP_CONFIG_NEWS_DETAIL = "app_config_news_detail";

    //提现检测开关
    public static final String APP_CONFIG_GET_REWARD_SWITCH = "app_config_get_reward_switch";
    //是否弹出过提现弹窗
    public static final String APP_CONFIG_REWARD_HAS_SHOWED = "app_config_reward_has_showed";



    public static final String APP_CONFIG_SPLASH_JUMP_URL = "app_config_splash_jump_url";
    public static final String APP_CONFIG_SPLASH_IMAGE_URL = "app_config_splash_image_url";
    public static final String APP_CONFIG_CHEBISHANGCHENG = "app_config_chebishangcheng";


    public static final String HONG_BAO_RED_POINT = "hong_bao_red_point";
    /**
     * 购车计算器类型
     */
    public static final String GOU_CHE_JI_SUANQI_CONFIG = "gou_che_ji_suanqi_config";

    public static final String USER_LOGIN_TIME = "user_login_time";
    /**
     * The value is "divice_Login", with a capital L, and must be matched exactly when reading
     * stored data.
     */
    public static final String DIVICE_LOGIN = "divice_Login";
    public static final String APP_CONFIG_WODE_DINGDAN = "app_config_wode_dingdan";
    public static final String CITY_INQUIRY_NAME = "city_inquiry_name";
    public static final String KEY_CHECK_IN_OPEN="key_check_in_open";

    public static final String KEY_FLASH_FIRST_OPEN = "key_flash_first_open";
    public static final String TOOL_YANZHIXUANCHE = "tool_yanzhixuanche";
    public static final String ADVISER_INSTRUCTION = "adviser_instruction";
    public static final String OPEN_NEWS_WEBVIEW = "open_news_webview";

    /**
     * Values here mix styles, upper case, camel case and snake case, and each has to be used
     * exactly as written.
     */
    public static final String CUSTOM_UPGRADE = "CUSTOM_UPGRADE";
    public static final String ENABLE_ZHUGE_IO = "EnableZhuGeIO";
    public static final String ACTIVITY_APP = "activity_app";
    /**
     * The value "taoche_entry" does not follow the constant's name, so searching by name alone
     * will not find where the stored entry is set up.
     */
    public static final String USED_CAR_ENTRY = "taoche_entry";
    // ip直连开
    public static final String ENABLE_IP_ROUTE = "enableIPRoute";
    public static final String SYS_API_ENABLED = "sysApienabled";
    public static final String AD_SHOW_TEXT = "AdShowText";
    /*
    是否执行省份变更操作
     */
    public static final String PROVINCE_6298_BUG_SWITCH="province_6298_bug_swicth";
    /*
    订阅主数据的数据兼容开关
     */
    public static final String CHEYOU_6648_BUG_SWITCH="cheyou_6648_bug_switch";

    //开关控制是否打开静态接口 关键字匹配车友
    public static final String ENABLE_KEYS_MATCH_CAR_FORUM = "enable_keys_match_car_forum";

    // Bug修复控制开关
    public static final String FIX_BUG_SWITCH = "fix_bug_switch";


    /**
     * 首页推荐tab、直播tab开关
     */
    public static final String SHOW_LIVE_TAB = "showLiveTab";
    /**
     * SHOW_LIVE_TAB, SHOW_RECOMMEND and SHOW_LIVE_TAB_V811 are three independent entries.
     */
    public static final String SHOW_RECOMMEND = "showRecommend";
    /*
       用户在关注tab关注车友圈的个数
        */
    public static final String FORUM_FOLLOW_COUNT="forum_follow_count";
    public static final String SHOW_LIVE_TAB_V811 = "showLiveTabV811";
    public static final String TODAY_DAY = "today_day";
    // 开关 社区曝光日志
    public static final  String COMMUNITY_INTELLIGENCE_MATCH_SWITCH = "community_intelligence_match_switch";
    /**
     * This value carries a "yc_" prefix that the constant name lacks.
     */
    public static final String NUM_FOCUS_TIP_843 = "yc_num_focus_tip_843";
    // 开关 社区曝光日志
    public static final String COMMUNITY_INTELLIGENCE_MATCH_SWITCH_841= "community_intelligence_match_switch_841";


    public static final String WATCHLIVE_ATTENTION_TIPS = "watchlive_attention_tips";



    /**
     * 页面切换的通知
     */
    public static final String SHOW_NEWS_DYNAMIC="show_news_dynamic";



    /**
     * HOME_LAYER_ID_IS_SHOWING and HOME_LAYER_ID below are separate entries.
     */
    public static final String HOME_LAYER_ID_IS_SHOWING = "home_layer_id_is_showing";
    /**
     * 是否显示隐私政策声明标识key
     */
    public static final String PRIVACY_POLICY_SHOWED = "privacy_policy_showed";

    /**
     * 车系参数当前版本号
     */
    public static final String CAR_PARAM_CURRENT_VERSION = "car_param_current_version";

    public static final String SHOW_BIND_PHONE_DIALOG = "show_bind_phone_dialog";
    public static final String HOME_LAYER_ID = "home_layer_id";
    /**
     * 是否显示车友币收集框标识
     */
    public static final String SHOW_USER_CAR_INFO_COLLECTION_VIEW = "show_user_car_info_collection_view";
    /**
     * 车厂信息收集是否进入车币商城
     * <li>true  进入</li>
     * <li>false 文案拼接h5</li>
     */
    public static final String CAR_CURRENCY_MALL_V84 = "Car_currency_mall_v84";

    public static final String BIND_PHONE_TIPS="bind_phone_tips";


      /*
        车厂信息收集是否显示
        */
    public static final String SHOW_USER_CAR_INFO_COLLECTION_VIEW_IS_SHOWING = "show_user_car_info_collection_view_is_showing";


    /**
     * The value is the same string as the constant's name, in upper case.
     */
    public static final String VIDDE_REMEND = "VIDDE_REMEND";

    /*
    指定上传图片的PPI
     */
    public static final String PIC_UPLOAD_PPI = "yichehui_picuploadppi";

    /*
    手机号绑定灰度和AB试验
     */
    public static final String USER_UGC_MOBILE_BINDV63 = "user_ugc_mobile_bindv63";
    public static final String USER_MEUNS_BINDV63 = "user_meuns_bindv63";
}
