/*
 * Shows a live-stream status as a coloured label, with an optional message beside it. The
 * constructors inflate the layout and bind the three views through ButterKnife.
 * setLiveStatus(News) hides the bar for a null item; otherwise it builds a message from the item's
 * status, visit count or begin time and passes it through showStatus to applyStatus. applyStatus
 * sets the label text, background and message visibility, and hides the bar for codes it does not
 * handle. setMyLiveStatus handles codes 5 and 3 itself before falling back to the same path.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.R;

public class LiveStatusTextBar extends LinearLayout {

    /**
     * Matches case 1 in applyStatus.
     */
    public static final int STATUS_ADVANCE = 1;


    @BindView(com.ralvadex.news.R2.id.tv_live_status)
    TextView mTvLiveStatus;
    @BindView(com.ralvadex.news.R2.id.tv_live_status_message)
    TextView mTvLiveStatusMessage;
    @BindView(com.ralvadex.news.R2.id.lly_live_status)
    LinearLayout mLinearLayout;

    public LiveStatusTextBar(Context context) {
        this(context, null);
    }

    public LiveStatusTextBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveStatusTextBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_live_status_text_bar, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
    }

    public void setLiveStatus(News news) {
        if (news == null) {
            setVisibility(GONE);
            return;
        }
        // Status 2 with visitors shows the formatted visit count plus a suffix as the message.
        // With no visitors it shows only the label.
        if (news.status == 2) {
            if (news.visitCount > 0) {
                showStatus(news.status, ResourceUtils.formatCount(news.visitCount) + "观众");
            } else {
                setLiveStatus(news.status);
            }
        } else if (news.status == STATUS_ADVANCE) {
            // For status 1 the message is the begin time plus a suffix. Without a begin time the
            // message is empty, which selects the full background instead of the left-half one.
            showStatus(news.status, TextUtils.isEmpty(news.beginTime)?"":news.beginTime+"开始");
        } else {
            // Any other status goes out with an empty message. In applyStatus, codes other than 1,
            // 2 and 4 hide the bar.
            setLiveStatus(news.status);
        }
    }

    public void setLiveStatus(int liveStatus) {
        showStatus(liveStatus, "");
    }

    public void setMyLiveStatus(int liveStatus) {
        // Returns without change when the context or either text view is missing.
        if (getContext() == null || mTvLiveStatus == null || mTvLiveStatusMessage == null) {
            return;
        }
        // Codes 5 and 3 are handled only here, both with the message hidden. Code 4 uses the same
        // background as 3 but a different label, and all other codes go through showStatus.
        if (liveStatus == 5) { //已过期
            mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_222222_222222_6);
            mTvLiveStatusMessage.setVisibility(GONE);
            mTvLiveStatus.setText(this.getContext().getString(R.string.news_live_status_expired_not_recorded));
        } else if (liveStatus == 3) {
            mLinearLayout.setBackgroundResource(R.drawable.news_shape_rectangle_cornners_24e2ff_6);
            mTvLiveStatusMessage.setVisibility(GONE);
            mTvLiveStatus.setText(this.getContext().getString(R.string.news_live_status_transform));
        } else {
            showStatus(liveStatus, "");
        }
    }

    public void showStatus(int status, String message) {
        // Same guard as setMyLiveStatus, so applyStatus only runs once the text views are bound.
        if (this.getContext() == null || mTvLiveStatus == null || mTvLiveStatusMessage == null) {
            return;
        }
        applyStatus(status, message);
    }

    private void applyStatus(int status, String message) {
        // Codes 1 and 2 use a fully rounded background when the message is empty; otherwise they
        // use a left-half background and show the message. Code 4 never shows a message. Any other
        // code, including 3 or 5 arriving here, hides the whole bar.
        switch (status) {
            case 1:
                if (TextUtils.isEmpty(message)) {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6_full);
                    mTvLiveStatusMessage.setVisibility(GONE);
                } else {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6_left_half);
                    mTvLiveStatusMessage.setText(message);
                    mTvLiveStatusMessage.setVisibility(VISIBLE);
                }
                mTvLiveStatus.setText(this.getContext().getString(R.string.news_live_status_advance));
                break;
            case 2:
                if (TextUtils.isEmpty(message)) {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_6);
                    mTvLiveStatusMessage.setVisibility(GONE);
                } else {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_6_left_half);
                    mTvLiveStatusMessage.setText(message);
                    mTvLiveStatusMessage.setVisibility(VISIBLE);
                }
                mTvLiveStatus.setText(this.getContext().getString(R.string.news_live_status_live));
                break;
            case 4:
                mTvLiveStatus.setText(this.getContext().getString(R.string.news_live_status_play));
                mLinearLayout.setBackgroundResource(R.drawable.news_shape_rectangle_cornners_24e2ff_6);
                mTvLiveStatusMessage.setVisibility(GONE);
                break;
            default:
                this.setVisibility(GONE);
                break;
        }
    }
}
