/*
 * Holds the imported-car endpoint addresses passed to ImportCarApi, all on the mapi host. The
 * scheme is picked once at class load: http when CarModelBundle.mIsDebug is set, https otherwise.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.CarModelBundle;

public class ImportCarUrls {

    private static final String httpsPrefix = "https://";
    private static final String httpPrefix = "http://";

    /**
     * getScheme runs here during static initialisation, so the prefixes must be constants declared
     * above, and the chosen scheme does not change after first load.
     */
    private static final String mapiHost = getScheme() + "mapi.autoportal.example";

    public static final String headerInfoUrl = mapiHost + "/app_third/api/v1/importcar/get_header_info";
    public static final String masterBrandsUrl = mapiHost + "/app_third/api/v1/importcar/get_master_brands";
    public static final String modelsUrl = mapiHost + "/app_third/api/v1/importcar/get_models";
    public static final String carListUrl = mapiHost + "/app_third/api/v1/importcar/get_car_list";
    public static final String carDetailUrl = mapiHost + "/app_third/api/v1/importcar/get_car_detail";
    public static final String conditionsUrl = mapiHost + "/app_third/api/v1/importcar/get_conditions";
    public static final String saveClueUrl = mapiHost + "/app_third/api/v1/importcar/save_clue";


    // 调试包使用 http
    private static String getScheme() {
        return CarModelBundle.mIsDebug ? httpPrefix : httpsPrefix;
    }
}
