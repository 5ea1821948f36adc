/*
 * Tracks the device's current city. A LocationClient from the com.baidu.location library reports
 * fixes to LocationReceiver, which saves the address, coordinates and reported city name in
 * AutoEasyPrefs, maps the name to a stored CommonCityBean through CityDao2 and notifies the
 * registered listeners. When there is no fix or no city name, it falls back to an IP lookup in
 * locateByIp. Creating the single instance configures the client and starts a background check
 * that refills the local city table from the server, or from a bundled asset, so name lookups have
 * rows to match. startLocation must run before addListener, because only startLocation sets the
 * flag that addListener requires.
 */
package carmodel.presenter;

import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.locate.model.IpLocation;
import com.ralvadex.libcommon.locate.model.PosType;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.TimeUtils;
import com.google.gson.Gson;
import com.drarono.library.ylog.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LocationManager2 {
    private static volatile LocationManager2 instance;
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    /**
     * Delivery loops walk this list from the end, so a listener that removes itself inside its
     * callback does not make the loop skip another listener.
     */
    private ArrayList<LocationListener> listeners = new ArrayList<>();
    /**
     * Snapshot of whether system location services were on at the last startLocation. It is false
     * until then, which makes addListener a no-op.
     */
    private boolean locationEnabled;
    private IpLocationFetcher ipLocator;
    private CityListApi cityApi;

    private LocationManager2() {
        initLocationClient();
    }

    /**
     * When the probe row is missing, has no regionName or is older than one day, an item is
     * emitted and flatMap turns it into the city-list request. Otherwise the stream completes with
     * no item, and neither consumer runs. A successful response with data replaces the table. An
     * unsuccessful response, a response without data, or any error in the stream loads the asset
     * list instead.
     */
    private void fetchCityListFromServer() {

        // 以城市 201 的记录判断本地城市表是否可用
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            CommonCityBean model = CityDao2.getInstance().findCityById("201");
            boolean dataInvalid = model == null
                    || StringUtils.isEmpty(model.regionName)
                    || TimeUtils.isOlderThanOneDay(model.getUpdateTime());
            if (dataInvalid) {
                YLog.debug((Object) "[1]数据不合法");
                // The emitted value is always false here, and requestCityList ignores it; only the
                // fact that an item arrives matters.
                emitter.onNext(!dataInvalid);
            } else {
                YLog.debug((Object) "[1]数据合法，直接完成");
                emitter.onComplete();
            }
        })
                .flatMap(new ResultMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return requestCityList(o);
                    }

                    public Observable<HttpResult<CommonCityBeanResponse>> requestCityList(Object o) throws Exception {
                        YLog.debug((Object) "[2]转换接口");
                        return cityApi.getCityList();
                    }
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(IoScheduler.getScheduler())
                .subscribe(new ResultConsumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleCityList((HttpResult) o);
                               }

                               public void handleCityList(HttpResult<CommonCityBeanResponse> result) throws Exception {
                                   if (result == null || !result.isSuccess() || result.data == null) {
                                       YLog.debug((Object) "[3]接口返回结果，错误，写入数据库");
                                       loadCityListFromAssets();
                                   } else {
                                       YLog.debug((Object) "[3]接口返回结果，写入数据库");
                                       CityDao2.getInstance().replaceAllCities(result.data.getAllCityDataList());
                                   }
                               }
                           },
                        new ResultConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleCityListError((Throwable) o);
                            }

                            public void handleCityListError(Throwable e) throws Exception {
                                YLog.debug((Object) "[3]接口无返回结果，写文件数据库");
                                loadCityListFromAssets();
                            }
                        });
    }

    /**
     * Parses the asset "loaclCityList" with Gson into the same CommonCityBeanResponse shape the
     * server returns, then replaces the table with it. Only IOException is caught here, so a parse
     * failure or a null parse result propagates to the caller.
     */
    private void loadCityListFromAssets() {
        try {
            InputStream inputStreamReader = LibCommonConfig.getApplication().getResources().getAssets().open("loaclCityList");
            String result = CommonUtils.readStream(inputStreamReader);
            Gson gson = new Gson();
            CommonCityBeanResponse response = gson.fromJson(result, CommonCityBeanResponse.class);
            CityDao2.getInstance().replaceAllCities(response.getAllCityDataList());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the keys read back by getCityId and getCityName, then registers the id as the "cyu"
     * common parameter with Eventor. These keys are separate from the location_ keys, so the
     * located city is left unchanged.
     */
    public static void saveCityInfo(String cityName, String cityId) {
        AutoEasyPrefs.getDefaultInstance().putString("cityid", cityId);
        AutoEasyPrefs.getDefaultInstance().putString("cityname", cityName);
        AutoEasyPrefs.getDefaultInstance().release();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cyu", cityId);
        Eventor.addCommonParams(params);
    }

    /**
     * Called only after a city name from a fix matched a stored row. The values stored are that
     * row's shortName and cityId.
     */
    private void saveLocationCity(String cityName, String cityId) {
        AutoEasyPrefs.getDefaultInstance().putString("location_city_id", cityId);
        AutoEasyPrefs.getDefaultInstance().putString("location_cityname", cityName);
        AutoEasyPrefs.getDefaultInstance().release();
    }

    public void saveAddress(String address) {
        AutoEasyPrefs.getDefaultInstance().putString("location_address", address);
        AutoEasyPrefs.getDefaultInstance().release();
    }

    /**
     * Runs before the table lookup, so the raw name from the fix is kept even when no row matches.
     * Uri.encode percent-encodes it for the "cya" parameter, while the prefs copy stays unencoded.
     */
    private void saveOriginalCity(String regionName) {
        AutoEasyPrefs.getDefaultInstance().putString("location_ori_city", regionName);
        AutoEasyPrefs.getDefaultInstance().release();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cya", Uri.encode(regionName));
        Eventor.addCommonParams(params);
    }

    /**
     * The values arrive as String.valueOf of floats, so a latitude of 39.915f is stored as
     * "39.915"; parseStoredCoord turns it back into a float.
     */
    private void saveLatLng(String lat, String lng) {
        AutoEasyPrefs.getDefaultInstance().putString("latitude_city", lat);
        AutoEasyPrefs.getDefaultInstance().putString("longitude_city", lng);
        AutoEasyPrefs.getDefaultInstance().release();
        HashMap<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        Eventor.addCommonParams(params);
    }

    public static String getLatitude() {
        return AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("latitude_city");
    }

    public static String getLongitude() {
        return AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("longitude_city");
    }

    /**
     * An empty or missing value maps to 0f, so IP results delivered before any fix carry 0, 0. A
     * non-numeric string makes Float.valueOf throw NumberFormatException.
     */
    private static float parseStoredCoord(String value) {
        return StringUtils.isEmpty(value) ? 0f : Float.valueOf(value);
    }

    /**
     * The defaults apply only while nothing has been saved. The id default is the same id the
     * city-table check probes.
     */
    public static String getLocationCityId() {
        return AutoEasyPrefs.getDefaultInstance().getString("location_city_id", "201");
    }

    public static String getLocationAddress() {
        return AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("location_address");
    }

    public static String getLocationCityName() {
        return AutoEasyPrefs.getDefaultInstance().getString("location_cityname", "北京");
    }

    public static String getCityId() {
        return AutoEasyPrefs.getDefaultInstance().getString("cityid", "201");
    }

    public static String getCityName() {
        return AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
    }

    public static String getOriginalCity() {
        return AutoEasyPrefs.getDefaultInstance().getString("location_ori_city", "北京");
    }

    /**
     * Builds a new client each time it runs and registers a new LocationReceiver on it. It asks
     * for battery-saving mode, "bd09ll" coordinates, GPS and address details. It ends by starting
     * the city-table check, so a rebuild after stopLocation checks the table again.
     */
    private void initLocationClient() {
        locationClient = new LocationClient(LibCommonConfig.getApplication());
        cityApi = RequestManager.createService(CityListApi.class);
        locationListener = new LocationReceiver();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        // 设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);

        fetchCityListFromServer();
    }

    /**
     * synchronized makes the lazy creation happen once even when first calls race. The
     * constructor's client setup runs on the calling thread; the table check moves to the IO
     * scheduler.
     */
    public static synchronized LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    /**
     * Refreshes locationEnabled, rebuilds the client if stopLocation cleared it, then starts it.
     * Starting does not depend on locationEnabled; only addListener does.
     */
    public void startLocation() {
        locationEnabled = CommonUtils.isLocationServiceEnabled(LibCommonConfig.getContext());
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.start();
    }

    /**
     * Nulling the client makes the next startLocation build a new one. While it is null,
     * addListener can still register listeners but requests no fix.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = null;
    }

    /**
     * Adds the listener only while locationEnabled is true, and a null or already-present listener
     * is not added again. Every call made while location is enabled also asks for a fresh fix,
     * including a call with a duplicate listener.
     */
    public void addListener(LocationListener listener) {
        if (locationEnabled) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
            if (locationClient != null) {
                locationClient.requestLocation();
            }
        }
    }

    /**
     * Removing a listener that is not registered changes nothing.
     */
    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    private class LocationReceiver implements BDLocationListener {

        /**
         * The address, if not blank, and the coordinates are saved before the city is checked, so
         * they survive when an empty city sends control to locateByIp, which reports those saved
         * coordinates. A matched city is saved and delivered as a GPS result; an unmatched one
         * sends onError with the raw name to every listener. An exception from the lookup or from
         * a listener is logged, and the remaining listeners are skipped.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                locateByIp();
            } else {
                if (location.getAddress() != null) {
                    String address = location.getAddress().address;
                    if (!CommonUtils.isBlank(address)) {
                        saveAddress(address);
                    }
                }
                // Narrowing to float keeps about seven significant digits; these float values are
                // both saved and passed to listeners.
                float longitude = (float) location.getLongitude();
                float latitude = (float) location.getLatitude();
                saveLatLng(String.valueOf(latitude), String.valueOf(longitude));
                if (StringUtils.isEmpty(location.getCity())) {
                    locateByIp();
                } else {
                    String cityName = location.getCity();
                    saveOriginalCity(cityName);
                    try {
                        CommonCityBean city = CityDao2.getInstance().findCityByRegionName(cityName);
                        if (city != null) {
                            // The stored row's shortName is saved and reported, not the name from
                            // the fix.
                            saveLocationCity(city.shortName, city.cityId);
                            for (int i = listeners.size() - 1; i >= 0; i--) {
                                if (listeners.get(i) != null) {
                                    LocationListener listener = listeners.get(i);
                                    // Adapter listeners also learn the source of the fix
                                    // (PosType.GPS); plain listeners get only coordinates and
                                    // city.
                                    if (listener instanceof LocationListenerAdapter) {
                                        LocationListenerAdapter adapter = (LocationListenerAdapter) listener;
                                        adapter.onPosLocated(PosType.GPS, latitude, longitude, city.shortName, city.cityId);
                                    } else {
                                        listener.onLocated(latitude, longitude, city.shortName, city.cityId);
                                    }
                                }
                            }
                        } else {
                            for (int i = listeners.size() - 1; i >= 0; i--) {
                                if (listeners.get(i) != null) {
                                    listeners.get(i).onError(cityName);
                                }
                            }
                        }
                    } catch (Exception e) {
                        YLog.error(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * The IP lookup runs on the IO scheduler and delivers on the main scheduler. Its coordinates
     * are the ones saved by the last GPS fix (0 if none was saved), not ones from the IP response.
     */
    private void locateByIp() {
        // Created on first use and reused by later lookups.
        if (ipLocator == null) {
            ipLocator = new IpLocationFetcher();
        }

        // A null body() makes the RxJava emitter signal an error instead of an item, so listeners
        // then get onError("").
        Observable.create((ObservableOnSubscribe<IpLocation>) emitter -> {
            emitter.onNext(ipLocator.getIpLocation().body());
        })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new ResultConsumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleIpLocation((IpLocation) o);
                               }

                               public void handleIpLocation(IpLocation response) throws Exception {
                                   // Throwing inside the success consumer makes RxJava route the
                                   // exception to the error consumer below. A response missing its
                                   // name or id therefore reaches listeners as onError(""), the
                                   // same as a failed request.
                                   if (StringUtils.isEmpty(response.shortName) || StringUtils.isEmpty(response.cityId)) {
                                       throw new IllegalArgumentException("定位失败");
                                   } else {
                                       for (int i = listeners.size() - 1; i >= 0; i--) {
                                           if (listeners.get(i) != null) {
                                               LocationListener listener = listeners.get(i);
                                               if (listener instanceof LocationListenerAdapter) {
                                                   LocationListenerAdapter adapter = (LocationListenerAdapter) listener;
                                                   adapter.onPosLocated(PosType.IP, parseStoredCoord(getLatitude()), parseStoredCoord(getLongitude()), response.shortName, response.cityId);
                                               } else {
                                                   listener.onLocated(parseStoredCoord(getLatitude()),
                                                           parseStoredCoord(getLongitude()),
                                                           response.shortName,
                                                           response.cityId);
                                               }
                                           }
                                       }
                                   }
                               }
                           },
                        new ResultConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleIpLocationError((Throwable) o);
                            }

                            // Listeners get an empty string where a city name would go. An
                            // exception from one listener stops delivery to the rest and is only
                            // logged.
                            public void handleIpLocationError(Throwable e) throws Exception {
                                try {
                                    for (int i = listeners.size() - 1; i >= 0; i--) {
                                        if (listeners.get(i) != null) {
                                            listeners.get(i).onError("");
                                        }
                                    }
                                } catch (Exception ex) {
                                    YLog.error(ex.getMessage());
                                }
                            }
                        });
    }
}
