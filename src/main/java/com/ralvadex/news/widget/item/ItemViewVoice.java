/*
 * Renders a voice review entry with a title, text content, a playable voice bubble and a
 * related-item bar. bindData fills these views from a News, installs fresh click and playback
 * listeners on the voice view and stops any playback left over when the view is recycled. The
 * voice bubble is shown only when the duration parses as an integer. getState, isPlaying and stop
 * let callers query and halt playback. A click logs an analytics event, opens the detail screen
 * and marks the item read.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoice extends LinearLayout implements View.OnClickListener, NewsItemView {
    /**
     * Set on each bindData and read by onClick and by the onPlayStart callback.
     */
    private News news;
    private int position;

    @BindView(R2.id.newsItemVoiceRelevant)
    ItemBottomRelevant mItemVoiceRelevant;
    @BindView(R2.id.newsItemVoiceModel)
    MarkReadTextView mItemVoiceModel;
    @BindView(R2.id.newsItemVoiceView)
    NewsKouBeiVoiceView mItemVoiceView;
    @BindView(R2.id.newsItemVoiceContent)
    TextView mItemVoiceContent;

    public ItemViewVoice(Context context) {
        this(context, null);
    }

    public ItemViewVoice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewVoice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflate comes before ButterKnife.bind, because the bound fields must exist as children
        // of this view.
        inflate(getContext(), R.layout.news_itemivew_voice, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
        // RecyclerView layout params are used because this view is placed directly as a
        // RecyclerView item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setPadding(0, ResourceUtils.dip2px(20.0F), 0, 0);
    }

    @Override
    public void bindData(final int position, INewsData object, final NewsItemListener listener) {
        this.news = (News) object;
        this.position = position;
        mItemVoiceRelevant.bindData(news, position, listener);
        // The title is set only when it is non-empty; an empty title keeps the previous text.
        // Empty content clears the content view.
        if (!TextUtils.isEmpty(news.title)) {
            mItemVoiceModel.setTextWithReadColor(news.title, news.id, news.type);
        }
        if (!TextUtils.isEmpty(news.content)) {
            mItemVoiceContent.setText(news.content);
        } else {
            mItemVoiceContent.setText("");
        }

        // Both voice listeners are replaced on every bind. This keeps callbacks from reporting the
        // position of an item the view showed before.
        mItemVoiceView.setOnVoiceClickChangeListener(new KoBeiVoiceView.VoiceClickChangeListener() {
            @Override
            public void onStateChanged(int before, int after) {
                listener.onVoiceClickChange(position, before, after);
            }
        });
        // A recycled item may still be playing; stop it before rebinding
        if (getState() != 0) {
            mItemVoiceView.stopPlayback();
        }
        // Only onPlayStart acts; the other callbacks are empty. It reads the news field, which
        // holds the currently bound item.
        mItemVoiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPlayStart() {
                AnalyticsTracker2.trackVoicePlay(news.id, position);
            }
        });
        // duration must parse as whole seconds. Null, empty or non-numeric values hide the voice
        // view; a valid value shows it again.
        try {
            // For example, "15" gives a 15-second bubble using mp3Link, while "1:30" throws
            // NumberFormatException and the view is hidden.
            int i = Integer.parseInt(news.duration);
            mItemVoiceView.setVisibility(View.VISIBLE);
            mItemVoiceView.updateVoiceLength(i, news.mp3Link);
        } catch (Exception e) {
            mItemVoiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 when the voice view is not bound; otherwise it returns the voice view's own
     * current state.
     */
    public int getState() {
        if (mItemVoiceView != null) {
            return mItemVoiceView.getCurrentState();
        }
        return -1;
    }

    public boolean isPlaying() {
        if (mItemVoiceView != null) {
            return mItemVoiceView.isPlaying();
        }
        return false;
    }

    public void stop() {
        if (mItemVoiceView != null) {
            mItemVoiceView.stopPlayback();
        }
    }


    @Override
    public void onClick(View view) {
        if (news != null) {
            AnalyticsTracker2.trackVoiceItemClick(news.id, position);
            // The context is cast to Activity, so the view must be created with an Activity
            // context or the click throws ClassCastException.
            LoginHelper.openDetail((Activity) getContext(), String.valueOf(news.id), news);
            mItemVoiceModel.applyReadColorDelayed();
            // The read state is recorded after the title recolouring is scheduled. A later bind
            // then sees the item as read.
            DensityUtils.getInstance().markRead(news.id, news.type);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
