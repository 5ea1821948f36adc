package carmodel.presenter;

import com.ralvadex.clues.CluesBundle;

public class ApiUrls2 {

    private static final String HTTP_SCHEME = "http://";
    private static final String HTTPS_SCHEME = "https://";

    public static class StatementUrls {
        /**
         * Evaluated when StatementUrls itself is first initialised, which can be later than
         * ApiUrls2, so it reads the debug flag at that moment.
         */
        public static final String STATEMENT_URL = getScheme() + "pages.example/htmls/statement.html";
    }

    private static final String GATEWAY_HOST = "http://api-gateway.example";
    private static final String MAPI_HOST = getHttpScheme() + "mobile-service.example";
    private static final String CAR_WEB_API_HOST = getHttpScheme() + "vehicle-web.example";
    private static final String MPS_API_HOST = getHttpScheme() + "phone-service.example";
    private static final String CARCLUE_HOST = getHttpScheme() + "lead-service.example";

    public static String getScheme() {
        return CluesBundle.mIsDebug ? HTTP_SCHEME : HTTPS_SCHEME;
    }

    /**
     * Makes the same choice as getScheme. It works during static initialisation because the two
     * scheme strings are compile-time constants and so are already set.
     */
    private static String getHttpScheme() {
        return CluesBundle.mIsDebug ? HTTP_SCHEME : HTTPS_SCHEME;
    }

    public static String VENDOR_API_URL = MPS_API_HOST + "/mps/api/vendor/";
    public static String TEL_LIST_URL = VENDOR_API_URL + "getTelList";

    public static String AUTO_TEL_URL = VENDOR_API_URL + "getAutoTel";

    public static String SEND_SMS_URL = CARCLUE_HOST + "/saleculeweb/api/sms/sendmessage";

    public static String PRICE_REMIND_URL = MAPI_HOST + "/app_carmodel/api/v1/price/remind";

    public static String GET_DEALER_URL = CAR_WEB_API_HOST + "/car/api/sellcule/getDealer";

    public static String ADD_DEALER_URL = CARCLUE_HOST + "/saleculeweb/api/dealer/add";

    public static String VENDOR_LIST_URL = CAR_WEB_API_HOST + "/car/api/sellcule/getVendorList";

    public static String ADD_INQUIRY_CLUE_URL = CARCLUE_HOST + "/saleculeweb/api/inquiry/add";

    public static String ENQUIRY_HAS_NEW_URL = MAPI_HOST + "/app_carmodel/api/v1/enquiry/get_has_new";

    public static String SAVE_ENQUIRY_URL = MAPI_HOST + "/app_carmodel/api/v1/enquiry/save_enquiry";

    public static String ADD_INQUIRY_URL = MAPI_HOST + "/app_carmodel/api/v1/inquiry/add";

    public static String ADD_LISTED_REMIND_URL = MAPI_HOST + "/app_carmodel/api/v1/clue/add_listed_remind";

    public static String LOAN_HAS_NEW_URL = MAPI_HOST + "/app_carmodel/api/v1/loan/get_has_new";

    public static String SAVE_LOAN_URL = MAPI_HOST + "/app_carmodel/api/v1/loan/save_loan";

    public static String CANCEL_ASK_PRICE_URL = GATEWAY_HOST + "/provider-car-wash/cancel-ask-price";

    public static String SIMILAR_CAR_URL = MAPI_HOST + "/app_carmodel/api/v1/carmodel/get_similar_car";

    public static String LOAN_PRODUCT_INFO_URL = MAPI_HOST + "/app_third/api/v1/loan/get_loan_product_info";

    public static String DEALER_LIST_URL = MAPI_HOST + "/app_carmodel/api/v1/dealer/get_dealer_list";

    public static String CAR_INFO_URL = MAPI_HOST + "/app_carmodel/api/v1/car/get_car_info";
}
