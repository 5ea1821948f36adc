/*
 * Turns a config group name and a target class into an Observable of that config section by
 * delegating to AppConfigLoader.fetchConfigObservable. fetch, loadConfig and get are extra names
 * for request and behave the same way.
 */
package com.ralvadex.libcommon.config.finals;

import io.reactivex.Observable;

/**
 * 取应用配置(按分组名)中的一段,转成给定的类型,见 AppConfigLoader.fetchConfigObservable
 */
public class ApiRequest {

    public static <T> Observable<T> request(String group, Class<T> clazz) {
        return AppConfigLoader.fetchConfigObservable(group, clazz);
    }

    public static <T> Observable<T> fetch(String group, Class<T> clazz) {
        return request(group, clazz);
    }

    public static <T> Observable<T> loadConfig(String group, Class<T> clazz) {
        return request(group, clazz);
    }

    public static <T> Observable<T> get(String group, Class<T> clazz) {
        return request(group, clazz);
    }
}
