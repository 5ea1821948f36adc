/*
 * Holds request parameter key names as interface constants, which are implicitly public static
 * final. The constant names mix conventions, so callers use them exactly as declared. The string
 * value is what goes into the request, e.g. cityIdLower sends "cityid".
 */
package carmodel.presenter;

/**
 * 请求参数的名字
 */
public interface ParamKeys {
    String ucarid = "ucarid";
    String bsid = "bsid";
    String cityIdLower = "cityid";
    String SOURCE_TYPE_KEY = "sourceType";
    String SOURCE = "source";
    String BRAND_ID = "brandId";
    String MASTER_BRAND_FLAG = "masterBrandFlag";
    String SERIAL_ID = "serialId";
    String CAR_ID = "carId";
    String ModelIdCamelParam = "modelId";
    String StyleIdCamelParam = "styleId";
    String ColorIdCamelParam = "colorId";
    String InnerColorIdParam = "innerColorId";
    String PAGE_KEY = "page";
    String DEVICE_MODEL = "deviceModel";
    String OAID = "oaid";
    String TDEVICE_ID = "tdeviceId";
    String LOCATION_CITY_ID = "locationCityId";
    String IS_LOCATION = "isLocation";
    String CLUE_TYPE = "clueType";
    String EXTRA1 = "extra1";
    String EXTRA2 = "extra2";
    String EXTRA3 = "extra3";
    String EXTRA4 = "extra4";
}
