package com.drarono.router.matcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Matches a URI no route table holds, through the activities whose intent filters take it.
 */
public abstract class AbsImplicitMatcher extends AbsMatcher {
    public AbsImplicitMatcher(int priority) {
        super(priority);
    }

    @Override
    public Object generate(Context context, Uri uri, @Nullable Class<?> target) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
