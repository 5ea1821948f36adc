/*
 * Wraps one RequestManager and hands out GlideRequest builders typed by what they decode to;
 * pausing and resuming go straight to the manager.
 */
package com.drarono.root.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The requests of one page or view (a Glide RequestManager) as GlideRequest builders.
 */
public class GlideRequests {

    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * Builds a Drawable request and loads the URL at once, so the caller only adds options and a
     * target.
     */
    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(Drawable.class, manager.asDrawable()).load(url);
    }

    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(Bitmap.class, manager.asBitmap());
    }

    public GlideRequest<File> asFile() {
        return new GlideRequest<>(File.class, manager.asFile());
    }

    public void resumeRequests() {
        manager.resumeRequests();
    }

    public void pauseRequests() {
        manager.pauseRequests();
    }
}
