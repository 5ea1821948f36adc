/*
 * Stores the user's real name and contact address under fixed keys in a key-value store tied to
 * PersonalCenterBundle, reached through one shared instance. Each getter and setter fetches the
 * store anew through store(), and each write ends its putString chain with apply().
 */
package com.ralvadex.personalcenter.model;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.PersonalCenterBundle;

/**
 * The signed-in user's own details kept on the device: real name and contact address (street
 * address, post code, city). Saved when the user sets them.
 */
public class PersonInfo {

    /**
     * Created once when the class loads. It holds no state of its own, so every value lives in the
     * store.
     */
    private static final PersonInfo INSTANCE = new PersonInfo();

    private static final String KEY_REAL_NAME = "person_info_real_name";
    private static final String KEY_DETAIL_ADDRESS = "person_info_detail_address";
    private static final String KEY_POST_CODE = "person_info_post_code";
    /**
     * City id and name, street address and post code are written only together, in one chain by
     * setContactAddress. No setter writes any of them alone.
     */
    private static final String KEY_CITY_ID = "person_info_city_id";
    private static final String KEY_CITY_NAME = "person_info_city_name";

    public static PersonInfo getInstance() {
        return INSTANCE;
    }

    private BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }

    public String getRealName() {
        return store().getString(KEY_REAL_NAME);
    }

    public void setRealName(String realName) {
        store().putString(KEY_REAL_NAME, realName).apply();
    }

    public String getDetail_address() {
        return store().getString(KEY_DETAIL_ADDRESS);
    }

    public String getPost_code() {
        return store().getString(KEY_POST_CODE);
    }

    public String getCityId() {
        return store().getString(KEY_CITY_ID);
    }

    public String getCityName() {
        return store().getString(KEY_CITY_NAME);
    }

    public void setContactAddress(String cityId, String cityName, String detailAddress, String postCode) {
        store().putString(KEY_CITY_ID, cityId).putString(KEY_CITY_NAME, cityName)
                .putString(KEY_DETAIL_ADDRESS, detailAddress).putString(KEY_POST_CODE, postCode).apply();
    }
}
