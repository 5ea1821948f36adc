/*
 * Fills a CarVideoMergeActivity's fields from the intent extras: the video id text, the id list,
 * the serial, the collection, the image URL, the numeric video type and the source. Each key is
 * read in its own try block, so a missing or mistyped extra only logs its stack trace and leaves
 * that field unchanged.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

import java.util.ArrayList;

public class CarVideoMergeActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        CarVideoMergeActivity t = (CarVideoMergeActivity) target;
        Bundle extras = t.getIntent().getExtras();
        try {
            Object videoIdText = extras.get("id");
            t.videoIdText = (String) videoIdText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object videoIds = extras.get("ids");
            // The cast checks only that the extra is an ArrayList; element types are not checked
            // here, and startByVideoIds puts an ArrayList<Long>.
            t.videoIds = (ArrayList<Long>) videoIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object serialId = extras.get("serialId");
            t.serialId = (String) serialId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object collectionId = extras.get("collectionId");
            t.collectionId = (String) collectionId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object imageUrl = extras.get("imageurl");
            t.imageUrl = (String) imageUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // "type" is accepted as an Integer or as a numeric String; a null or non-numeric value
            // is caught, and videoType keeps its current value.
            Object type = extras.get("type");
            if (type instanceof String) {
                t.videoType = Integer.parseInt((String) type);
            } else {
                t.videoType = (Integer) type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object fromSource = extras.get("from");
            t.fromSource = (String) fromSource;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
