/*
 * Hosts a WeMediaAlbumFragment built from albumId and albumType, and reports analytics through
 * Eventor. One event is sent on creation, and each time the screen pauses another carries the
 * fragment's page-progress percentage. Both events use the same dtype and the album id as pid.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.data.Eventor;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.WeMediaAlbumFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

@ActivityRouter(path = "album.xiangqing", group = "")
public class WeMediaAlbumActivity extends BaseNewsFragmentActivity {

    @IntentParam(name = "id")
    String                 albumId;
    @IntentParam(name = "type")
    int                    albumType;

    private WeMediaAlbumFragment albumFragment;

    public static void startAlbum(Context context, String albumId) {
        Intent intent = new Intent(context, WeMediaAlbumActivity.class);
        intent.putExtra("id", albumId);
        // No "type" extra is sent; NEW_TASK lets a non-activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAlbumWithType(Context context, String albumId, int type) {
        Intent intent = new Intent(context, WeMediaAlbumActivity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("type", type);
        // No NEW_TASK flag, so Android requires an activity context here.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_we_media_album);
        // The fragment gets whatever albumId and albumType hold when onCreate runs, so a null id
        // or a 0 type are passed on as they are.
        albumFragment = WeMediaAlbumFragment.newInstance(albumId, albumType);
        addFragment(R.id.rl_album_container, albumFragment);
        HashMap<String, Object> params = new HashMap<>();
        params.put("dtype", "yichehao_image");
        params.put("pid", albumId);
        Eventor.report(params);
    }

    @Override
    protected void onPause() {
        // The ratio is read before super.onPause and is sent on every pause, not only on exit, so
        // one visit can produce several ratio events.
        if (albumFragment != null) {
            reportRatio(albumFragment.getPageProgressPercent());
        }
        super.onPause();

    }

    /**
     * percent is sent under com_ratio unchanged, with the same dtype and pid as the creation
     * event.
     */
    private void reportRatio(int percent) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_ratio", percent);
        params.put("dtype", "yichehao_image");
        params.put("pid", albumId);
        Eventor.report(params);
    }

}
