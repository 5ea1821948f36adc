package com.drarono.ssp.ad;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * Result of an ad request. The ad manager calls onAdLoaded or onAdFailed; each hands on under
 * the other names pages implement (onSuccess, onResponse; onFailed, onFailure, onError).
 */
public interface AdCallback {

    default void onAdLoaded(int code, List<AdBean> ads) {
        onSuccess(code, ads);
    }

    default void onSuccess(int code, List<AdBean> ads) {
        onResponse(code, ads);
    }

    default void onResponse(int code, List<AdBean> ads) {
    }

    default void onAdFailed(int code, String message) {
        onFailed(code, message);
    }

    default void onFailed(int code, String message) {
        onFailure(code, message);
    }

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onError(int code, String message) {
    }
}
