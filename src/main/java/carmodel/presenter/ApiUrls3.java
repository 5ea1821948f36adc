package carmodel.presenter;

/**
 * Addresses of the used-car module's requests. The phone lookups and the listing list are shared
 * with the car-model module.
 */
public class ApiUrls3 {

    private static final String usedCarBase = "https://mapi.autoportal.example/app_third/api/v1/usedcar";

    public static final String HEADER_INFO_URL = usedCarBase + "/get_home_header";
    public static final String BRAND_MASTER_URL = usedCarBase + "/get_master_brand_list";
    public static final String BRAND_SERIAL_URL = usedCarBase + "/get_serial_group_list";
    public static final String CAR_LIST_URL = FiltrateParams.usedCarListUrl;
    public static final String CAR_DETAIL_URL = usedCarBase + "/get_car_detail";
    public static final String CAR_SOURCE_TYPE_URL = usedCarBase + "/get_car_source_type";
    public static final String RECOMMEND_CARS_URL = usedCarBase + "/get_recommend_cars";
    public static final String CONTACT_TEL_URL = usedCarBase + "/get_contact_tel";
    public static final String SAVE_CLUE_URL = usedCarBase + "/save_clue";
    public static final String TEL_LIST_URL = FiltrateParams.telListUrl;
    public static final String AUTO_TEL_URL = FiltrateParams.autoTelUrl;

    public static class H5Urls {
        /**
         * The privacy statement shown from the ask-price form.
         */
        public static final String STATEMENT_URL = "https://m.autoportal.example/usedcar/statement";
    }
}
