/*
 * Turns a matched route's target class into the object the router opens: an explicit Intent for an
 * Activity subclass, or a new instance for a support or platform Fragment subclass.
 */
package com.drarono.router.matcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class AbsExplicitMatcher extends AbsMatcher {
    public AbsExplicitMatcher(int priority) {
        super(priority);
    }

    @Override
    public Object generate(Context context, Uri uri, @Nullable Class<?> target) {
        Intent intent = null;
        if (target != null) {
            if (Activity.class.isAssignableFrom(target)) {
                intent = new Intent(context, target);
            }else if (Fragment.class.isAssignableFrom(target)) {
                try {
                    // Needs a public no-argument constructor; on any failure the stack trace is
                    // printed and control falls through to return the still-null intent.
                    return target.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(android.app.Fragment.class.isAssignableFrom(target)) {
                try {
                    return target.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return intent;
    }
}
