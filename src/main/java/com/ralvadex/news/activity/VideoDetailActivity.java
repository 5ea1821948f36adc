/*
 * Shows one video's detail screen by hosting a VideoDetailFragment, and offers static launchers
 * that build the Intent for each entry point. The simple launchers pass an id and numbers as
 * extras. The play-list and news launchers instead build a serializable VideoDetailModel, add a
 * resume position from BackPressHandler, and start with a shared-element transition on the tapped
 * view. The annotated fields use the same keys as those extras, and onCreate picks the fragment
 * factory by whether a model arrived. onBackPressed closes with the reverse transition only while
 * the fragment still shows the video this screen was opened with.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import common.BackPressHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.VideoDetailFragment;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.DateFormatter;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

/**
 * 视频详情页
 */
@IgnorePage
@ActivityRouter(description = "", path = "video.xiangqing")
public class VideoDetailActivity extends BaseNewsFragmentActivity {

    /**
     * Created in onCreate and null before that, which onBackPressed checks.
     */
    private VideoDetailFragment detailFragment;

    public static final int TYPE_ROUTE_NEWS = 1;

    public static final int TYPE_FEED = 2;

    public static final int SOURCE_DEFAULT = 1;

    public static final String VIDEO_MODEL = "video_model";

    /**
     * Same value as the literal shared-element name that both transition launchers pass for the
     * tapped view.
     */
    public static final String COVER_IMG = "cover_img";
    /**
     * 来源
     */
    @IntentParam(name = "from")
    int source;
    @IntentParam(name = "id")
    String videoId;
    /**
     * 视频类型
     */
    @IntentParam(name = "videotype")
    int videoType;
    /**
     * 点击类型
     */
    @IntentParam(name = "clickType")
    int clickType;
    /**
     * 上次播放的位置
     */
    @IntentParam(name = "videoSeek")
    float videoSeek;

    @IntentParam(name = "longTime")
    long longTime;
    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;
    @IntentParam(name = "userid")
    int userId;

    @IntentParam(name = "showcomment")
    int showComment;

    @IntentParam(name = "type")
    int contentType;
    // model跳转的
    @IntentParam(name = "video_model")
    VideoDetailModel videoModel;


    /**
     * 启动视频详情页
     */
    public static void startVideoDetail(Context context, int source, String id, int videotype, int click, float videoSeek) {
        // Returns without starting anything when isClickAllowed reports false.
        if (!ImageUrlUtils.isClickAllowed()) return;

        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", source);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videotype);
        intent.putExtra("clickType", click);
        intent.putExtra("videoSeek", videoSeek);
        // NEW_TASK lets a non-Activity context, such as the application context, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 从连播列表启动视频详情页
     */
    public static void startFromPlayList(Context context, ContinuousPlayListModel model, int click, float videoSeek, View view, int source, long longTime, int type) {

        // context must be an Activity because it is cast for the scene transition. A null model
        // ends the call before any work is done.
        if (!ImageUrlUtils.isClickAllowed() || model == null) return;

        if (model != null) {
            // A stored progress above zero replaces the passed videoSeek. It is divided by 1000
            // with whole-number division, so 12500 becomes 12 and the fraction is lost.
            long progress = BackPressHandler.getInstance().getProgress(model.videoId);
            if (progress > 0) {
                videoSeek = progress / 1000L;
            }
        }

        VideoDetailModel itemBean = new VideoDetailModel();
        itemBean.videoId = model.videoId;
        itemBean.title = model.title;
        itemBean.filePath = model.filePath;
        // A list type of 45 is stored as video type 4, and every other type is copied unchanged.
        // startFromNews applies the same mapping.
        if (model.type == 45) {
            itemBean.videoType = 4;
        } else {
            itemBean.videoType = model.type;
        }
        itemBean.imageUrl = model.picCover;
        itemBean.commentCount = model.commentCount;
        itemBean.praiseNum = model.digsCount;
        itemBean.resource = model.resource;
        itemBean.summary = model.description;
        itemBean.from = 1;
        itemBean.totalVisit = model.totalVisit;
        itemBean.user = model.user;
        itemBean.digsCount = model.digsCount;
        itemBean.digsStatus = model.digsStatus;
        itemBean.shareData = model.shareData;
        // publishTime is parsed as a number before formatting. If it is null or not numeric, the
        // exception is printed, publishTime stays unset and the launch still goes ahead.
        try {
            itemBean.publishTime = DateFormatter.formatTime(Long.parseLong(model.publishTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "cover_img");
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("clickType", click);
        intent.putExtra("videoSeek", videoSeek);
        // The model and the numbers go into a separate Bundle that is merged into the Intent. They
        // use the same keys the annotated fields read, so VIDEO_MODEL arrives in videoModel.
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoDetailActivity.VIDEO_MODEL, itemBean);
        bundle.putInt("from", source);
        bundle.putLong("longTime", longTime);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    /**
     * 启动视频详情页从资讯
     */

    public static void startFromNews(Context context, View view, News news, int source) {
        // Returns early on a disallowed click or a null news item. context must be an Activity for
        // the transition cast below.
        if (!ImageUrlUtils.isClickAllowed() || news == null) return;

        VideoDetailModel itemBean = new VideoDetailModel();
        itemBean.videoId = news.id;
        itemBean.title = news.title;
        itemBean.filePath = news.mp4Link;
        if (news.type == 45) {
            itemBean.videoType = 4;
        } else {
            itemBean.videoType = news.type;
        }
        itemBean.resource = news.resource;
        // Only the first cover image is used, and imageUrl stays unset when the list is empty.
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            itemBean.imageUrl = news.coverImgs.get(0);
        }
        itemBean.commentCount = news.commentCount;
        itemBean.praiseNum = news.supportCount;
        itemBean.from = TYPE_FEED;
        itemBean.summary = news.description;
        itemBean.totalVisit = news.visitCount;
        itemBean.user = news.user;
        itemBean.digsCount = news.supportCount;
        // A supportStatus of 1 becomes true; any other value becomes false.
        itemBean.digsStatus = news.supportStatus == 1;
        itemBean.publishTime = news.publishTime;

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "cover_img");

        Intent intent = new Intent(context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoDetailActivity.VIDEO_MODEL, itemBean);
        bundle.putInt("from", source);
        intent.putExtras(bundle);
        // A stored progress above zero is divided by 1000 and written back into the news item
        // itself, and that value is sent as videoSeek. Otherwise the item's existing
        // mCurrentProgress is sent.
        long progress = BackPressHandler.getInstance().getProgress(news.id);
        if (progress > 0) {
            news.mCurrentProgress = progress / 1000L;
        }
        intent.putExtra("videoSeek", news.mCurrentProgress);
        ActivityCompat.startActivity(context, intent, options.toBundle());

    }

    /**
     * 启动视频详情页
     */
    public static void startVideoDetailWithUser(Context context, int source, String id, int videotype, int click, int userId, int type) {

        // Sends the same extras as startVideoDetail except videoSeek, and adds userid and type.
        if (!ImageUrlUtils.isClickAllowed()) return;

        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", source);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videotype);
        intent.putExtra("clickType", click);
        intent.putExtra("userid", userId);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动视频详情(Result)
     *
     * @param startActivity 启动视频详情所在的 Activity
     */
    public static Observable<Intent> startVideoDetailForResult(Activity startActivity, int source, String id, int videotype, int click, int userId, int resultCode, int type) {
        // Unlike the other launchers, this one has no click check and no NEW_TASK flag, because
        // that flag would keep a result from coming back to startActivity.
        Intent intent = new Intent(startActivity, VideoDetailActivity.class);
        intent.putExtra("from", source);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videotype);
        intent.putExtra("clickType", click);
        intent.putExtra("userid", userId);
        intent.putExtra("videoSeek", 0);
        intent.putExtra("type", type);
        // ActivityResultHelper does the actual start; this method only builds the Intent and
        // returns its Observable.
        return ActivityResultHelper.startForResult(startActivity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_activity_video_detail);
        setTitleBack(ColorUtils.getColor(R.color.news_comm_color_000000), false);
        // A showcomment value of 1 forces clickType to 1 before the fragment is built, overriding
        // any passed click type.
        if (showComment == 1) {
            clickType = 1;
        }
        // Without a model, the fragment is built from the id and numbers. With a model, videoId is
        // overwritten from it so that onBackPressed can compare it with the fragment's current id.
        if (videoModel == null) {
            detailFragment = VideoDetailFragment.newInstance(videoId, source, videoType, clickType, videoSeek, userId, contentType);
        } else {
            videoId = videoModel.videoId;
            detailFragment = VideoDetailFragment.newInstanceFromModel(videoModel, clickType, videoSeek, source, longTime, contentType);
        }

        // Placed into fl_container from the layout set just above, so setContentLayout must run
        // first.
        addFragment(R.id.fl_container, detailFragment);
    }

    @Override
    public void onBackPressed() {
        if (detailFragment != null) {
            // While the fragment is full screen, back is consumed here and the activity stays
            // open.
            if (detailFragment.isFullScreen()) return;
            // If the fragment now shows a different video, or the device is below API 21, the
            // reverse transition is skipped and the activity finishes plainly.
            if (TextUtils.equals(detailFragment.getVideoId(), videoId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Plays the shared-element return to the view the launcher passed, then finishes.
                finishAfterTransition();
                return;
            }
        }
        finish();
        super.onBackPressed();
    }


    /**
     * 隐藏视频详情页loading头
     */
    public void hideLoadingHead() {
        // Needs the view binding in place, since mRlLoadingHead is null before binding and after
        // unbind.
        mRlLoadingHead.setVisibility(View.GONE);
    }


    @OnClick(R2.id.iv_back_loading_head)
    public void onViewClicked() {
        // Closes the screen from the back icon on the loading header, without the full-screen and
        // transition checks of onBackPressed.
        finish();
    }

}
