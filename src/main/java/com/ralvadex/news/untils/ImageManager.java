package com.ralvadex.news.untils;

import com.ralvadex.news.newstruct.Loadable;

/**
 * Hands the pending images of an article's table to their loaders: a Loadable given to it starts
 * loading; anything else (the page's context) is ignored.
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void unregister(Object target) {
        if (target instanceof Loadable) {
            ((Loadable) target).load();
        }
    }
}
