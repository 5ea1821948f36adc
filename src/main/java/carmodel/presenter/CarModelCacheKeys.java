/*
 * Holds the string keys used for cached values; all but CALC_CONFIG are built by prepending
 * PREFIX. The class holds only these constants and has no behaviour.
 */
package carmodel.presenter;

/**
 * 车型版本内使用的cacheKey，统一在这里定义，前缀为CAR_MODEL_
 */
public class CarModelCacheKeys {
	/**
	 * Prefix for nearly every key below; for example, CITY_RECENT_VIEWED resolves to
	 * CAR_MODEL_CITY_RECENT_VIEWED.
	 */
	public static final String PREFIX = "CAR_MODEL_";
	public static final String LOWER_PREFIX = "carmodel_";
	//购车计算器的配置
	public static final String CALC_CONFIG = "gou_che_ji_suanqi_config";
	public static final String CITY_RECENT_VIEWED = PREFIX + "CITY_RECENT_VIEWED";//历史浏览城市
	public static final String CAR_PARAMS_MOBILE = PREFIX + "CAR_PARAMS_MOBILE";
	public static final String CAR_PARAMS_CALL = PREFIX + "CAR_PARAMS_CALL";
	public static final String CAR_IMAGE_COMPARE_TIP = PREFIX + "CAR_IMAGE_COMPARE_TIP_DIALOG";//图片对比提示框
	//首页数据缓存版本
	public static final String HOME_DATA_CACHE_VERSION = PREFIX + "HomeDataCacheVersionControll";
	public static final String INTRODUCE_COLLECTION_COUNT = PREFIX + "INTRODUCE_COLLECTION_COUNT";
	//在线询价数据
	public static final String PRICE_ASK_IS_LOCAL_CITY = PREFIX + "PRICE_ASK_ISLOCALCITY";
	public static final String PRICE_ASK_COUNT = PREFIX + "PRICE_ASK_COUNT";
	public static final String PRICE_ASK_IS_TIPS = PREFIX + "PRICE_ASK_ISTIPS";
	public static final String INTRODUCE_COLLECTION_TIME = PREFIX + "INTRODUCE_COLLECTION_TIME";
	public static final String CAR_PARAMS_FIRST = PREFIX + "CAR_PARAMS_FIRST";

	/**
	 * Unlike the other keys this one ends in an underscore, so it reads as a stem for longer keys;
	 * its full value is CAR_MODEL_INTRODUCE_COLLECTION_USER_ACCOUNT_.
	 */
	public static final String INTRODUCE_COLLECTION_ACCOUNT_PREFIX = PREFIX + "INTRODUCE_COLLECTION_USER_ACCOUNT_";
	public static final String CAR_INTRODUCE_FIRST = PREFIX + "CAR_INTRODUCE_FIRST";

	//底部icon
	String BOTTOM_ICON_TAG = PREFIX + "CarModelBottomIcon";
	//按品牌选车
	String SELECT_BY_BRAND_TAG = PREFIX + "CarModelSelectCarByBrand";

	String PARAM_DEPLOY_TAG = PREFIX + "CarModelParamDeploy";
	//参数配置tab
	String INTEGRATED_PARAM_TAB_TAG = PREFIX + "CarModelIntegratedParamTab";

}
