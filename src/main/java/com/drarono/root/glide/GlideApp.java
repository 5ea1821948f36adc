package com.drarono.root.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide (what Glide's annotation processor would generate for the app's glide
 * module): requests through GlideRequests, which hand out GlideRequest builders.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static GlideRequests with(View view) {
        return new GlideRequests(Glide.with(view));
    }
}
