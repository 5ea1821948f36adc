/*
 * Shows one live broadcast named by liveId. loadLive puts up a loading overlay and asks a
 * LivePresenter for the live, and the LiveView callbacks below (onLiveLoaded, onLoadSuccess,
 * onLoadError) handle the result. onLiveLoaded picks a fragment from the model's status and
 * screenType and swaps it into base_container. Each request gets its own Loading overlay in
 * loadingView, which is dropped once a success or error tip is shown. Orientation, back-key and
 * lifecycle events go to the current fragments and to the shared LiveManager singleton.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import presenter.LiveContract;
import presenter.LivePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.LiveRoomPageFragment;
import com.ralvadex.news.fragment.WatchLiveCompleteFragment;
import com.ralvadex.news.fragment.WatchLiveFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.live.manager.LiveManager;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.List;

@ActivityRouter(group = "", path = "news.watchlive")
public class WatchLiveActivity extends BaseNewsFragmentActivity implements LiveContract.LiveView, Loading.OnReloadListener {
    public static final String NOTIFICATION = "notification";
    private static final String FRAGMENT_TAG = "watchlivefragment";
    /**
     * Starts false and changes only in onConfigurationChanged; onKeyDown reads it to decide
     * whether BACK leaves full screen.
     */
    private boolean isLandscape;
    /**
     * Filled from the "id" extra, replaced by onNewIntent, and overwritten with the loaded model's
     * liveid.
     */
    @IntentParam(name = "id")
    public String  liveId;
    /**
     * Handed to WatchLiveFragment.newInstance; onNewIntent resets it to 0 when the new intent has
     * no "from" extra.
     */
    @IntentParam(name = "from")
    public int     source;
    private LiveModel              liveModel;
    private LivePresenter livePresenter;
    private float                  screenBrightness = -1;
    /**
     * Set only when createContentFragment builds a room page; onNewIntent compares against its
     * current id, and onBackPressed lets it handle BACK first.
     */
    private LiveRoomPageFragment   liveRoomFragment;
    /**
     * Set only on the non-screenType-1 path of onLiveLoaded; while it is null, the chat, player
     * and orientation helpers do nothing.
     */
    private WatchLiveFragment      watchLiveFragment;
    /**
     * Non-null only while a request is showing its overlay; cleared after a success or
     * showLoadingError so later callbacks leave a finished overlay alone.
     */
    private Loading loadingView;
    @BindView(com.ralvadex.news.R2.id.root_layout)
    LinearLayout             mRlRoot;
    @BindView(com.ralvadex.news.R2.id.base_container)
    FrameLayout              mContainerView;
    @BindView(com.ralvadex.news.R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.news.R.layout.news_activity_watch_live);
        // Views must be bound before loadLive, because showLoading attaches its overlay to
        // mContainerView.
        ButterKnife.bind(this);
        loadLive();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent  != null){
            String id = intent .getStringExtra("id");
            // Reloads only for a non-empty id that differs from the room page's current id. With
            // no room page the comparison is against "", so any non-empty id reloads. Example:
            // room showing "42", new id "42" is ignored, "43" reloads.
            if(!TextUtils.isEmpty(id) && !id.equals(liveRoomFragment!= null && liveRoomFragment.isAdded() ? liveRoomFragment.getCurrentLiveId() : "")){
                liveId = id ;
                // A missing "from" falls back to 0 and does not keep the old source.
                source = intent.getIntExtra("from", 0);
                loadLive();
            }
        }
    }

    public static void startLiveWithId(Context context, String liveId) {
        Intent intent =new Intent(context, WatchLiveActivity.class);
        intent.putExtra("id", liveId);
        // NEW_TASK lets a non-activity context, such as an application context, start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLive(Context context) {
        Intent intent =new Intent(context, WatchLiveActivity.class);
        // No "id" extra is sent, so unless liveId is set another way, loadLive finishes the screen
        // with an error toast.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLiveWithIdAndFrom(Context context, String liveId, int from) {
        Intent intent =new Intent(context, WatchLiveActivity.class);
        intent.putExtra("id", liveId);
        intent.putExtra("from", from);
        // No NEW_TASK flag here, so Android requires an activity context for this launcher.
        context.startActivity(intent);
    }

    private void loadLive() {
        // A null or empty id closes the screen with a toast and sends no request.
        if (TextUtils.isEmpty(liveId)) {
            finish();
            ToastUtils.show("数据异常");
            return;
        }
        showLoading();
        // The presenter is built once and reused; setLiveId keeps it on the current id when
        // onNewIntent switches lives.
        if (livePresenter == null) {
            livePresenter = new LivePresenter(this, liveId);
        }
        livePresenter.setLiveId(liveId);
        livePresenter.requestLive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, BACK is consumed to leave full screen instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLandscape && watchLiveFragment != null) {
            // 横屏了，按返回键恢复成竖屏
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.exitFullScreen();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // BACK goes through onBackPressed, which marks playback inactive before finishing so
            // the shared manager stops treating this screen as live.
            onBackPressed();
            return true;
        }
        // Other keys, and auto-repeated BACK events, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Playback is marked inactive and the activity finishes only when there is no room page or
        // the room page declines BACK.
        if (liveRoomFragment == null || !liveRoomFragment.handleBackPressed()) {
            LiveManager.getInstance().setActive(false);
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            // Landscape hides the status bar and tells the fragment it is no longer portrait;
            // portrait undoes both.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.setPortrait(false);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
                watchLiveFragment.setPortrait(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LiveManager is resumed on every resume but not paused here; only the keep-screen-on flag
        // follows onPause.
        LiveManager.getInstance().resume();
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
        // Releases the shared manager whenever this activity is destroyed.
        LiveManager.getInstance().release();
    }

    public List<LiveChatMsg> getChatMessages() {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            return watchLiveFragment.getChatMessages();
        }
        // Null whenever no WatchLiveFragment exists, as on the screenType 1 path, so callers must
        // check.
        return null;
    }

    public void setChatVisible(boolean visible) {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.setVideoMuted(visible);
        }
    }

    public void sendChatMessage(String text) {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.setCommentHint(text);
        }
    }

    public void refreshPlayer() {
        if (watchLiveFragment != null && watchLiveFragment instanceof WatchLiveFragment) {
            watchLiveFragment.restartVideo();
        }
    }

    @OnClick(R.id.iv_back_loading_head)
    public void onViewClicked() {
        // The loading header's back button finishes directly, so it does not go through
        // onBackPressed and LiveManager.setActive(false).
        finish();
    }

    public void hideLoadingHead() {
        if (mRlLoadingHead != null) {
            mRlLoadingHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLiveLoaded(LiveModel liveModel) {
        // A null model is ignored and the loading overlay stays as it was.
        if (liveModel == null)
            return;
        this.liveModel = liveModel;
        // The server's numeric liveid replaces the requested id, so later reloads ask for that
        // value.
        liveId = this.liveModel.liveid + "";
        livePresenter.setLiveId(liveId);
        // Statuses 1 to 4 are shown. Any other value, for example 0 or 5, gets the empty-content
        // tip and no fragment.
        if (this.liveModel.status > 4 || this.liveModel.status < 1) {
            showLoadingError("这里啥也没有，去看看其他内容吧！");
        } else {
            hideLoadingHead();
            // screenType 1 uses a transparent window and createContentFragment. Any other value
            // gets the status bar, a black title back and a WatchLiveFragment that carries source.
            if (this.liveModel.screenType == 1) {
                setTransparent(true);
                replaceFragment(com.ralvadex.news.R.id.base_container, createContentFragment(this.liveModel.status));
            } else {
                ScreenUtils.applyStatusBar(this);
                setTitleBack(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_000000), false);
                watchLiveFragment = WatchLiveFragment.newInstance(this.liveModel, source);
                replaceFragment(com.ralvadex.news.R.id.base_container, watchLiveFragment);
            }
        }
    }

    public void showLoadingError(String tip) {
        // Only a request still in progress shows the tip; the reference is then dropped so
        // onLoadSuccess cannot switch the overlay to success afterwards.
        if (loadingView != null){
            loadingView.show(Loading.Status.ERROR, tip, "点击重试");
            loadingView = null;
        }
    }

    private Fragment createContentFragment(int status) {
        // Statuses 1 to 4 build a room page and keep it in liveRoomFragment; any other status gets
        // a completed-live page that is not kept.
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
                liveRoomFragment = LiveRoomPageFragment.newInstance(liveModel);
                return liveRoomFragment;
            default:
                return WatchLiveCompleteFragment.newInstance(liveModel);
        }
    }

    private void showLoading(){
        // Each call creates a fresh overlay over mContainerView and registers this activity as its
        // reload listener.
        loadingView = Loading.create(this, mContainerView);
        loadingView.setReloadListener(this);
        loadingView.show(Loading.Status.START);
    }

    @Override
    public void onLoadSuccess() {
        if (loadingView != null){
            loadingView.show(Loading.Status.SUCCESS);
            loadingView = null;
        }
    }

    @Override
    public void onLoadError() {
        if (loadingView != null){
            // The header is shown again so its back button is available beside the error; unlike
            // the success path, loadingView is not cleared.
            if (mRlLoadingHead != null){
                mRlLoadingHead.setVisibility(View.VISIBLE);
            }
            LoadingHelper.showError(loadingView);
        }
    }

    @Override
    public boolean isActive() {
        // The view counts as active until finishing starts.
        return !isFinishing();
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry does nothing before a presenter exists, which means before the first loadLive with
        // a non-empty id.
        if (livePresenter != null){
            showLoading();
            livePresenter.requestLive();
        }
    }

    @Override
    public void onLoadCancelled() {
    }
}
