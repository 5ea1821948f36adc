package com.drarono.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One route: the URI, the extras handed to the target (the URI's query parameters are added when it
 * matches), and the interceptors to skip. go() opens it, getIntent() only builds its Intent.
 */
public class RouteRequest {

    private final Uri uri;
    private Bundle extras;
    private final Set<String> skippedInterceptors = new HashSet<>();
    boolean routeToActivity;

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * True once the route has matched a target that is an activity (or an implicit intent).
     */
    public boolean isRouteToActivity() {
        return routeToActivity;
    }

    Set<String> getSkippedInterceptors() {
        return skippedInterceptors;
    }

    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest skipInterceptors(String... names) {
        if (names != null) {
            skippedInterceptors.addAll(Arrays.asList(names));
        }
        return this;
    }

    public void go(Context context) {
        go(context, null);
    }

    public void go(Context context, RouteCallback callback) {
        Router.route(context, this, callback);
    }

    /**
     * The Intent that opens the route's activity, or null when the URI reaches none.
     */
    public Intent getIntent(Context context) {
        Object target = Router.generate(context, this);
        return target instanceof Intent ? (Intent) target : null;
    }
}
