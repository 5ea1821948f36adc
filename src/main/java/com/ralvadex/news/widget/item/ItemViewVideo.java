/*
 * Shows a news video item in a list: title, a cover image sized to a 16:9 box, duration, a
 * publish-mode badge and a bottom bar. bindData stores the news, position and listener and fills
 * the views. onCreateContent, a base-class hook override, routes clicks on the title, bottom bar
 * and cover into one stream that ignores repeats within 800 ms. Each click that gets through goes
 * to the listener's onItemClick, with arguments chosen by list type and by whether the title was
 * the source.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import carmodel.presenter.ResultConsumer;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ItemViewVideo extends ItemVideoView implements NewsItemView {
    /**
     * Set by bindData; the click handlers read these fields at click time, so a recycled view
     * reports the item it is currently bound to.
     */
    private NewsItemListener navigator;
    private News news;
    private int position;

    public ItemViewVideo(Context context) {
        super(context);
    }

    public ItemViewVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onCreateContent() {
        super.onCreateContent();
        // Clicks on title, bottom bar and cover share one time-limited stream
        Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                mTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                mBarBottom.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                mPicCoverView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
            }
        }).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new ResultConsumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // Clicks that arrive before bindData are dropped.
                        if (navigator == null || news == null)
                            return;
                        // The cover's tag records whether the title was the click source; it is
                        // read back below as isTitleClicked, so it must be set before that cast.
                        if (v.getId() == R.id.tv_news_title) {
                            mPicCoverView.setTag(true);
                            mBarBottom.setImageView(mPicCoverView);

                        } else {
                            mPicCoverView.setTag(false);
                        }
                        mBarBottom.setImageView(mPicCoverView);

                        // List types 1002 and 1102 pass the picture root view as the last
                        // argument. Type 1109 passes no cover view. Every other type passes the
                        // cover, plus an empty source string for title clicks and "cover"
                        // otherwise.
                        if (navigator.getListType() == 1002 || navigator.getListType() == 1102) {
                            navigator.onItemClick(getContext(), position, news, mPicCoverView, 0, mPicRootView);
                        } else {
                            boolean isTitleClicked = (boolean) mPicCoverView.getTag();
                            if (navigator.getListType() == 1109) {
                                navigator.onItemClick(getContext(), position, news, null, 0, isTitleClicked ? "" : "cover");
                            } else {
                                navigator.onItemClick(getContext(), position, news, mPicCoverView, 0, isTitleClicked ? "" : "cover");
                            }
                        }
                        // Refreshes the title's read color after the click, except for the list
                        // types whose title bindData set without read coloring.
                        updateTitleVisibility();
                    }

                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
        // Width is screen width minus 40dp, and height keeps 16:9. For example, a 1080px screen at
        // 3x density gives 1080 - 120 = 960 wide and 960 * 9 / 16 = 540 high. The context is cast
        // to Activity to get the screen size.
        itemWidth = (int) ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40.0F);
        itemHeight = (int) (itemWidth * 9.0F / 16.0F);
    }


    @Override
    public void bindData(int position, @NonNull INewsData newsData, NewsItemListener navigator) {
        this.news = (News) newsData;
        this.position = position;
        this.navigator = navigator;
        mPicRootView.setTag(position);
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindNewsWithAnchor(news, position, navigator, mTitleView);
        // List types 1107, 1108 and 1109 show the plain title; the others color it by read state
        // using the news id and type.
        if (this.navigator.getListType() == 1108 || this.navigator.getListType() == 1107
                || this.navigator.getListType() == 1109) {
            mTitleView.setText(news.title);
        } else {
            mTitleView.setTextWithReadColor(news.title, news.id, news.type);

        }
        // The duration label is hidden when the news has no duration text.
        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(this.news.duration);
        }
        // Only the first cover image is used; with no images, an empty url is passed to the
        // loader.
        String url = "";
        List<String> list = news.coverImgs;
        if (!CollectionUtils.isEmpty(list)) {
            url = list.get(0);
        }
        // New layout params on each bind keep the cover at the 16:9 size computed in
        // onCreateContent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        mPicCoverView.setLayoutParams(lp);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadRounded(NewsTools.compressImageUrl(url, 500), ResourceUtils.dp2px(0.0F), mPicCoverView);
        // publishMode 1 and 2 each pick a badge drawable; any other value hides the badge.
        if (news.publishMode == 1) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
        } else if (news.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
        } else {
            mIvPublishModel.setVisibility(GONE);
        }
    }

    /**
     * Same dispatch as the throttled stream, but with no throttling and no list-type handling:
     * both branches call the five-argument onItemClick with the cover view.
     */
    public void onClick(View v) {
        if (navigator == null || news == null)
            return;
        if (v.getId() == R.id.tv_news_title) {
            mPicCoverView.setTag(true);
            mBarBottom.setImageView(mPicCoverView);
            navigator.onItemClick(getContext(), position, news, mPicCoverView, 0);
        } else {
            mPicCoverView.setTag(false);
            mBarBottom.setImageView(mPicCoverView);
            navigator.onItemClick(getContext(), position, news, mPicCoverView, 0);
        }
        updateTitleVisibility();
    }

    /**
     * Changes the title's read color, not its visibility, and only for list types other than 1107,
     * 1108 and 1109, which are the ones bindData fills without read coloring.
     */
    private void updateTitleVisibility() {
        if (navigator.getListType() != 1108 && navigator.getListType() != 1107
                && navigator.getListType() != 1109) {
            mTitleView.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
