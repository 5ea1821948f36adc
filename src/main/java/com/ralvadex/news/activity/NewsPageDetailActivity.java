/*
 * Shows a swipeable pager of news detail fragments, one for each News in the serialized list
 * passed to startPageDetail. When the initial list is shorter than PRELOAD_THRESHOLD, a
 * NextPagePresenter is asked for the next page. onNextPageLoaded then filters the result and
 * appends the new fragments. detailFragment always follows the selected page, so bottom-bar
 * actions, the image click and swipe analytics go to the visible article. A font-size change
 * refreshes every fragment.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import presenter.NextPageContract;
import presenter.NextPagePresenter;

import butterknife.BindView;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.adapter.NewsPageDetailAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NextPageEvent;
import com.ralvadex.news.widget.NewsFontSizeDialog;
import com.ralvadex.news.widget.NewsPageIndicator;
import com.ralvadex.news.widget.comm.TitleUserInfoView;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsPageDetailActivity extends NewsDetailBaseActivity implements View.OnClickListener, NextPageContract.NextPageView, TitleUserInfoView.OnChangeNewsFontSizeListener {
    private static final int PRELOAD_THRESHOLD = 10; // 当此Fragment剩余个数小于10时,开始预加载
    private ArrayList<NewsDetailFragment> fragments;
    private NewsPageDetailAdapter pagerAdapter;
    private int tabId;
    private String pageDataType;
    /**
     * This is the number of pages still needed to reach PRELOAD_THRESHOLD. For example, 4 initial
     * news items give 6. filterNextPage caps the loaded page at this count.
     */
    private int pendingPageCount;
    /**
     * This flag lets the "no more" toast appear only after a drag that goes straight to idle.
     */
    private boolean isPageIdle = false;
    /**
     * Despite its name, this holds the positionOffsetPixels of the previous scroll callback, not a
     * page index.
     */
    private int lastPosition = -1;
    private boolean isForwardSwipe = true;

    /**
     * Filled by NewsPageDetailActivity_ViewBinding.
     */
    @BindView(com.ralvadex.news.R2.id.pageHeaderIndicatorLayout)
    NewsPageIndicator mIndicator;


    public static void startPageDetail(Context context, ArrayList<News> newsList, int requestPage, String serialId, int tabId) {
        Intent intent = new Intent(context, NewsPageDetailActivity.class);
        Bundle args = new Bundle();
        args.putInt("pageIndex", requestPage);
        args.putString("serialId", serialId);
        args.putInt("tabId", tabId);
        // The list goes into the Bundle through putSerializable, and setupPager reads it back with
        // getSerializable under the same "news" key.
        args.putSerializable("news", newsList);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.news.R.layout.news_activity_news_page_detail);
        // initViews must come first, because setupPager uses viewPager and
        // commentBottomNavigation.
        initViews();
        setupPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(com.ralvadex.news.R.id.pageDetailViewPager);
        commentBottomNavigation = (CommentBottomNavigation) findViewById(com.ralvadex.news.R.id.pageDetailBottomView);
        contentImage = (ImageView) findViewById(com.ralvadex.news.R.id.pageDetailRelevantCarIv);
        contentImage.setOnClickListener(this);
        titleUserInfoView = (TitleUserInfoView) findViewById(com.ralvadex.news.R.id.pageDetailUserView);
        titleUserInfoView.setOnChangeNewsFontSizeListener(this);
    }

    private void setupPager() {
        //noinspection unchecked
        Bundle args = getIntent().getExtras();
        // With no extras, nothing is set up: fragments and pagerAdapter stay null and the screen
        // stays empty.
        if (args != null) {
            ArrayList<News> newsList = (ArrayList<News>) args.getSerializable("news");
            // A missing or empty list closes the screen. The return keeps fragments.get(0) from
            // running on an empty list.
            if (CollectionUtils.isEmpty(newsList)) {
                finish();
                return;
            }
            fragments = createFragments(newsList);
            // The first page counts as current before any onPageSelected call.
            detailFragment = fragments.get(0);
            pagerAdapter = new NewsPageDetailAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // With 4 news items, pendingPageCount becomes 6 and the next page is requested; the
            // indicator is then set up in onNextPageLoaded. With 12 items, the indicator is set up
            // now and nothing is requested.
            if (fragments.size() < PRELOAD_THRESHOLD) {
                pendingPageCount = PRELOAD_THRESHOLD - fragments.size();
                requestPages(args);
            } else {
                mIndicator.setIndicator(fragments.size());
                mIndicator.setupViewPager(viewPager);
            }
            addPageChangeListener();
            setupBottomNav();
        }
    }

    private void setOffscreenLimitDelayed() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    int offscreenPageLimit = fragments != null ? fragments.size() : 0;
                    viewPager.setOffscreenPageLimit(offscreenPageLimit);
                }
            }
        }, 200);
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager is at rest, so direction is updated only
                // mid-scroll. A growing pixel offset since the last callback counts as a forward
                // swipe, and a shrinking or equal one as backward.
                if (positionOffset != 0) {
                    if (lastPosition >= positionOffsetPixels) {
                        isForwardSwipe = false;
                    } else if (lastPosition < positionOffsetPixels) {
                        isForwardSwipe = true;
                    }
                }
                lastPosition = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // A position outside the fragments list throws here; the exception is caught
                    // and logged, and the rest of the tracking is skipped.
                    detailFragment = fragments.get(position);
                    // Only content types 20 and 21 change pageDataType. Any other type keeps the
                    // previous value, which starts as null.
                    if (detailFragment.contentType == 20) {
                        pageDataType = "yichexinwenxiangqingye";
                    } else if (detailFragment.contentType == 21) {
                        pageDataType = "zimeitixinwenxiangqingye";
                    }
                    // A forward swipe is reported as "zuohua" and a backward swipe as "youhua".
                    String eType = isForwardSwipe ? "zuohua" : "youhua";
                    AppDataManager.getInstance().currentPageTitle = pageDataType;
                    AnalyticsTracker2.trackSwipe(eType, detailFragment.newsId, ContentTypeMapper.getTypeName(detailFragment.contentType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        //滚动空闲
                        if (!isPageIdle && pagerAdapter.getCount() > 1 && viewPager.getCurrentItem() == (pagerAdapter.getCount() - 1)) {
                            ToastUtils.show(com.ralvadex.news.R.string.news_no_more);
                        }
                        isPageIdle = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isPageIdle = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isPageIdle = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setupBottomNav() {
        commentBottomNavigation.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                // Each action checks detailFragment, because the bottom bar can be tapped before a
                // page is selected or after onPageSelected failed to assign a fragment.
                if (detailFragment != null) {
                    detailFragment.onCommentAreaClick();
                }
            }

            @Override
            public void onCommentContentClick() {
                if (detailFragment != null) {
                    detailFragment.onReportClick();
                }
            }

            @Override
            public void onCommentCollectClick() {
                if (detailFragment != null) {
                    detailFragment.onCommentClicked();
                }
            }

            @Override
            public void onCommentPraiseClick() {
                if (detailFragment != null) {
                    detailFragment.onPraiseClicked();
                }
            }

            @Override
            public void onCommentShareClick() {
                if (detailFragment != null) {
                    detailFragment.onShareClicked();
                }
            }
        });
    }

    private void requestPages(Bundle args) {
        int requestPage = args.getInt("pageIndex");
        String serialId = args.getString("serialId");
        tabId = args.getInt("tabId");
        // A new presenter is created for each request. Results come back through onNextPageLoaded,
        // since this activity is the presenter's NextPageView.
        new NextPagePresenter(this).requestNextPage(requestPage, serialId, tabId);
    }

    /**
     * 生成fragment
     */
    public ArrayList<NewsDetailFragment> createFragments(@NonNull List<News> newsList) {
        ArrayList<NewsDetailFragment> fragments = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            News news = newsList.get(i);
            // Every paged fragment gets source 0 and click type 0, with the trailing flag set to
            // true.
            fragments.add(NewsDetailFragment.newInstance(news.id, news.type, 0, 0, news, true));
        }
        return fragments;
    }

    @Override
    public void onNextPageLoaded(List<News> nextPageList) {
        try {
            // The returned list may be a subList view of the loaded page.
            nextPageList = filterNextPage(nextPageList);

            if (!CollectionUtils.isEmpty(nextPageList)) {
                ArrayList<NewsDetailFragment> newFragments = createFragments(nextPageList);
                // The new fragments are appended to the same list the adapter was built with, and
                // setFragments then hands that list to it again.
                fragments.addAll(newFragments);
                pagerAdapter.setFragments(fragments);
            }
            // The indicator is set up whenever more than one page exists, even if the loaded page
            // added nothing. For example, 4 initial items with no usable results still give an
            // indicator for 4.
            if (fragments.size() > 1) {
                mIndicator.setIndicator(fragments.size());
                mIndicator.setupViewPager(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private List<News> filterNextPage(List<News> nextPageList) {
        if (!CollectionUtils.isEmpty(nextPageList)) {
            // A copy of the unfiltered page is posted with the tab id before filtering, so
            // EventBus subscribers see every item, including types that are dropped here.
            ArrayList<News> nextList = new ArrayList<>(nextPageList);
            NextPageEvent event = new NextPageEvent();
            event.tabId = tabId;
            event.nextPageList = nextList;
            EventBus.getDefault().post(event);

            // 仅保留类型为 20 和 21 的新闻
            Iterator<News> iterator = nextPageList.iterator();
            // Items are removed in place through the iterator, which changes the caller's list as
            // well as the returned one.
            while (iterator.hasNext()) {
                News next = iterator.next();
                if (next.getType() != 20 && next.getType() != 21) {
                    iterator.remove();
                }
            }

            // For example, 8 items left after filtering with pendingPageCount 6 keeps only the
            // first 6.
            if (nextPageList.size() > pendingPageCount) {
                nextPageList = nextPageList.subList(0, pendingPageCount);
            }
        }
        return nextPageList;
    }

    @Override
    public void onChangeNewsFontSize() {
        NewsFontSizeDialog dialog = new NewsFontSizeDialog(this);
        ResourceUtils.showDialog(dialog);
        dialog.setOnFontSizeChangeListener(new NewsFontSizeDialog.OnFontSizeChangeListener() {
            @Override
            public void onFontSizeChanged(int selectedPosition) {
                if (fragments != null) {
                    // Every fragment is refreshed, not only the visible one, so pages the user
                    // swipes to next also pick up the new size.
                    for (NewsDetailFragment fragment : fragments) {
                        fragment.refreshAdapter();
                    }
                }
            }
        });
    }

    @Override
    public boolean isAlive() {
        // Reports whether the activity still exists, which lets the presenter's view check for a
        // destroyed screen.
        return !isDestroyed();
    }

    @Override
    public void onClick(View v) {
        // The click is passed on only for the related-car image and only once a current fragment
        // exists.
        if (v == contentImage && detailFragment != null) {
            detailFragment.onInquiryClick();
        }
    }
}
