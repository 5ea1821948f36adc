/*
 * Copies the intent's extras into the fields of a NewsDetialActivity. Each key is read in its own
 * try block, so a missing or mistyped value only logs a stack trace and leaves that field as it
 * was. Integer keys accept either a String, which is parsed as a decimal number, or an Integer.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

public class NewsDetialActivity$$ActivityRouter$$ParamInjector implements com.drarono.router.ParamInjector {
    @Override
    public void inject(Object target) {
        com.ralvadex.news.activity.NewsDetialActivity targetRequire = (com.ralvadex.news.activity.NewsDetialActivity) target;
        // getExtras returns null when the intent carries no extras; every extra.get below then
        // throws NullPointerException, each catch swallows it, and all fields keep their defaults.
        Bundle extra = targetRequire.getIntent().getExtras();
        try {
            targetRequire.newsId = (java.lang.String) (extra.get("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object o = extra.get("type");
            if (o instanceof java.lang.String) {
                // A String such as "12" becomes 12; a non-numeric string throws
                // NumberFormatException, which is caught.
                targetRequire.newsType = java.lang.Integer.parseInt((java.lang.String) o);
            } else {
                // An absent key yields null, and unboxing null into the int field throws
                // NullPointerException, so newsType stays 0.
                targetRequire.newsType = (java.lang.Integer) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object o = extra.get("from");
            if (o instanceof java.lang.String) {
                targetRequire.sourceFrom = java.lang.Integer.parseInt((java.lang.String) o);
            } else {
                targetRequire.sourceFrom = (java.lang.Integer) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object o = extra.get("clickType");
            if (o instanceof java.lang.String) {
                targetRequire.clickType = java.lang.Integer.parseInt((java.lang.String) o);
            } else {
                targetRequire.clickType = (java.lang.Integer) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The cast fails with ClassCastException for any other type, leaving news unchanged; a
            // null value sets news to null.
            targetRequire.news = (com.ralvadex.news.model.News) (extra.get("newsdetial"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object o = extra.get("showcomment");
            if (o instanceof java.lang.String) {
                targetRequire.showComment = java.lang.Integer.parseInt((java.lang.String) o);
            } else {
                targetRequire.showComment = (java.lang.Integer) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
