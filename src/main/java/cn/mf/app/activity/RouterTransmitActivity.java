/*
 * Acts as a pass-through screen: once created, it opens one fixed alias route through RouterUtils
 * and finishes itself, so it shows no content of its own. The other lifecycle callbacks only log
 * their names. The private helpers build routes or intents from a Uri through Router.
 */
package cn.mf.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.drarono.library.ylog.YLog;
import com.drarono.router.RouteCallback;
import com.drarono.router.RouteResult;
import com.drarono.router.Router;

@IgnorePage
public class RouterTransmitActivity extends Activity {

    private String emptyText = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posting to the main looper runs the navigation after onCreate has returned rather than
        // inside it. finish() follows go(), so this activity drops off the back stack once the
        // route has been started.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RouterUtils.buildAliasRouter("ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?serialId=1765") .go(RouterTransmitActivity.this);

                finish();
            }
        });
    }

    private void routeUri(Uri uri) {
        // The callback only logs the route result's name and the source Uri; it takes no other
        // action on any result.
        Router.buildWithUri(uri).go(this, new RouteCallback() {
            @Override
            public void callback(RouteResult result, Uri sourceUri, String msg) {
                YLog.debug("RouterTransmitActivity", "RouteResult[" + result.name() + "]," + "Uri[" + sourceUri.toString() + "],");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("df,RouterActivity:", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("df,RouterActivity:", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("df,RouterActivity:", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("df,RouterActivity:", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("df,RouterActivity:", "onRestart");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("df,RouterActivity:", "hasFocus=" + hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("df,RouterActivity:", "onDestroy=");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return the newest intent
        // instead of the one that first created the activity.
        setIntent(intent);
    }

    private Intent createMainIntent() {
        return new Intent(this, MainActivity.class);
    }

    private Intent buildRouteIntent(Uri uri) {
        // Returns the intent Router builds for the uri without starting it.
        return Router.buildWithUri(uri).getIntent(this);
    }
}
