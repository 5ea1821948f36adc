/*
 * Holds string key constants for values such as ids, names, colors, titles, sources and flags, so
 * every user spells each key the same way. As interface fields they are implicitly public, static
 * and final.
 */
package carmodel.presenter;

public interface ParamExtraKeys {
    String ACTIVITY_KEY = "key_activity";
    String MASTER_ID_KEY = "key_masterId";
    String EN_M_KEY = "key_mEn";
    String MASTER_NAME_KEY = "key_masterName";
    String SERIAL_ID_KEY = "key_serialId";
    String CAR_ID_KEY = "key_carId";
    String FROM_KEY = "key_from";
    String TAB_TYPE_KEY = "key_tabType";
    String CITY_ID_KEY = "key_cityId";
    String TYPE_KEY = "key_type";
    String ID_KEY = "key_id";
    String DEALER_ID_KEY = "key_dealerId";
    String EXTERIOR_COLOR_KEY = "key_exteriorColor";
    String SALE_STATE_KEY = "key_saleState";
    String PARAM_KEY_KEY = "key_paramKey";
    String SOURCE_KEY = "key_source";
    String MODEL_ID_KEY = "key_modelId";
    String NEWS_ID_KEY = "key_newsId";
    String ALL_CAR_ITEM_KEY = "key_allCarItem";
    /**
     * Unlike most keys here, this one and IS_GO_COMMENT_KEY have no "key_" prefix in their value,
     * so lookups must use the constant rather than an assumed pattern.
     */
    String SOURCE_REQUEST_KEY = "sourceRequest";
    String FRAGMENT_KEY = "key_fragment";
    String SKIP_LAZY_KEY = "key_skipLazy";
    String USER_ID_KEY = "key_userId";
    String IS_GO_COMMENT_KEY = "isGoComment";
    String TOP_CID_KEY = "key_topcid";
    String CRGN_KEY = "key_crgn";
    String LEVEL_KEY = "key_level";
    String FULL_NAME_KEY = "key_fullName";
    String GROUP_ID_KEY = "key_groupId";
    String PHOTO_ID_KEY = "key_photoId";
    String STYLE_ID_KEY = "key_styleId";
    String COLOR_ID_KEY = "key_colorId";
    String PFROM_RGN_KEY = "key_pfrom_rgn";
    String INNER_COLOR_ID_KEY = "key_innerColorId";
    String IS_SHOW_BOTTOM_PRICE_KEY = "key_is_show_bottom_price";
    String CHOOSE_TAG_KEY = "key_chooseTag";
    String CAR_NAME_KEY = "key_carName";
    String SERIAL_NAME_KEY = "key_serialName";
    String CTITLE_KEY = "key_ctitle";
    String PTITLE_KEY = "key_ptitle";
}
