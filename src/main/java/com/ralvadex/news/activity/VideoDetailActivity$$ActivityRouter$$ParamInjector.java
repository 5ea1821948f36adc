/*
 * Copies the launching Intent's extras into VideoDetailActivity's fields, one key per field, so
 * each value a caller put on the Intent ends up in the matching field. Each key is read in its own
 * try block, so a missing, null or wrongly typed extra only prints a stack trace and leaves that
 * one field unchanged while the rest are still filled. Numeric keys accept either a string, which
 * is parsed, or a boxed value of exactly the type being cast to.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.ralvadex.news.model.VideoDetailModel;
import com.drarono.router.ParamInjector;

public class VideoDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        VideoDetailActivity t = (VideoDetailActivity) target;
        // If the Intent carries no extras, bundle is null and every get below throws, so all
        // fields keep their defaults.
        Bundle bundle = t.getIntent().getExtras();

        try {
            t.videoId= (String) bundle.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("videotype");
            // A string such as "3" is parsed to 3. Otherwise the value must be a boxed Integer;
            // null or any other type throws and is caught.
            if (object instanceof String) {
                t.videoType = Integer.parseInt((String) object);
            } else {
                t.videoType = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("type");
            if (object instanceof String) {
                t.contentType = Integer.parseInt((String) object);
            } else {
                t.contentType = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("userid");
            if (object instanceof String) {
                t.userId = Integer.parseInt((String) object);
            } else {
                t.userId = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("from");
            if (object instanceof String) {
                t.source = Integer.parseInt((String) object);
            } else {
                t.source = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("videoSeek");
            if (object instanceof String) {
                t.videoSeek = Float.parseFloat((String) object);
            } else {
                t.videoSeek = (float) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("clickType");
            if (object instanceof String) {
                t.clickType = Integer.parseInt((String) object);
            } else {
                t.clickType = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // No string form is accepted for this key. Only a boxed Long is read.
            t.longTime= (long) bundle.get("longTime");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.videoModel= (VideoDetailModel) bundle.get("video_model");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = bundle.get("showcomment");
            if (object instanceof String) {
                t.showComment = Integer.parseInt((String) object);
            } else {
                t.showComment = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
