/*
 * Hosts a ContinuousPlayFragment for video playback. startWithTransition converts a News item into
 * a ContinuousPlayListModel and passes it with a from code in the extras. When the network is
 * available it launches with a shared-element transition named continuous_play; start launches
 * with no extras at all. onCreate gives the extras to the fragment, postpones the enter transition
 * on Lollipop and later, and sends a view event built from the static id and type. The screen
 * stays on while the activity is resumed. Rotating to landscape enters full screen only while the
 * list player is not released.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.WindowManager;

import common.FullScreenHelper;
import common.BackPressHandler;

import com.ralvadex.data.Eventor;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.ContinuousPlayFragment;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.DateFormatter;

import java.util.HashMap;

public class ContinuousPlayActivity extends BPBaseActivity {
    private ContinuousPlayFragment playFragment;
    private boolean landscape;
    /**
     * Set by startWithTransition and read in onCreate for page tracking. start() clears them.
     */
    private static String videoId;
    /**
     * Static, so every launch overwrites it, and a start() launch resets it to 0.
     */
    private static int contentType;

    public static void start(Context context) {
        // Cleared so that onCreate does not report the id of a video opened earlier.
        videoId = null;
        contentType = 0;
        Intent intent = new Intent(context, ContinuousPlayActivity.class);
        context.startActivity(intent);
    }

    public static void startWithTransition(Context context, View view, News news,
                                           int from) {
        ContinuousPlayListModel playModel = new ContinuousPlayListModel();
        playModel.shadeCover = false;
        playModel.commentCount = news.commentCount;
        playModel.digsCount = news.supportCount;
        // Any nonzero support status counts as already dug.
        playModel.digsStatus = news.supportStatus == 0 ? false : true;
        playModel.filePath = news.mp4Link;
        playModel.partnerId = "";
        try {
            // If parsing fails, the exception is swallowed and originalDuration keeps its default.
            playModel.originalDuration = DateFormatter.parseDuration(news.duration);
        } catch (Exception e) {

        }
        // Uses the first cover image, or an empty string when there are none.
        playModel.picCover = CollectionUtils.isEmpty(news.coverImgs) ?
                "" : news.coverImgs.get(0);

        playModel.publishTime = "";
        playModel.resource = news.resource;
        playModel.shareData = news.shareData;
        playModel.title = news.title;
        playModel.totalVisit = news.visitCount;
        // A news type of 45 is stored as 4 in type, but videoType and contentType keep 45.
        if (news.type == 45) {
            playModel.type = 4;
        } else {
            playModel.type = news.type;
        }
        // The model never carries a null user.
        playModel.user = news.user == null ? new UserInfo() : news.user;
        playModel.videoId = news.id;
        playModel.videoType = news.type;
        playModel.uniqueId = news.uniqueId;
        playModel.url = news.url;

        videoId = news.id;//记录视频ID
        contentType = news.type;

        // context must be an Activity, or this cast throws ClassCastException.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) context, view, "continuous_play");

        Intent intent = new Intent(context, ContinuousPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("playModel", playModel);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        // Without a network the intent is started plainly, without the shared-element options.
        if (NetworkUtils.isAvailable()) {
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_continuous_play);
        setTitleBack(ColorUtils.getColor(R.color.news_comm_color_222222),
                false);
        // After a plain start() launch, the extras passed here are null.
        playFragment = ContinuousPlayFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_container, playFragment)
                .commitAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition stays paused until startPostponedEnterTransition is called.
            postponeEnterTransition();
        }
        //视频详情页统计
        String dtype = "";
        // Type 2 maps to "video" and type 4 to the second string. Any other type, including an
        // original 45, sends an empty dtype.
        if (contentType == 2) dtype = "video";
        if (contentType == 4) dtype = "yichehao_video";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pid", videoId);
        params.put("dtype", dtype);
        Eventor.sendEvent(Eventor.Type.VIEW, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept on only while the activity is in the foreground; onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && !ListVideoPlayManager.getInstance().isReleased()) {
            FullScreenHelper.enterFullScreen(this);
        }
        if (!landscape) {
            // Errors while leaving full screen are logged and otherwise ignored.
            try {
                FullScreenHelper.exitFullScreen(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // BackPressHandler gets the first chance; when it returns true, the activity stays open.
        if (!BackPressHandler.getInstance().handleBackPress()) {
            // The reverse shared-element transition runs only while the fragment is at position 0.
            // Any other position, or an older OS, uses a plain finish.
            if (playFragment.getCurrentPosition() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
    }
}
