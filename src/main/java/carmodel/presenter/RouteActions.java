/*
 * Action-name strings for the car module's routes; each value is the constant's name written in
 * lower camel case. Some pairs share the same inline note, such as OPEN_SUMMARIZE and
 * OPEN_SUMMARIZE_WITH_CRGN, or OPEN_PRICE_ASK_ACTIVITY and OPEN_PRICE_ASK_ACTIVITY_NO_DEALEAR.
 * They are still separate actions with different strings.
 */
package carmodel.presenter;

public interface RouteActions {
    String OPEN_IMPORT_CONDITIONS_CAR = "openImportConditionsCar";
    String OPEN_SELECT_CAR_BY_SERIAL_ID = "openSelectCarBySerialId";
    //车款详解
    String OPEN_CAR_STYLE_DETAIL_ACTIVITY = "openCarStyleDetailActivity";
    //经销商详情
    String OPEN_DEALER_DETAIL_ACTIVITY = "openDealerDetailActivity";

    // 车型上市提醒
    String OPEN_CAR_ON_MARKET_REMIND_ACTIVITY = "openCarOnMarketRemindActivity";

    String OPEN_CAR_BRAND_LIST_ACTIVITY = "openCarBrandListActivity";

    String OPEN_CAR_DESCRIPTION_DETAIL = "openCarDescriptionDetail"; //车况详情页

    String REFRESH_CAR_APPRAISE_FRAGMENT = "refreshCarAppraiseFragment"; // 车型评价 刷新

    String GET_CAR_APPRAISE_FRAGMENT = "getCarAppraiseFragment"; // 获取车型评价 Fragment

    String OPEN_ORDER_DRIVER_ACTIVITY = "openOrderDriverActivity";//试驾

    String OPEN_SUMMARIZE_KOBEI_DETAIL = "openSummarizeKobeiDetail";//口碑详情

    /**
     * A different action string from OPEN_PRICE_LOAN_ACTIVITY_ONLY_SERIAL_ID below, so the two do
     * not match each other.
     */
    String OPEN_PRICE_LOAN_ACTIVITY = "openPriceLoanActivity";

    String OPEN_CAR_PARAMS = "openCarParams";//车型参数

    String OPEN_PRICE_ASK_ACTIVITY = "openPriceAskActivity";//询低价
    String OPEN_PRICE_LOAN_ACTIVITY_ONLY_SERIAL_ID = "openPriceLoanActivityOnlySerialId";//车贷
    String OPEN_PRICE_ASK_ACTIVITY_NO_DEALEAR = "openPriceAskActivityNoDealear";//询低价

    String OPEN_CAR_ALBUM_BIG_MODE = "openCarAlbumBigMode";

    String OPEN_SUMMARIZE = "openSummarize"; //车款页
    String OPEN_SUMMARIZE_KOBEI = "openSummarizeKobei"; //口碑列表
    String OPEN_SUMMARIZE_WITH_CRGN = "openSummarizeWithCrgn"; //车款页
    /**
     * A different action from OPEN_IMAGEV_VR_VIDEO_ACTIVITY_WITH_TAG, whose value adds
     * "ActivityWithTag".
     */
    String OPEN_IMAGEV_VR_VIDEO = "openImagevVrVideo";
    String OPEN_CAR_MODEL = "openCarModel";// 车型
    String OPEN_CAR_CALCULATOR = "openCarCalculator";//购车计算器
    String OPEN_CITY = "openCity";//城市
    String SHOW_CAR_IMAGE_VIDEO_VR_ACTIVITY_SHOW_BOTTOM = "showCarImageVideoVrActivityShowBottom";
    String OPEN_INTRODUCE_ACTIVITY_WITH_TAG = "openIntroduceActivityWithTag";//车型介绍页
    String OPEN_IMAGEV_VR_VIDEO_ACTIVITY_WITH_TAG = "openImagevVrVideoActivityWithTag";

}
