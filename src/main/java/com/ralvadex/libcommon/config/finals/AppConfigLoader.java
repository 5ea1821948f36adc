/*
 * Downloads one fixed set of config groups and stores the response data, re-serialized as JSON,
 * under the "Appconfig" preference. After a successful fetch it hands that JSON to
 * FeatureSwitch.loadAbTest, and after a non-success response it removes the entry. Readers call
 * fetchConfigObservable, which reads the stored string and uses parseConfigJson to turn one
 * top-level group into a given class. The "Appconfig" string is the only state the fetch and the
 * reads share, so a read before any successful fetch finds it blank and gets an error.
 */
package com.ralvadex.libcommon.config.finals;

import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.drarono.library.ylog.YLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class AppConfigLoader {

    /**
     * RESOURCE_URL is absolute, so Retrofit sends the request there whatever base URL the service
     * was built with.
     */
    interface AppConfigApi {
        String RESOURCE_URL = "https://api.autoapp.example/app/getresourcebygroups";

        @GET(RESOURCE_URL)
        Observable<HttpResult<Map<String,Object>>> fetchResourceGroups(
                @Query("GroupNames") String group,
                @Query("PlatForm") int platform,
                @Query("AppVer") String appVersion
        );
    }

    /**
     * Returns nothing; callers see the result only through the "Appconfig" preference and the
     * switches FeatureSwitch writes from it.
     */
    public static void fetchAppConfig() {
        // All group names travel comma-joined in one parameter, and their names become the keys
        // parseConfigJson later looks up, such as "ABTest".
        RequestManager.createService(AppConfigApi.class)
                .fetchResourceGroups("autofastConfig,appTabSkin,draronoPlus,ServiceTip,banner1,banner3,UseCarTipConfig,live,mobileBind,homePage,myOrder,login,ABTest,logoutAgreement,customerServicePhone,WelfareCenter10.4,activityArea,YchCoupon,draronoCar,domainSwitch,userLove", 1, DeviceInfo.getInstance().getAppVersionName())
                .subscribeOn(IoScheduler.io())
                .doOnNext(new ResultConsumer<HttpResult<Map<String, Object>>>() {
                    @Override
                    public void accept(HttpResult<Map<String, Object>> response) throws Exception {
                        YLog.debug(response);
                        // This consumer runs on the IO scheduler, so the preference writes happen
                        // before observeOn moves the result to the main thread.
                        if (response.isSuccess()) {
                            // The top-level keys of this JSON are the group names passed to
                            // parseConfigJson.
                            String responseString = new Gson().toJson(response.data);
                            AutoEasyPrefs
                                    .getDefaultInstance()
                                    .putString("Appconfig", responseString);
                            // loadAbTest sets no scheduler, so it runs on this same IO thread and
                            // its switch writes finish before this consumer returns.
                            FeatureSwitch.loadAbTest(responseString);
                        } else {
                            // A non-success response drops the stored config, so later reads get
                            // blank input and an error instead of old data.
                            AutoEasyPrefs
                                    .getDefaultInstance()
                                    .remove("Appconfig");
                        }
                        AutoEasyPrefs.getDefaultInstance().release();
                    }
                })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer<HttpResult<Map<String, Object>>>() {
                    @Override
                    public void accept(HttpResult<Map<String, Object>> result) throws Exception {

                    }
                }, new ResultConsumer<Throwable>() {
                    // A network or parse error ends here with no action, and the stored
                    // "Appconfig" is left as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Each subscription emits either one parsed value or one error with the message "null res".
     * The work runs on the IO scheduler and the result is delivered on the main thread.
     */
    public static <T> Observable<T> fetchConfigObservable(final String key, final Class<T> clazz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // getStringOrEmpty gives "" when nothing is stored, which parseConfigJson turns
                // into null and then into the error branch.
                T res = parseConfigJson(key, AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("Appconfig"), clazz);
                if (res != null) {
                    emitter.onNext(res);
                } else {
                    emitter.onError(new Exception("null res"));
                }
            }
        }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread());
    }

    /**
     * Registers a deserializer for clazz on a fresh builder; when fromJson reaches the root
     * object, the deserializer takes the member named key and parses only that. For example, with
     * {"ABTest":{...},"login":{...}} and key "ABTest", only the ABTest object becomes the result.
     * If the key is missing, Gson's get returns null and the chained call throws; inside an
     * Observable that becomes onError.
     */
    protected static <T> T parseConfigJson(final String key, String configJson, Class<T> clazz) {
        if (CommonUtils.isBlank(configJson)) return null;
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(clazz, new JsonDeserializer<T>() {
            @Override
            public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                JsonObject jsonObject = jsonElement.getAsJsonObject()
                        .get(key).getAsJsonObject();
                // A plain Gson is used here because the context would route the same type back
                // into this deserializer and look up key again inside the inner object.
                return new Gson().fromJson(jsonObject, type);
            }
        });
        return builder.create().fromJson(configJson, clazz);
    }
}
