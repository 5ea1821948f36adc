package com.ralvadex.search.finals;

/**
 * The content type names statistics report, by the type number of a result.
 */
public enum DTypeEnum {
    VIDEO(2, "video"),
    VIDEO_LONG(4, "video"),
    ARTICLE(20, "news"),
    ARTICLE_B(21, "news"),
    SERIES_ALBUM(23, "album"),
    REVIEW(30, "koubei"),
    SMALL_VIDEO(33, "video"),
    MULTI_PICTURE(34, "album"),
    VR(35, "vr"),
    ALBUM(36, "album"),
    PICTURE(37, "album"),
    CAR_LIST(38, "news"),
    REVIEW_B(39, "koubei"),
    QUESTION(40, "wenda"),
    RELATE_CAR(48, "car_model"),
    COMMUNITY_POST(56, "tiezi"),
    USER(10001, "user"),
    CAR_MODEL(10002, "car_model"),
    CAR_STYLE(10005, "car_style"),
    FORUM(10007, "luntan");

    private final int key;
    private final String value;

    DTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The name of a type number; the number itself for one not listed.
     */
    public static String getValueByKey(int key) {
        for (DTypeEnum type : values()) {
            if (type.key == key) {
                return type.value;
            }
        }
        return String.valueOf(key);
    }
}
