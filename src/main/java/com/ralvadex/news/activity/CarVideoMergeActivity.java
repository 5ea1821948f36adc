/*
 * Plays a car's manual videos inside one container fragment, after asking the presenter which
 * video ids belong to the serial. onCreate injects the intent params, and loadVideoInfo then
 * parses the opened video id, shows a loading overlay and requests by serial. The presenter
 * answers through onVideoTabLoaded or onEmptyData, and both lead to loadVideoFragment, which picks
 * the id list and the start position; hideLoading closes the overlay. The activity keeps the
 * screen on while resumed, and uses the orientation to move the player in and out of full screen.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mvp.CarVideoMergeContract;
import mvp.CarVideoMergePresenter;
import common.FullScreenHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.PointCpFragment;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.CarVideoTabModel;
import com.ralvadex.news.untils.LoginHelper;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.ArrayList;

@IgnorePage
@ActivityRouter(desc = "视频说明书", host = "draronoApp", value = "news/carManualVideo")
public class CarVideoMergeActivity extends BaseNewsFragmentActivity implements CarVideoMergeContract.View {


    /**
     * Opened video id as text; loadVideoInfo parses it into videoId, which stays 0 if parsing
     * fails.
     */
    @IntentParam("id")
    String videoIdText;
    private long videoId;
    /**
     * Id list from the launcher; loadVideoFragment replaces it with the presenter's list when that
     * list is non-empty.
     */
    @IntentParam("ids")
    ArrayList<Long> videoIds;
    @IntentParam("serialId")
    String serialId;
    @IntentParam("collectionId")
    String collectionId;
    @IntentParam("imageurl")
    String imageUrl;
    @IntentParam("type")
    int videoType;
    @IntentParam("from")
    String fromSource;
    /**
     * Set from the orientation in onConfigurationChanged and read by the back-key handler.
     */
    private boolean isFullScreen;

    private static final String TAB_TITLE_ONE = "功能展示";
    private static final String TAB_TITLE_TWO = "功能解说";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int DEFAULT_MAX_COUNT = 7;
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private CarVideoMergeContract.Presenter presenter;
    private Loading loading;
    @BindView(R2.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    /**
     * The id is sent as a decimal String to match the String field. No "ids" list is sent, so the
     * list comes from the presenter or falls back to the opened id alone.
     */
    public static void startBySerial(Context context, long videoId, String serialId, String collectionId, int videoType) {
        Intent intent = new Intent(context, CarVideoMergeActivity.class);
        intent.putExtra("id", videoId + "");
        intent.putExtra("serialId", serialId);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("type", videoType);
        context.startActivity(intent);
    }

    /**
     * from is sent as a String and parsed back in loadVideoFragment, where a non-numeric value
     * becomes 0.
     */
    public static void startByVideoIds(Context context, long videoId, ArrayList<Long> videoIds, String serialId, String imageUrl, int videoType, int from) {
        Intent intent = new Intent(context, CarVideoMergeActivity.class);
        intent.putExtra("id", videoId + "");
        intent.putExtra("ids", videoIds);
        intent.putExtra("serialId", serialId);
        intent.putExtra("imageurl", imageUrl);
        intent.putExtra("type", videoType);
        intent.putExtra("from", from + "");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_car_video_merge);
        // Must run before loadVideoInfo, which reads videoIdText and serialId.
        Router.injectParams(this);
        setTitleBack(ColorUtils.getColor(R.color.news_comm_color_222222), false);
        initEmptyHook();
        loadVideoInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only between onResume and onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen only while the list player is not released; any other
        // orientation exits it, and failures are only logged.
        isFullScreen = newConfig.orientation == Configuration
                .ORIENTATION_LANDSCAPE;
        if (isFullScreen && !ListVideoPlayManager.getInstance().isReleased()) {
            FullScreenHelper.enterFullScreen(this);
        }
        if (!isFullScreen) {
            try {
                FullScreenHelper.exitFullScreen(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: in full screen it goes to the player manager, otherwise the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏播放，先退出全屏
            if (isFullScreen) {
                ListVideoPlayManager.getInstance().handleKeyDown(keyCode, event);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadVideoInfo() {
        try {
            // A null or non-numeric videoIdText throws here and is caught, leaving videoId at 0.
            videoId = Long.parseLong(videoIdText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading = Loading.createWithTheme(this, mFlRoot, true);
        loading.show(Loading.Status.START);
        // Retry shows the start state again and repeats the serial request; after hideLoading has
        // cleared loading, the overlay is no longer shown.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loading != null) {
                    loading.show(Loading.Status.START);
                }

                if (presenter != null) {
                    presenter.loadBySerial(serialId);
                }
            }
        });
        presenter = new CarVideoMergePresenter(this);
        presenter.loadBySerial(serialId);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onVideoTabLoaded(CarVideoTabModel videoTabModel) {
        // Only a tab with speciVideo set leads to a fragment, and its maxCount comes from the
        // model.
        if (videoTabModel.speciVideo) {
            loadVideoFragment(videoTabModel.speciVideoIds, videoTabModel.maxCount);
        }
    }

    @Override
    public void onEmptyData() {
        // With no data for the serial, the empty list makes loadVideoFragment keep the launcher's
        // ids or fall back to the opened video.
        loadVideoFragment(new ArrayList<Long>(), 70);
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
            // Nulling loading turns later calls into no-ops and makes the retry listener skip the
            // overlay.
            loading = null;
        }
    }

    private void initEmptyHook() {

    }

    /**
     * Playlist preference: the ids passed in, then the launcher's ids, then a one-item list
     * holding the opened video. Example: ids empty, launcher ids [5, 9, 12] and videoId 9 give
     * currentPos 1 and the array {5, 9, 12}; if videoId is not in the list, indexOf gives -1.
     */
    private void loadVideoFragment(ArrayList<Long> ids, int maxCount) {
        if (!CollectionUtils.isEmpty(ids)) {
            videoIds = ids;
        }
        if (CollectionUtils.isEmpty(videoIds)) {
            videoIds = new ArrayList<>();
            videoIds.add(videoId);
        }
        int currentPos = videoIds.indexOf(videoId);
        // The local array shadows the field, so this.videoIds names the source list; each Long is
        // unboxed into the array.
        long[] videoIds = new long[this.videoIds.size()];
        for (int index = 0; index < this.videoIds.size(); index++) {
            videoIds[index] = this.videoIds.get(index);
        }

        // Example: fromSource "3" gives 3; a null, empty or non-numeric value gives 0.
        int from = 0;
        if (!TextUtils.isEmpty(fromSource)) {
            try {
                from = Integer.parseInt(fromSource);
            } catch (Exception e) {
                from = 0;
            }
        }
        // A missing imageUrl is passed as an empty string.
        Fragment fragment = LoginHelper.createVideoFragment(currentPos,
                TextUtils.isEmpty(imageUrl) ? "" : imageUrl, videoIds, serialId,
                from, maxCount);
        // Without the short-video module's car video player, the manual's videos play in the news
        // module's vertical list: the collection the page was opened with, from the opened video.
        if (fragment == null) {
            // The last argument is true when no collectionId was given.
            fragment = PointCpFragment.newInstance(String.valueOf(videoId), String.valueOf(videoId), collectionId,
                    TextUtils.isEmpty(collectionId));
            fragment.setUserVisibleHint(true);
        }

        replaceFragment(R.id.fl_container, fragment);
    }
}
