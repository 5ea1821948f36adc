/*
 * Plays a listing's video in a full-screen activity. start() refuses a null header bean, and
 * otherwise passes the bean and a cover image through the Intent. onCreate hides the title and
 * sets fullscreen before super.onCreate, then places a TaoCheVideoDetailFragment built from both
 * values in fl_container. The screen stays on while the page is resumed. The back key is sent to
 * the fragment in landscape and closes the page in portrait. No presenter is used, and the request
 * callbacks do nothing.
 */
package com.ralvadex.taoche.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.view.fragment.TaoCheVideoDetailFragment;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import java.util.HashMap;

/**
 * 二手车视频播放
 */

public class TaoCheVideoDetailActivity extends BaseCarModelActivity {

    public static final String dataKey = "key_data";
    public static final String coverImgKey = "key_cover_img";

    @IntentParam(name = coverImgKey)
    String coverImg;

    private TaoCheVideoDetailFragment videoFragment;

    @IntentParam(name = dataKey)
    TaoCheTradeDetailHeaderBean tradeData;

    public static void start(Activity context, TaoCheTradeDetailHeaderBean data, String coverImg) {
        // A null bean logs an error and returns without starting the activity; the cover image may
        // still be null.
        if (data == null) {
            YLog.error("data is empty!");
            return;
        }
        Intent intent = new Intent(context, TaoCheVideoDetailActivity.class);
        intent.putExtra(dataKey, data);
        intent.putExtra(coverImgKey, coverImg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_tao_che_video_detail);
        overridePendingTransition(R.anim.taoche_anim_alpha_in, R.anim.taoche_anim_alpha_out);

        videoFragment = TaoCheVideoDetailFragment.newInstance(tradeData, coverImg);
        replaceFragment(R.id.fl_container, videoFragment);

        // Page analytics params are set only when trade data arrived, with dtype "second_video"
        // and the bean's ucar ID as pid.
        if (tradeData != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pid", tradeData.getUcarID());
            map.put("dtype", "second_video");
            Eventor.setPageParams(map);
        }
    }

    protected void replaceFragment(int viewId, Fragment fragment) {
        if (isFinishing() == false) {
            // Skipped while finishing; commitAllowingStateLoss lets the commit go through even
            // after the state has been saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while resumed; onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object bean) {

    }

    @Override
    public void onRequestFail(String tag, Throwable t) {

    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape the back key goes to the fragment, which decides what to do; in
            // portrait the page closes, using finishAfterTransition on API 21+ when a fragment
            // exists.
            if (!CommonUtils.isPortrait()) {
                if (videoFragment != null) {
                    videoFragment.handleKeyDown(keyCode, event);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (videoFragment != null) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
        // Returns false for every key, including back, after the handling above.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade animation used on entry whenever the page closes through finish().
        overridePendingTransition(R.anim.taoche_anim_alpha_in, R.anim.taoche_anim_alpha_out);
    }
}
