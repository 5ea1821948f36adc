/*
 * Builds a route request from a page URL. The URL is trimmed, parsed and tagged with the raw_uri
 * and raw_open_way extras. Each with(key, value) call then adds one typed parameter, and
 * go(context) passes the stored callback to the router. Every static factory returns build(url),
 * so all requests start the same way.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.drarono.router.RouteCallback;
import com.drarono.router.RouteRequest;

import java.io.Serializable;

/**
 * 按页面地址(urlschema)跳转:UrlRouter.build(url).with(key, value).go(context)
 */
public class UrlRouter extends RouteRequest {

    /**
     * Set by callback(); it is null until then, and go(context) passes it on as it is.
     */
    private RouteCallback callback;

    private UrlRouter(String url) {
        // A null URL becomes an empty string before Uri.parse. Spaces are trimmed for the parsed
        // Uri, but raw_uri below keeps the URL as it was passed in.
        super(Uri.parse(url == null ? "" : url.trim()));
        // 与 RouterUtils.buildAliasRouter 一样标明由链接打开,登录拦截器据此读 isneedlogin / ishalfscreenlogin
        Bundle extras = new Bundle();
        extras.putString("raw_uri", url);
        extras.putInt("raw_open_way", 1);
        with(extras);
    }

    public static UrlRouter build(String url) {
        return new UrlRouter(url);
    }

    public static UrlRouter route(String url) {
        return build(url);
    }

    public static UrlRouter open(String url) {
        return build(url);
    }

    public static UrlRouter parse(String url) {
        return build(url);
    }

    public static UrlRouter create(String url) {
        return build(url);
    }

    public static UrlRouter of(String url) {
        return build(url);
    }

    public static UrlRouter from(String url) {
        return build(url);
    }

    public static UrlRouter fromAction(String url) {
        return build(url);
    }

    public static UrlRouter fromUrl(String url) {
        return build(url);
    }

    /** 带给目标页面的参数 */
    public UrlRouter with(String key, Object value) {
        // Each call packs its single pair into a fresh Bundle and passes that to with(Bundle).
        Bundle bundle = new Bundle();
        // A null value is stored as a null string under the key.
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // A value that is neither Parcelable nor Serializable falls back to its String.valueOf
            // text.
            bundle.putString(key, String.valueOf(value));
        }
        with(bundle);
        return this;
    }

    /** 跳转结果的回调,go(context) 时交给路由 */
    public UrlRouter callback(RouteCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void go(Context context) {
        // Uses the callback stored by callback(), or null if none was set.
        go(context, callback);
    }
}
