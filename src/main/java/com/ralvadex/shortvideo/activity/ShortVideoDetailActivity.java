/*
 * Hosts a two-page ViewPager: page 0 is the video detail fragment and page 1 is the user-center
 * fragment for the video's author. onCreate reads the extras written by launch, then setupPages
 * feeds VideoDetailConfig from either an "ids" list or the single videoId before building the
 * pages. The avatar-click event, showUserCenter and closeOrShowUserCenter set pendingRefresh and
 * scroll to page 1. onPageSelected then binds the author's id to that page and reports pending
 * exposure once. currentPage records the selected page, and the back and volume keys act on it.
 */
package com.ralvadex.shortvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import core.EventRegistry;
import support.ExposureReporter;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.ShortVideoHelper;
import com.ralvadex.shortvideo.adapter.VideoAndUserCenterAdapter;
import com.ralvadex.shortvideo.base.InteractionActivity;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;
import com.ralvadex.shortvideo.widget.NoScrollViewPager;
import com.ralvadex.shortvideo.widget.shortvideo.ControllerView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频详情页
 */
@ActivityRouter(module = "shortvideo",
        path = "shortvideodetail",
        description = "")
public class ShortVideoDetailActivity extends InteractionActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_SHORT_VIDEO_FLAG = "shortvideoacitvityflag";
    public static final String EXTRA_FROM_USER = "fromuser";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_COVER_IMAGE = "coverimage";
    public static final String EXTRA_VIDEO_TYPE = "videoType";
    public static final String EXTRA_CAR_MODEL_ID = "carModelId";

    private boolean fromUser = false;
    private String from;
    private String coverImage;
    private String carModelId;
    private int videoType;

    @IntentParam(key = "id")
    public int videoId;


    private NoScrollViewPager viewPager;
    private ShortVideoDetailFragment detailFragment;
    private BPBaseFragment userCenterFragment;
    // set when the user page was opened on request; handled once that page is selected
    private boolean pendingRefresh;
    private final int firstPageIndex = 0;
    private final int userPageIndex = 1;

    /**
     * Starts at 0 and is updated only in onPageSelected, so the key handlers treat the activity as
     * on the detail page until a page is selected.
     */
    private int currentPage;

    public static void launch(Context context, String from, String coverImage, int videoType, String carModelId) {
        Intent intent = new Intent(context, ShortVideoDetailActivity.class);
        // The "fromuser" extra carries whether the user is logged in when launching; isFromUser
        // later returns this value.
        intent.putExtra(EXTRA_FROM_USER, VideoDetailConfig.getInstance().isUserLoggedIn());
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_VIDEO_TYPE, videoType);
        intent.putExtra(EXTRA_COVER_IMAGE, coverImage);
        intent.putExtra(EXTRA_CAR_MODEL_ID, carModelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortvideo_activity_short_video_detail);
        fromUser = getIntent().getBooleanExtra(EXTRA_FROM_USER, false);
        from = getIntent().getStringExtra(EXTRA_FROM);
        coverImage = getIntent().getStringExtra(EXTRA_COVER_IMAGE);
        videoType = getIntent().getIntExtra(EXTRA_VIDEO_TYPE, 0);
        carModelId = getIntent().getStringExtra(EXTRA_CAR_MODEL_ID);
        setTitleBack(ResourceUtils.getColor(R.color.black), false);
        setupPages();
        EventRegistry.register(this);
    }

    /** The author of the video on screen (its page is the second page). */
    private int currentUserId = -1;

    public void setCurrentUserId(int userId) {
        this.currentUserId = userId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    /** A list of videos given by ids (shortvideo/play?ids=1,2,3&position=0&from=..): shown from position. */
    private boolean readIdList() {
        String ids = getIntent().getStringExtra("ids");
        if (ids == null || ids.trim().isEmpty()) {
            return false;
        }
        List<Long> parsed = new ArrayList<>();
        // Parts that are not numbers are skipped: "1, x,3" gives [1, 3]. If no part parses, the
        // method returns false.
        for (String part : ids.split(",")) {
            try {
                parsed.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException e) {
                // not an id: skipped
            }
        }
        if (parsed.isEmpty()) {
            return false;
        }
        long[] list = new long[parsed.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = parsed.get(i);
        }
        int position = 0;
        try {
            // A missing "position" makes parseInt throw, like a non-numeric one, so position stays
            // 0.
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        } catch (Exception e) {
            // no position: the first
        }
        // A null from becomes "1". The list is passed as a primitive long array in the order
        // given.
        VideoDetailConfig.getInstance().setSingleVideo(false).setConfig(from == null ? "1" : from, -1, 1, position, list);
        return true;
    }

    private void setupPages() {
        // An id list takes precedence, and videoId is reset to 0 in that case. Otherwise a
        // non-zero videoId starts a request for that one video. With neither, VideoDetailConfig is
        // not touched here.
        if (readIdList()) {
            videoId = 0;
        } else if (videoId != 0)
            /** 添加的视频，需要通过id查询视频信息 **/
            VideoDetailConfig.getInstance().request("1", -1, 1,0, videoId).load(true);
        userCenterFragment = ShortVideoHelper.getUserCenterFragment();
        detailFragment = ShortVideoDetailFragment.newInstance(from, coverImage, videoType, carModelId);
        // The order must match firstPageIndex (0) and userPageIndex (1), which every page switch
        // and the key handlers rely on.
        List<Fragment> lists = new ArrayList<>();
        lists.add(detailFragment);
        lists.add(userCenterFragment);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new VideoAndUserCenterAdapter(getSupportFragmentManager(), lists));
        viewPager.addOnPageChangeListener(this);
        // Swiping is locked for users who are not logged in, unless from is "101". Calling equals
        // on the literal also covers a null from.
        if (!VideoDetailConfig.getInstance().isUserLoggedIn() && !"101".equals(from)) {
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (userCenterFragment != null && position == userPageIndex) {
            // The author id is read from the detail fragment each time the page is shown, so the
            // user page follows whichever video is current.
            ShortVideoHelper.bindPageId(userCenterFragment, detailFragment.getCurrentVideoUserId());
            if (pendingRefresh) {
                // pendingRefresh is cleared only here, so a request made while the user-center
                // fragment is null stays pending.
                ExposureReporter.reportPending();
                pendingRefresh = false;
            }
        }
        if (position == firstPageIndex) {
            setTitleBack(ResourceUtils.getColor(R.color.black), false);
        } else {
            setTitleBack(-1, true);
        }
        // Updated after the title change, so back and volume handling follow the newly selected
        // page.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarClickEvent(ControllerView.EmptyHolder emptyHolder) {
        pendingRefresh = true;
        viewPager.setCurrentItem(userPageIndex, true);
    }

    public void closeOrShowUserCenter() {
        // When the "fromuser" flag was set at launch, this finishes the activity instead of
        // showing the user page.
        if (isFromUser()) {
            ShortVideoDetailActivity.this.finish();
        } else {
            pendingRefresh = true;
            viewPager.setCurrentItem(userPageIndex, true);
        }
    }

    public void showUserCenter() {
        pendingRefresh = true;
        viewPager.setCurrentItem(userPageIndex, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through onBackPressed and consumed, so on the user page it returns to
            // page 0 instead of leaving.
            onBackPressed();
            return true;
        }
        // Volume keys are consumed only on the detail page: they change the music stream with a
        // feedback sound and call stopVideo. On page 1 they go to super.
        if (currentPage == firstPageIndex) {
            AudioManager audioManager = getAudioManager();
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND);
                detailFragment.stopVideo();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND);
                detailFragment.stopVideo();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // From the user page, back scrolls to the detail page; from the detail page it finishes
        // the activity.
        if (currentPage == userPageIndex) {
            viewPager.setCurrentItem(firstPageIndex, true);
        } else {
            finish();
        }
    }

    public boolean isActive() {
        // Becomes false once finish has been called.
        return !isFinishing();
    }

    public AudioManager getAudioManager() {
        return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    public void onTabReselected(int position) {
        // The position is passed to the user-center fragment as text, for example 2 becomes "2".
        userCenterFragment.onReSelected(String.valueOf(position));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventRegistry.unregister(this);
    }

}
