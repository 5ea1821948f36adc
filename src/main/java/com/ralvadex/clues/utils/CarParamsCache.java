package com.ralvadex.clues.utils;

import carmodel.presenter.LoginRouter;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * The signed-in account's contact values the clue forms fall back to when no name or phone was
 * saved from an earlier form, and the car-model pickers they open. Every value comes from the
 * account service through LoginRouter; without a signed-in account the checks answer false.
 */
public class CarParamsCache extends LoginRouter {

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasData() {
        return isLoggedIn();
    }

    public static boolean hasCarParams() {
        return isLoggedIn();
    }

    public static boolean isEnabled() {
        return isLoggedIn();
    }

    public static String getMobile() {
        return getMobileNum();
    }

    public static String getCachedMobile() {
        return getMobileNum();
    }

    public static String getPhone() {
        return getMobileNum();
    }

    /** The form of address ("王先生") the account's surname and gender give. */
    public static String getName() {
        return getUserTitle();
    }

    public static String getCallName() {
        return getUserTitle();
    }

    public static String getCachedCallPhone() {
        return getUserTitle();
    }

    public static String getCarParams() {
        return getUserTitle();
    }

    public static Observable<Intent> pickCity(Activity activity, String from, String resultKey) {
        return openCityDefault(activity, from, resultKey);
    }

    public static Observable<Intent> requestCity(Activity activity, String from, String resultKey) {
        return openCityDefault(activity, from, resultKey);
    }

    /** Opens the style picker of a series; the series name only labels the caller's own view. */
    public static Observable<Intent> requestCar(Activity activity, String serialId, String from, String resultKey,
                                                String saleState, String source, String serialName) {
        return openSelectCarBySerialId(activity, serialId, from, resultKey, saleState, source);
    }

    public static Observable<Intent> selectCar(Activity activity, String serialId, String from, String resultKey,
                                               String saleState, String source, String serialName) {
        return requestCar(activity, serialId, from, resultKey, saleState, source, serialName);
    }
}
