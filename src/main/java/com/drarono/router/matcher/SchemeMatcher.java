/*
 * Matches a URI against a route's declared schema string. Relative URIs match relative schemas by
 * path alone. Absolute ones need the same scheme, and then either no authority on both sides or an
 * equal authority with an equal path. On a path match that has a query, the parameters are copied
 * into the request.
 */
package com.drarono.router.matcher;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.sudi.route.annotation.model.RouteInfo;
import com.drarono.router.RouteRequest;

public class SchemeMatcher extends AbsExplicitMatcher {
    public SchemeMatcher(int priority) {
        super(priority);
    }

    @Override
    public boolean match(Context context, Uri uri, @Nullable RouteInfo routeInfo, RouteRequest request) {
        boolean matched = false;
        if (isEmpty(routeInfo.mSchema)) {
            return false;
        }

        Uri schemeUri = Uri.parse(routeInfo.mSchema);
        // A route named without a scheme (e.g. "rong_a_groupchat_intro") is opened by that name.
        if (!uri.isAbsolute() && !schemeUri.isAbsolute()) {
            // The comparison ignores leading and trailing slashes, so "/intro/" matches "intro".
            if (cutSlash(String.valueOf(uri.getPath())).equals(cutSlash(String.valueOf(schemeUri.getPath())))) {
                if (uri.getQuery() != null) {
                    parseParams(uri, request);
                }
                return true;
            }
            return false;
        }
        // Scheme相同
        // schema不完整，直接过滤
        if (uri.isAbsolute() && schemeUri.isAbsolute()
                && uri.getScheme().equals(schemeUri.getScheme())
                ) {
            // 两者都没有Host、Port
            if (isEmpty(uri.getAuthority()) && isEmpty(schemeUri.getAuthority())) {
                // With no authority on either side, the path is not compared and no query
                // parameters are copied.
                matched = true;
            // Scheme、Host、Port相同
            } else if (!isEmpty(uri.getAuthority())
                    && !isEmpty(schemeUri.getAuthority())
                    && uri.getAuthority().equals(schemeUri.getAuthority())) {
                // PATH相同
                String uriPath = cutSlash(uri.getPath());
                String schemePath = cutSlash(schemeUri.getPath());
                if (uriPath.equals(schemePath)) {
                    if (uri.getQuery() != null) {
                        parseParams(uri, request);
                    }
                    matched = true;
                }
            }
        }

        return matched;
    }

    // 递归去掉首尾的'/'
    private String cutSlash(String path) {
        // Strips one slash per call; for example, "//a/b/" becomes "a/b" after three recursive
        // steps.
        if (path.startsWith("/")) {
            return cutSlash(path.substring(1));
        } else if (path.endsWith("/")) {
            return cutSlash(path.substring(0, path.length() - 1));
        } else {
            return path;
        }
    }
}
