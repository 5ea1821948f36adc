/*
 * Copies the "id" and "newsdetial" intent extras into a NewsPartnerDetailActivity's fields, each
 * in its own try block, so a missing or mistyped value only logs and leaves that field unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

public class NewsPartnerDetailActivity$$ActivityRouter$$ParamInjector implements com.drarono.router.ParamInjector {
    @Override
    public void inject(Object target) {
        com.ralvadex.news.activity.NewsPartnerDetailActivity targetRequire = (com.ralvadex.news.activity.NewsPartnerDetailActivity) target;
        // When the intent has no extras, this is null and both reads below throw and are caught.
        Bundle extra = targetRequire.getIntent().getExtras();
        try {
            targetRequire.newsId = (java.lang.String) (extra.get("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            targetRequire.news = (com.ralvadex.news.model.News) (extra.get("newsdetial"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
