/*
 * Draws a praise button and two share buttons under a news detail and routes taps to the callback.
 * initView inflates and binds the layout, hides the share buttons when sharing is disabled and
 * hides the whole bar until data arrives. setDataToView shows the bar only for a successfully
 * loaded PariseAndShareModel and stores the model, share data, callback and position that
 * onViewClicked reads. setViewTheme sets a dark flag that later setDataToView calls use for the
 * praise text color, so the theme must be applied before data is bound for that color to match.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import util.ShareUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;

public class PraiseAndShareView extends FrameLayout implements INewsDetailView {

    /**
     * Set only while the bar is visible for a loaded model; while it is null, a praise tap still
     * logs its event but goes no further.
     */
    private PariseAndShareModel model;
    private ShareData shareData;
    private NewsDetailCallback callback;
    /**
     * Position from the latest setDataToView, handed back unchanged in onPraiseClick.
     */
    private int position;
    /**
     * Set by setViewTheme(1) and never reset; read only when setDataToView colors the praise text.
     */
    private boolean darkTheme;

    private Context context;

    @BindView(R2.id.parise_layout)
    TextView mParisrTxt;
    @BindView(R2.id.chat_cricle)
    TextView mChatTxt;
    @BindView(R2.id.chat_layout)
    TextView mChatFriend;

    @BindView(R2.id.layout)
    RelativeLayout mLayout;

    public PraiseAndShareView(Context context) {
        super(context);
        initView(context);
    }

    public PraiseAndShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PraiseAndShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detial_parise_share, this);
        ButterKnife.bind(this);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(30), ResourceUtils.dp2px(12), ResourceUtils.dp2px(30), ResourceUtils.dp2px(16));
        if (!ShareUtils.isShareEnabled()) {
            mChatTxt.setVisibility(GONE);
            mChatFriend.setVisibility(GONE);
        }
        // The bar stays hidden until setDataToView receives a usable model.
        mLayout.setVisibility(GONE);
    }

    @OnClick({R2.id.parise_layout, R2.id.chat_cricle, R2.id.chat_layout})
    public void onViewClicked(View view) {
        // No button does anything until setDataToView has stored a callback.
        if (callback == null) {
            return;
        }
        int i = view.getId();
        if (i == R.id.parise_layout) {
            // The praise event is sent before the null check on model, so a tap with no model
            // still logs an event with empty action, id and type; with a model, the action depends
            // on whether it is already praised.
            AnalyticsTracker.create().setAction(model == null ? "" : model.mIsParise ? "quxiaodianzan" : "dianzan")
                    .setControlPosition("middle")
                    .setContentId(model == null ? "" : model.mId)
                    .setContentType(model == null ? "" : ContentTypeMapper.getTypeName(model.mType))
                    .send();
            if (model == null) {
                return;
            }
            // The literal 1 and the id are passed through to onPraiseClick as they are; this view
            // does not change its own count or selection, which update only on the next
            // setDataToView.
            callback.onPraiseClick(context, position, model, 1, model.mId);
        } else if (i == R.id.chat_cricle) {
            // Share taps need the ShareData taken from the model and are ignored after it has been
            // cleared.
            if (shareData == null) {
                return;
            }
            callback.shareToMoments(context, shareData);
        } else if (i == R.id.chat_layout) {
            if (shareData == null) {
                return;
            }
            callback.shareToFriend(context, shareData);
        }
    }

    @Override
    public void setDataToView(int position, INewDetailData model, NewsDetailCallback callback) {
        // A null model or callback hides the bar but leaves the stored model, shareData and
        // callback as they were.
        if (model == null || callback == null) {
            mLayout.setVisibility(GONE);
            return;
        }
        // Callback and position are updated for any non-null model, even one of another type that
        // then changes nothing else.
        this.callback = callback;
        this.position = position;
        if (model instanceof PariseAndShareModel) {
            PariseAndShareModel mode = (PariseAndShareModel) model;
            // An id of "0" or a failed load hides the bar, clears model and shareData, and
            // returns early.
            if (TextUtils.equals(mode.mId, "0") || !mode.mIsSucess) {
                mLayout.setVisibility(GONE);
                this.model = null;
                this.shareData = null;
                return;
            }
            mLayout.setVisibility(VISIBLE);
            this.model = mode;
            this.shareData = mode.shareData;
            String praiseCount = ResourceUtils.formatCount(mode.mParise);
            // A count of zero or less shows the bare label: mParise 0 gives "赞", while mParise 5
            // gives "赞 " followed by formatCount(5).
            mParisrTxt.setText(mode.mParise <= 0 ? "赞" : ("赞 " + praiseCount));
            // Selected state mirrors the praised flag, so a selector drawable, such as the one set
            // in setViewTheme, shows its selected variant.
            mParisrTxt.setSelected(mode.mIsParise);
            // Praised text always uses the FE4B3A color; unpraised text uses the FFFFFF color in
            // the dark theme and the 222222 color otherwise.
            if (darkTheme) {
                mParisrTxt.setTextColor(mode.mIsParise ? ResourceUtils.getColor(R.color.news_color_FE4B3A) : ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            } else {
                mParisrTxt.setTextColor(mode.mIsParise ? ResourceUtils.getColor(R.color.news_color_FE4B3A) : ResourceUtils.getColor(R.color.news_comm_color_222222));
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 restyles the buttons, and the praise text color is left to setDataToView,
        // which reads darkTheme.
        if (theme == 1) {
            darkTheme = true;
            Resources resources = getResources();
            mParisrTxt.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            mParisrTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_video_detail_bar_praise_selector, 0, 0, 0);
            mParisrTxt.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
            mChatFriend.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            mChatFriend.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            mChatFriend.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_icon_weixin, 0, 0, 0);
            mChatFriend.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
            mChatTxt.setBackgroundResource(R.drawable.news_rectangle_corners_494949_222222_18);
            mChatTxt.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            mChatTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_icon_pyq, 0, 0, 0);
            mChatTxt.setCompoundDrawablePadding(ResourceUtils.dp2px(4));

        }
    }
}
