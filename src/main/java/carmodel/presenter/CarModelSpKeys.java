/*
 * Named string keys. Most begin with the "CAR_MODEL_" text held in PREFIX, but only
 * CAR_PARAMS_MOBILE builds its value from PREFIX by concatenation; the rest spell the prefix out
 * literally.
 */
package carmodel.presenter;

public class CarModelSpKeys {
    public static final String PREFIX = "CAR_MODEL_";
    public static final String SHORT_PREFIX = "carmodel_";
    /**
     * 计算器 配置信息
     */
    public static final String CALCULATOR_CONFIG = "gou_che_ji_suanqi_config";
    public final static String CITY_RECENT_VIEWED = "CAR_MODEL_CITY_RECENT_VIEWED"; //最近查看的城市
    public final static String CAR_PARAMS_MOBILE = PREFIX + "CAR_PARAMS_MOBILE"; //车参数中用户手机号
    public final static String CAR_PARAMS_CALL = "CAR_MODEL_CAR_PARAMS_CALL";
    public static final String CAR_IMAGE_COMPARE_TIP_DIALOG = "CAR_MODEL_CAR_IMAGE_COMPARE_TIP_DIALOG";
    /**
     * This key and CALCULATOR_CONFIG do not start with the CAR_MODEL_ text, so they fall outside
     * the naming that the other keys share.
     */
    public static final String FIRST_RIGHT_TIP = "SP_KEY_FIRST_RIGHT_TIP";
    public final static String INTRODUCE_COLLECTION_TIME ="CAR_MODEL_INTRODUCE_COLLECTION_TIME";// 介绍页的收藏
    public final static String PRICE_ASK_COUNT = "CAR_MODEL_PRICE_ASK_COUNT"; // 底价询计数
    public final static String HOME_DATA_CACHE_VERSION = "CAR_MODEL_HomeDataCacheVersionControll"; //首页数据版本号
    public final static String PRICE_ASK_IS_LOCAL_CITY = "CAR_MODEL_PRICE_ASK_ISLOCALCITY"; // 是否为本地城市
    public final static String PRICE_ASK_IS_TIPS = "CAR_MODEL_PRICE_ASK_ISTIPS";  // 是否弹出底价询联接提示窗口
    /**
     * Unlike the other keys, this value ends with an underscore, so it reads as the start of a
     * longer key rather than a complete one.
     */
    public final static String INTRODUCE_COLLECTION_USER_ACCOUNT_PREFIX ="CAR_MODEL_INTRODUCE_COLLECTION_USER_ACCOUNT_";
    public final static String INTRODUCE_COLLECTION_COUNT ="CAR_MODEL_INTRODUCE_COLLECTION_COUNT";
    public final static String CAR_PARAMS_FIRST = "CAR_MODEL_CAR_PARAMS_FIRST";
    public final static String CAR_INTRODUCE_FIRST = "CAR_MODEL_CAR_INTRODUCE_FIRST";
    public static final String FIRST_IN_APP = "CAR_MODEL_SP_KEY_FIRST_IN_APP";
    /**
     * These four fields lack static and final, so they are package-visible instance fields. They
     * can only be reached through a CarModelSpKeys object and can be reassigned.
     */
    String bottomIconKey = "CAR_MODEL_CarModelBottomIcon";
    String selectCarByBrandKey = "CAR_MODEL_CarModelSelectCarByBrand";
    String paramDeployKey = "CAR_MODEL_CarModelParamDeploy";
    String integratedParamTabKey = "CAR_MODEL_CarModelIntegratedParamTab";
}
