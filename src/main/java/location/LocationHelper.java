/*
 * Wraps the LocationManager2 singleton. The instance methods start and stop location runs and add
 * or remove LocationListener objects on it. The static methods read back its last saved
 * coordinates, address and city values, and some combine them. startLocation(listener),
 * requestLocation and locate all do the same thing, as do setListener and setLocationListener.
 */
package location;

import android.content.Context;
import android.text.TextUtils;

import carmodel.presenter.LocationListener;
import carmodel.presenter.LocationManager2;

import com.ralvadex.libcommon.tools.DeviceInfo;

/**
 * 定位:开始与停止由 LocationManager2 执行,结果交给登记的 LocationListener;
 * 经纬度与城市取最近一次保存的定位
 */
public class LocationHelper {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LocationHelper instance;

    /**
     * Protected, so a subclass can exist, but getInstance only ever creates this class itself.
     */
    protected LocationHelper() {
    }

    /**
     * Synchronized so that callers racing on the first call share one instance.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void startLocation() {
        LocationManager2.getInstance().startLocation();
    }

    /** 开始定位,结果交给 listener */
    public void startLocation(LocationListener listener) {
        // Starts the run first, then registers the listener on the same manager.
        LocationManager2.getInstance().startLocation();
        LocationManager2.getInstance().addListener(listener);
    }

    public void stopLocation() {
        LocationManager2.getInstance().stopLocation();
    }

    /**
     * Only unregisters the listener; ending the run itself is stopLocation().
     */
    public void stopLocation(LocationListener listener) {
        LocationManager2.getInstance().removeListener(listener);
    }

    public void addListener(LocationListener listener) {
        LocationManager2.getInstance().addListener(listener);
    }

    public void removeListener(LocationListener listener) {
        LocationManager2.getInstance().removeListener(listener);
    }

    /** 请求一次定位,结果交给 listener */
    public void requestLocation(LocationListener listener) {
        startLocation(listener);
    }

    public void locate(LocationListener listener) {
        startLocation(listener);
    }

    /** 登记 listener;null 时不登记 */
    public void setListener(LocationListener listener) {
        // A null listener is skipped, so the manager never receives null from this path.
        if (listener != null) {
            addListener(listener);
        }
    }

    public void setLocationListener(LocationListener listener) {
        setListener(listener);
    }

    // ---------------- 最近一次定位 ----------------

    public static String getLatitude() {
        return LocationManager2.getLatitude();
    }

    public static String getLongitude() {
        return LocationManager2.getLongitude();
    }

    /**
     * The context is ignored; the result is the same as getLatitude().
     */
    public static String getLatitude(Context context) {
        return getLatitude();
    }

    public static String getLongitude(Context context) {
        return getLongitude();
    }

    /** "经度,纬度";没有定位时为空串 */
    public static String getLocation() {
        String lat = getLatitude();
        String lng = getLongitude();
        // Longitude comes first. For example, lat "39.9" and lng "116.4" give "116.4,39.9". If
        // either one is empty or null, the result is "".
        return TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) ? "" : lng + "," + lat;
    }

    /** 定位得到的地址;没有定位时为空串 */
    public static String getLocationInfo() {
        return LocationManager2.getLocationAddress();
    }

    public static String getCityId() {
        return LocationManager2.getCityId();
    }

    /** 用户选定的城市 id */
    public static String getFacadeSelectedCityId() {
        // Returns exactly what getCityId returns.
        return getCityId();
    }

    public static String getCityName() {
        return LocationManager2.getCityName();
    }

    public static void saveCityInfo(String cityName, String cityId) {
        LocationManager2.saveCityInfo(cityName, cityId);
    }

    public static String getLocationCityId() {
        return LocationManager2.getLocationCityId();
    }

    public static String getLocationCityName() {
        return LocationManager2.getLocationCityName();
    }

    /** 定位到的城市名;没有定位时为空串 */
    public static String getLocatedCity() {
        // The address decides: with an empty address the result is "" even if a located city name
        // is stored.
        return TextUtils.isEmpty(getLocationInfo()) ? "" : getLocationCityName();
    }

    public static String getDeviceId(Context context) {
        // Delegates to DeviceInfo; the location state is not involved.
        return DeviceInfo.getCachedDeviceId(context);
    }
}
