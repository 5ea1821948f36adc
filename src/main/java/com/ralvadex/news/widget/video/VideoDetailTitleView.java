/*
 * Shows the header of a video detail page: the title, an optional summary, the play count, the
 * publish time and the publisher's user row, plus an arrow that shows or hides a description area.
 * setDataToView fills the views from a VideoDetailDescribeBean and stores the callback and
 * position. A click on the arrow reaches onViewClicked through the ButterKnife binding and flips
 * the expanded flag. A follow click in the user row sends an analytics event built from the stored
 * callback's content id and type. The expanded flag belongs to the view instance, so it carries
 * over into later setDataToView calls.
 */
package com.ralvadex.news.widget.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.newsdetial.DynamicUserView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class VideoDetailTitleView extends RelativeLayout implements INewsDetailView {
    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R.id.tv_video_descr)
    TextView mTvVideoDescr;
    @BindView(R.id.describe_layout)
    LinearLayout mDescribeLayout;
    @BindView(R.id.arrow_up)
    ImageView mImageArrow;
    @BindView(R.id.user_info_layout)
    DynamicUserView mUserView;

    /**
     * When true, the describe layout is GONE and the down arrow shows. init sets it to true, so
     * the description area starts hidden.
     */
    private boolean expanded;
    private VideoDetailDescribeBean describeBean;
    private Context context;
    /**
     * Callback from the most recent setDataToView, and null before the first bind; the
     * follow-click listener then reports 0 for content id and type.
     */
    private NewsDetailCallback userInfoActionHandler;

    private boolean hasPendingState;
    private int position;

    public VideoDetailTitleView(Context context) {
        super(context);
        init(context);
    }

    public VideoDetailTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoDetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        expanded = true;
        // Inflating with this as root attaches the layout to this view, and ButterKnife.bind must
        // come before mUserView is used on the lines below.
        View view = inflate(context, R.layout.news_item_video_detail_descr, this);
        ButterKnife.bind(this, view);
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), 0);
        mUserView.applyTheme();
        mUserView.setOnFocusItemClickListener(new DynamicUserView.FocusClickListener() {
            @Override
            public void onFocusClick() {
                // Content id and type are read when the click happens, so they come from the most
                // recently stored callback rather than the one present at construction.
                AnalyticsTracker.create()
                        .setClickName("guanzhu")
                        .setContentId(userInfoActionHandler != null ? userInfoActionHandler.getContentId() : 0)
                        .setContentType(ContentTypeMapper.getTypeName(userInfoActionHandler != null ? userInfoActionHandler.getContentType() : 0))
                        .send();
            }
        });
    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        // The listener and position are stored before the type check, so an unsupported data
        // object still replaces them while the views keep the previous bean's content.
        userInfoActionHandler = listener;
        this.position = position;
        if (data == null || !(data instanceof VideoDetailDescribeBean)) {
            return;
        }

        describeBean = (VideoDetailDescribeBean) data;
        mTvTitle.setText(describeBean.title);
        // An empty summary hides the text view instead of leaving a blank line.
        if (!StringUtils.isEmpty(describeBean.summary)) {
            mTvVideoDescr.setText(describeBean.summary);
            mTvVideoDescr.setVisibility(VISIBLE);
        } else {
            mTvVideoDescr.setVisibility(GONE);
        }
        // totalVisit goes through ResourceUtils.formatCount before it is placed into the
        // play-count format string.
        mTvPlayNum.setText(String.format("播放%s次", ResourceUtils.formatCount(describeBean.totalVisit)));
        if (!StringUtils.isEmpty(describeBean.publishTime)) {
            mTvPublishTime.setVisibility(VISIBLE);
            // A publish time containing "-" is a date string, otherwise a timestamp
            if (describeBean.publishTime.contains("-")) {
                mTvPublishTime.setText(DateFormatter.formatDate(describeBean.publishTime));
            } else {
                // A value without "-" that is not a plain number, such as "abc", makes parseLong
                // throw, and the time view is hidden instead of showing raw text.
                try {
                    long time = Long.parseLong(describeBean.publishTime);
                    mTvPublishTime.setText(DateFormatter.formatTimestamp(time));
                } catch (Exception e) {
                    mTvPublishTime.setVisibility(GONE);
                    e.printStackTrace();
                }
            }
        } else {
            mTvPublishTime.setVisibility(GONE);
        }
        // Visibility and arrow come from the stored flag rather than being reset, so rebinding
        // keeps the user's last toggle.
        mDescribeLayout.setVisibility(expanded ? GONE : VISIBLE);
        mImageArrow.setImageResource(expanded ? R.drawable.news_ic_arrows_down : R.drawable.news_ic_arrows_up);

        // A new MediaInfo is built on each bind. userInfo is copied only when present, while the
        // focus, cache and follow flags are always copied.
        MediaInfo mediaInfo = new MediaInfo();
        if (describeBean.userInfo != null) {
            mediaInfo.userInfo = describeBean.userInfo;
        }
        mediaInfo.isFocusing = describeBean.isFocusing;
        mediaInfo.isCache = describeBean.mIsCache;
        mediaInfo.followState = describeBean.isFollowed;
        mUserView.setDataToView(mediaInfo);
    }

    @OnClick({R.id.arrow_up})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.arrow_up) {
            toggleDescribe();
        }
    }

    /**
     * Each call inverts the flag, the arrow icon and the layout visibility together, and sends a
     * click event in both directions.
     */
    private void toggleDescribe() {
        if (expanded) {
            mImageArrow.setImageResource(R.drawable.news_ic_arrows_up);
            expanded = false;
            mDescribeLayout.setVisibility(VISIBLE);
        } else {
            mImageArrow.setImageResource(R.drawable.news_ic_arrows_down);
            expanded = true;
            mDescribeLayout.setVisibility(GONE);
        }
        AnalyticsTracker.create()
                .setClickName("zhankai")
                .send();
    }

    private void notifyUserClick() {
        // The callback runs only when the handler, the bean and its userInfo are all present.
        if (userInfoActionHandler != null && describeBean != null && describeBean.userInfo != null) {
            userInfoActionHandler.onUserClick(context, describeBean.userInfo);
        }
    }

    @Override
    public View getView() {
        // The view is its own content, as required by INewsDetailView.
        return this;
    }

}
