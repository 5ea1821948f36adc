package com.drarono.router;

import android.content.Context;

/**
 * Runs before a route reaches a target listed for it; returning true stops the route.
 */
public interface RouteInterceptor {

    boolean intercept(Context context, RouteRequest request);
}
