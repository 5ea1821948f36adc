package com.drarono.router.matcher;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.drarono.router.RouteRequest;
import com.sudi.route.annotation.model.RouteInfo;

/**
 * Decides whether a URI reaches a route and makes what opens it (an Intent, or a fragment).
 */
public interface Matcher extends Comparable<Matcher> {

    boolean match(Context context, Uri uri, @Nullable RouteInfo routeInfo, RouteRequest request);

    Object generate(Context context, Uri uri, @Nullable Class<?> target);
}
