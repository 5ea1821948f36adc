/*
 * Names the keys that the presenters write into RequestParams2 when they build clue, inquiry and
 * price-ask requests. The string value, not the constant's name, is the key that gets written.
 */
package carmodel.presenter;

public class ClueParamKeys {
    public static final String UID = "uid";
    public static final String GROUP_NAME = "groupname";
    public static final String CS_ID = "csId";
    public static final String NAME = "name";
    public static final String PLATFORM_ID = "platFormId";
    public static final String SERIAL_ID = "serialId";
    public static final String MOBILE = "mobile";
    public static final String LONGITUDE = "longitude";
    public static final String DEALER_IDS = "dealerIds";
    public static final String LATITUDE = "latitude";
    public static final String CODE = "code";
    public static final String DEVICE_ID = "deviceId";
    public static final String CITY_ID = "cityId";
    public static final String CAR_ID = "carId";
    public static final String FULL_SCREEN = "fullScreen";
    public static final String NEED_CODE = "needCode";
    public static final String SOURCE = "source";

    /**
     * These fields are not final, so they are not compile-time constants and can be reassigned at
     * runtime. Reassigning one would change the key that every later request writes.
     */
    public static String CLUE_TYPE_ID = "clueTypeId";
    public static String CTITLE = "ctitle";
    public static String PTITLE = "ptitle";
    public static String CRGN = "crgn";
    public static String PFROM = "pfrom";
    public static String CRD_ID = "crdId";
    public static String IS_BE_LISTED_REMIND = "isBeListdRemind";
    public static String IS_GET_MIN_PRICE = "isGetMinPrice";
    public static String IS_GET_CONSULT = "isGetConsult";
    public static String ORDER_TYPE = "orderType";
    public static String LOCATED_CITY_ID = "locatedCityId";
    public static String DEALER_NAMES = "dealerNames";

}
