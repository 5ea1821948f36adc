package com.ralvadex.libcommon.tools;

import android.os.Bundle;

import com.drarono.router.RouteRequest;
import com.drarono.router.Router;

/**
 * Routes for links that come from the server or pages. buildAliasRouter marks the route as opened
 * from such a link: the extras carry the link (raw_uri) and raw_open_way 1, which the login
 * interceptor reads for isneedlogin / ishalfscreenlogin.
 */
public class RouterUtils {

    public static RouteRequest buildUriRouter(String uri) {
        return Router.buildWithUri(uri);
    }

    public static RouteRequest buildAliasRouter(String uri) {
        Bundle extras = new Bundle();
        extras.putString("raw_uri", uri);
        extras.putInt("raw_open_way", 1);
        return Router.buildWithUri(uri).with(extras);
    }
}
