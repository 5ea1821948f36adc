/*
 * Wraps one read of the stored app configuration in an Observable. On subscription it reads the
 * JSON saved under "Appconfig", takes the key's member from the root object and maps it to the
 * requested type with Gson. The work runs on the IO scheduler, and results arrive on the main
 * thread.
 */
package com.ralvadex.libcommon.config.finals;

import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reads one section of the app configuration AppConfigLoader keeps ("Appconfig"), as the given
 * type, off the main thread; an absent section ends in an error.
 */
public final class CacheConfig {

    private CacheConfig() {
    }

    public static <T> Observable<T> loadCache(final String key, final Type type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                String config = AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("Appconfig");
                JsonElement section = null;
                // A null, blank or non-object config leaves section null, which leads to the error
                // path below; blank text never reaches the parser.
                if (config != null && !config.trim().isEmpty()) {
                    JsonElement root = new JsonParser().parse(config);
                    if (root.isJsonObject()) {
                        section = ((JsonObject) root).get(key);
                    }
                }
                // A key that is present but holds JSON null also counts as absent: {"x":null} with
                // key x ends in an error.
                if (section == null || section.isJsonNull()) {
                    emitter.onError(new IllegalStateException("no config " + key));
                    return;
                }
                T value = new Gson().fromJson(section, type);
                emitter.onNext(value);
                emitter.onComplete();
            }
        }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread());
    }
}
