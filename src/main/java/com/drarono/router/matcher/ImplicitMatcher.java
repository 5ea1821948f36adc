/*
 * Matches a non-web URI when the system can resolve an Activity for an ACTION_VIEW intent on it,
 * and then copies any query parameters into the request.
 */
package com.drarono.router.matcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.sudi.route.annotation.model.RouteInfo;
import com.drarono.router.RouteRequest;

public class ImplicitMatcher extends AbsImplicitMatcher {

    public ImplicitMatcher(int priority) {
        super(priority);
    }

    @Override
    public boolean match(Context context, Uri uri, @Nullable RouteInfo routeInfo, RouteRequest request) {
        boolean matched = true;
        if (uri.toString().toLowerCase().startsWith("http://")
                || uri.toString().toLowerCase().startsWith("https://")) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits resolution to activities that accept the default category, as
        // startActivity requires.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            matched = false;
        }

        if (matched) {
            if (uri.getQuery() != null) {
                parseParams(uri, request);
            }
        }

        return matched;
    }
}
