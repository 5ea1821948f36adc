/*
 * Shared base for route matchers. It holds a priority that orders matchers through compareTo, and
 * it copies URI query parameters into a request's extras for subclasses that have matched.
 */
package com.drarono.router.matcher;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drarono.router.RouteRequest;

import java.util.List;
import java.util.Set;

public abstract class AbsMatcher implements Matcher {

    // 优先级，数字越大优先级越高
    private int priority = 10;

    public AbsMatcher(int priority) {
        this.priority = priority;
    }

    /**
     * A name with several values is stored as a String array and a single value as a String. For
     * example, ?id=3&tag=a&tag=b gives id -> "3" and tag -> {"a","b"}. An existing extras Bundle
     * is reused.
     */
    protected void parseParams(Uri uri, RouteRequest request) {
        String query = uri.getQuery();
        if (query != null) {
            // 设置路由携带的参数
            Bundle extras = request.getExtras();
            if (extras == null) {
                extras = new Bundle();
                request.setExtras(extras);
            }

            Set<String> parameterNames = uri.getQueryParameterNames();
            for (String name : parameterNames) {
                List<String> values = uri.getQueryParameters(name);
                if (values.size() > 1) {
                    extras.putStringArray(name, values.toArray(new String[]{}));
                } else if (values.size() == 1) {
                    extras.putString(name, values.get(0));
                }
            }
        }
    }


    protected boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    @Override
    public int compareTo(@NonNull Matcher o) {
        if (this == o) {
            return 0;
        } else if (o instanceof AbsMatcher) {
            // Higher priority sorts first. Equal priorities return 1, so two distinct AbsMatcher
            // objects never compare as 0.
            return priority > ((AbsMatcher) o).priority ? -1 : 1;
        } else {
            return o.compareTo(this);
        }
    }
}
