/*
 * Renders one grid cell for a recommended live broadcast. It shows the cover image, a live status
 * bar, a title colored by read state, a status line, and the host's avatar and name. bind fills
 * these from a NewsRecommendLive, and setLiveStatus picks the status-line text. onMeasure sizes
 * the card to 16:9 from the available width before the children are measured. Callers drive it
 * through bind directly, since it is not a NewsItemView.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemRecommendGridLiveView extends LinearLayout {
    /**
     * Card width divided by height, about 1.778.
     */
    public static final float ASPECT_RATIO = 16f / 9f;
    @BindView(R2.id.livingImage)
    ImageView mLiveImage;
    @BindView(R2.id.liveStatusBar)
    LiveStatusTextBar mLiveStatusBar;
    @BindView(R2.id.liveInfo)
    TextView mLiveInfo;
    @BindView(R2.id.itemTitleView)
    MarkReadTextView mTitleView;
    @BindView(R2.id.userImage)
    CircleImageView mUserImage;
    @BindView(R2.id.userName)
    TextView mUserName;
    @BindView(R2.id.userInfoLayout)
    LinearLayout mUserInfoLayout;
    @BindView(R2.id.cardView)
    CardView mCardView;
    private NewsRecommendLive live;

    public ItemRecommendGridLiveView(Context context) {
        super(context);
        initView(context);
    }

    public ItemRecommendGridLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemRecommendGridLiveView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_grid_live, this, true);
        ButterKnife.bind(this);
        // Top and bottom padding is 12dp. The side padding is zero, so onMeasure's card width
        // equals the full measured width.
        setPadding(0, ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12));
        setOrientation(VERTICAL);
    }

    public void bind(int position, NewsRecommendLive model) {
        // A null model returns early and leaves the previous content on screen.
        if (model == null) {
            return;
        }
        this.live = model;
        mTitleView.setTextWithReadColor(live.title, live.id, live.type);
        List<String> imgUrl = live.coverImgs;
        // Loads the first cover URL, or an empty string when there are no covers, after passing it
        // through NewsTools.compressImageUrl.
        ImageLoader.loadImage(NewsTools.compressImageUrl(CollectionUtils.isEmpty(imgUrl) ? "" : imgUrl.get(0), 380), 0, mLiveImage);
        mLiveStatusBar.setLiveStatus(live.status);
        setLiveStatus(live);

        UserInfo user = live.user;
        if (user != null) {
            mUserInfoLayout.setVisibility(VISIBLE);
            ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(user.avatarpath), mUserImage);
            mUserImage.setIndentifySmall(user);
            mUserName.setText(user.showname);
        } else {
            // Hidden when there is no user, so a rebind without a user does not keep an earlier
            // host's row.
            mUserInfoLayout.setVisibility(GONE);
        }
    }


    private void setLiveStatus(NewsRecommendLive recommendLive) {
        // Hiding first means each case only has to turn the text on. Status 1 without a begin
        // time, status 2 without visitors, and any other status all leave it hidden.
        mLiveInfo.setVisibility(GONE);
        if (recommendLive == null) {
            return;
        }
        switch (recommendLive.status) {
            case 1:
                // not started yet: show the start time
                if (!TextUtils.isEmpty(recommendLive.beginTime)) {
                    mLiveInfo.setVisibility(VISIBLE);
                    mLiveInfo.setText(recommendLive.beginTime + "开始");
                }
                break;
            case 2:
                // live now: show the visitor count
                if (recommendLive.visitCount > 0) {
                    mLiveInfo.setVisibility(VISIBLE);
                    mLiveInfo.setText(ResourceUtils.formatCount(recommendLive.visitCount) + ResourceUtils.getString(R.string.news_item_visitor));
                }
                break;
            default:
                mLiveInfo.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 360px width gives 360 / 1.778 = 202.5, truncated to a 202px card height;
        // a zero width yields a zero height. The card's params are set before super.onMeasure so
        // that the children are measured at the new size.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = mCardView.getLayoutParams();
        float height = width / ASPECT_RATIO;
        params.height = Float.valueOf(height).intValue();
        params.width = width;
        mCardView.setLayoutParams(params);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
