/*
 * Acts as a screen with no UI of its own: onCreate handles the launching intent and finishes right
 * away. handleIntent passes intents that carry a "msg" extra to IntentRouter. Other intents have
 * the "jump" query parameter of their data URI transformed into a URL, which is opened with
 * ACTION_VIEW when some activity can handle it. Each outcome is reported to StatsReporter.
 */
package com.valnozo.sdk;

import shared.IntentRouter;
import shared.Logger;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnozo.sdk.i.BytesTransformer;
import com.valnozo.sdk.i.StatsReporter;

import java.util.List;

public class QtsBaseActivity extends Activity {
    public void handleIntent(Activity activity) {
        ActivityTracker.getInstance().track(activity);
        Logger.info("QtsBaseActivity", "activity onCreate");
        final Intent intent = activity.getIntent();
        // A "msg" extra takes precedence, and the jump parameter is never read for such intents.
        if (intent.hasExtra("msg")) {
            IntentRouter.route(activity, intent, "90000");
            return;
        }
        try {
            final Uri data = intent.getData();
            if (data != null && (!TextUtils.isEmpty(data.getQueryParameter("jump")))) {
                final String key = data.getQueryParameter("jump");
                // key.getBytes() and the String constructor both use the platform default charset.
                String value = new String(BytesTransformer.transform(key.getBytes(), 2));
                Logger.info("GuardAD_NotificationJump", "receive from GQ jump:" + value);

                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewIntent.setData(Uri.parse(value));
                // Looking for a matching activity first means an unresolved URL is reported with
                // 90001 instead of failing inside startActivity.
                List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(viewIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (null != resolveInfoList && !resolveInfoList.isEmpty()) {
                    StatsReporter.reportUrl(value, "10040");
                    activity.startActivity(viewIntent);
                } else {
                    StatsReporter.reportUrl(value, "90001");
                }

            }

        } catch (Exception e) {
            // Any exception while parsing or launching is logged and swallowed, so onCreate still
            // reaches finish().
            Logger.error("GuardAD_NotificationJump", e.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        Logger.info("QtsBaseActivity", "activity onDestroy");
        super.onDestroy();
    }
}
