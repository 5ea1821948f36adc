/*
 * Opens the detail screen for a single news item. The static starters pack the id, type, source,
 * click type and an optional News into intent extras, using the same keys the annotated fields and
 * their param injector read. onCreate builds a NewsDetailFragment from those fields, sends a
 * page-view event and routes clicks on the bottom bar and the related-car image to that fragment.
 * Orientation changes and the back key are shared with the list video player manager.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.data.Eventor;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.TitleUserInfoView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

@ActivityRouter(path = "news.xiangqing", desc = "")
public class NewsDetialActivity extends NewsDetailBaseActivity {
    public static final int TYPE_DEFAULT = 1;
    /**
     * None of the starters below add a showcomment extra, so showComment is non-zero only when the
     * intent supplies that key some other way.
     */
    @IntentParam("id")
    String newsId;
    @IntentParam("type")
    int newsType;
    @IntentParam("from")
    int sourceFrom;
    @IntentParam("clickType")
    int clickType;
    @IntentParam("newsdetial")
    News news;
    @IntentParam("showcomment")
    int showComment;
    private String pageTitle;
    private String dataType;
    private boolean isLandscape;

    /**
     * Delegates with sourceFrom 0 and no preloaded News.
     */
    public static void startNewsDetail(Context context, String newsId, int newsType, int clickType) {
        startNewsDetail(context, newsId, newsType, 0, clickType, null);
    }

    public static void startNewsDetail(Context context, String newsId, int newsType, int sourceFrom, int clickType) {
        startNewsDetail(context, newsId, newsType, sourceFrom, clickType, null);
    }


    public static void startNewsDetail(Context context, String newsId, int newsType, int sourceFrom, int clickType, @Nullable News news) {
        Intent intent = new Intent(context, NewsDetialActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("type", newsType);
        intent.putExtra("clickType", clickType);
        intent.putExtra("from", sourceFrom);
        intent.putExtra("newsdetial", news);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_activity_newsdetial);
        commentBottomNavigation = (CommentBottomNavigation) findViewById(R.id.detailBottomView);
        contentImage = (ImageView) findViewById(R.id.newsDetailRelevantCarIv);
        contentFrame = (FrameLayout) findViewById(R.id.content);
        // The listener reads detailFragment when it is clicked, not when it is registered; the
        // field is assigned further down in onCreate, before any click can arrive.
        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailFragment.onInquiryClick();
            }
        });


        commentBottomNavigation.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                detailFragment.onCommentAreaClick();
            }

            @Override
            public void onCommentContentClick() {
                detailFragment.onReportClick();
            }


            @Override
            public void onCommentCollectClick() {
                detailFragment.onCommentClicked();
            }

            @Override
            public void onCommentPraiseClick() {
                detailFragment.onPraiseClicked();
            }

            @Override
            public void onCommentShareClick() {
                detailFragment.onShareClicked();
            }
        });

        titleUserInfoView = (TitleUserInfoView) findViewById(R.id.title);
        // This must run before setPageInfo below, because it is what fills dataType and pageTitle.
        initPageTracking();
        // A showcomment value of 1 overrides whatever clickType the intent carried, replacing it
        // with TYPE_DEFAULT (1) before the fragment is created.
        if (showComment == 1) {
            clickType = TYPE_DEFAULT;
        }
        detailFragment = NewsDetailFragment.newInstance(newsId, newsType, sourceFrom, clickType, news);
        detailFragment.setFlag(true);
        addFragment(R.id.content,detailFragment);
        titleUserInfoView.setOnChangeNewsFontSizeListener(this);
        detailFragment.setPageInfo(dataType, pageTitle);
    }

    private void initPageTracking() {
        // Type 20 gives "news", 21 gives "yichehao_news" and 53 gives "pknews". Any other type
        // keeps the shared page title but leaves dataType null, so the event's "dtype" entry is
        // null.
        if (newsType == 20) {
            dataType = "news";
            pageTitle = "yichexinwenxiangqingye";
        } else if (newsType == 21) {
            dataType = "yichehao_news";
            pageTitle = "zimeitixinwenxiangqingye";
        } else if (newsType == 53) {
            dataType = "pknews";
            pageTitle = "zimeitixinwenxiangqingye";
        } else {
            pageTitle = "zimeitixinwenxiangqingye";
        }
        HashMap<String, Object> pvMap = new HashMap<>();
        pvMap.put("dtype", dataType);
        pvMap.put("ptitle", pageTitle);
        pvMap.put("pid", newsId);
        pvMap.put("com_ratio", 0);
        Eventor.sendEvent(Eventor.Type.VIEW, pvMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the global current page title each time the screen comes back to the front, so it
        // is restored after another page has overwritten it.
        AppDataManager.getInstance().currentPageTitle = pageTitle;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ListVideoPlayManager.getInstance().onPlayerStateChanged(newConfig.orientation);
        // 转屏助手
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // isLandscape is stored for onKeyDown, which decides the back-key behaviour from it.
        detailFragment.onOrientationChanged(isLandscape);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key goes to the video player, for example to leave full screen,
        // instead of closing the page. super.onKeyDown is never called, and false is returned for
        // every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                ListVideoPlayManager.getInstance().handleKeyDown(keyCode, event);
            } else {
                finish();
            }
        }
        return false;
    }

}
