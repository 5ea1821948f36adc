/*
 * Plays one video from a URL in a full-screen activity that routes can open by path. The player is
 * sized to a 16:9 box centred on screen and starts playing at once. In portrait its controller is
 * hidden and a separate action bar with a back icon shows instead. Turning to landscape swaps the
 * two, and back presses in landscape go to the player while portrait ones leave the screen.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(path = "news/openAdVideo", scheme = "draronoApp", description = "视频播放页")
public class VideoPlayActivity extends BaseNewsFragmentActivity {

    public static final String URL_TAG = "url_tag";

    @BindView(R2.id.bp_video)
    BpVideoView mBpView;

    @BindView(R2.id.actionLayout)
    RelativeLayout mActionLayout;

    @BindView(R2.id.leftActionIv)
    ImageView mActionBackIv;
    @IntentParam(name = "videoUrl")
    String videoUrl;


    public static void startVideoPlay(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_ikjvideo);
        setupPlayer();
    }

    private void setupPlayer() {
        mBpView.setControllerShown(false);//初始不显示控制条
        setTransparent(false);
        int width = ImageUrlUtils.getScreenWidth(this);
        // Dividing first truncates: a width of 1080 gives 1080 / 16 = 67, then 603 rather than
        // 607.
        int height = width / 16 * 9;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBpView.setLayoutParams(layoutParams);

        // Playback starts immediately with videoUrl taken from the launching extras.
        mBpView.playUrl(videoUrl);
        mActionBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down, and the null check covers a
        // destroy that happens before binding.
        if (mBpView != null) {
            mBpView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the player's own controller replaces the action bar. Portrait restores the
        // action bar and hides the controller, matching the starting state from setupPlayer.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBpView.setControllerShown(true);
            mActionLayout.setVisibility(View.GONE);

        } else {
            mActionLayout.setVisibility(View.VISIBLE);
            mBpView.setControllerShown(false);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape the back key goes to the player rather than closing the screen. In
            // portrait it closes through onBackPressed. Every key, back or not, returns false.
            if (!ResourceUtils.isPortrait()) {
                mBpView.onKeyDown(keyCode, event);
            } else {
                onBackPressed();
            }
        }
        return false;
    }
}
