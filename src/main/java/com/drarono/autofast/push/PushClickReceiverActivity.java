/*
 * Handles a tap on a push notification: it records the open, reads the JSON payload from the
 * "parm" extra, parses it with Gson into PushData, routes to the payload's schema URL through
 * UrlRouter and then finishes. The plan id is stored in a field while parsing and read when
 * tracking, and it is sent as a click event only when present.
 */
package com.drarono.autofast.push;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import pushlib.ActivityHolder;
import pushlib.PushManager;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarono.autofast.Analytics;
import com.drarono.autofast.FastApplication;
import com.drarono.autofast.push.model.PushData;

import java.util.HashMap;

public class PushClickReceiverActivity extends Activity{

    public static final String PARAM_EXTRA = "parm";
    private String planId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.track("104","drarono_fast", FastApplication.getInstance(),false);
        Log.e("PushService", "PushClickReceiverActivity onCreate");
        PushManager.getInstance().onPushOpened();
        handleIntent();
    }

    private void handleIntent() {
        if (getIntent() == null) {
            return;
        }

        String pushDataJson = getIntent().getStringExtra(PARAM_EXTRA);
        Log.e("PushService", "receive push data : " + pushDataJson);
        routePushData(pushDataJson);
    }

    private void routePushData(String pushDataJson) {
        PushData pushData = null;
        try {
            pushData = new Gson().fromJson(pushDataJson, PushData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Malformed JSON leaves pushData null; that, or a payload missing extra, schema URL or
        // show type, closes the screen with no routing or tracking.
        if (pushData==null || pushData.getExtra()==null || pushData.getExtra().getSchemaurl() == null
                || pushData.getExtra().getShowtype() == null) {
            finish();
            return;
        }
        String uri = pushData.getExtra().getSchemaurl();
        planId = pushData.getExtra().getPlanid();
        Log.e("PushService", "router to uri : " + uri);
        // The source is set to push before the click is tracked and the route is opened.
        AppDataManager.getInstance().source = "pushpush";
        trackPushClick();
        // URLs containing "needlogin" are opened from the activity in ActivityHolder.current when
        // there is one, otherwise from this screen.
        if(uri.contains("needlogin")) {
            Activity activity = ActivityHolder.current;
            if (activity == null) {
                activity = this;
            }
            UrlRouter.create(uri).go(activity);
        } else {
            UrlRouter.create(uri).go(this);
        }
        finish();
    }

    /**
     * 统计点击信息
     */
    private void trackPushClick() {
        // No event is sent when the payload carried no plan id.
        if(StringUtils.isEmpty(planId))
            return;
        HashMap<String, Object> args = new HashMap<>();
        args.put("planid", planId);
        Eventor.sendEvent(Eventor.Type.CLICK, args);
    }
}
