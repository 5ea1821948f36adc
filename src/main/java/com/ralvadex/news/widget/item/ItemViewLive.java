/*
 * Renders one live-broadcast entry in a news list: a title, a rounded cover image, a status badge,
 * a visit count, the host's avatar and name, and a shared bottom bar. Construction inflates the
 * layout, binds the child views and registers this view as the click listener for itself, the
 * avatar and the name. bindData then stores the position, News and listener and fills the views.
 * onClick reads that stored state, so clicks before the first successful bindData do nothing.
 * Avatar and name clicks open the host's user page; any other click goes to the listener and may
 * recolor the title as read.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

@Deprecated
public class ItemViewLive extends LinearLayout implements View.OnClickListener, NewsItemView {

    /**
     * Height for a 16:9 cover at full screen width, computed once in init.
     */
    private int coverHeight;

    private int screenWidth;

    private Context context;

    private int position;
    private News news;
    private NewsItemListener listener;

    @BindView(R.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;

    @BindView(R.id.iv_video_play)
    ImageView mPlayIcon;

    @BindView(R.id.iv_status)
    ImageView mStatusView;

    @BindView(R.id.visitcount)
    TextView mVisitCountView;

    @BindView(R.id.username)
    TextView mUserNameView;

    @BindView(R.id.userpic)
    CircleImageView mUserPic;

    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(R.id.pic_root)
    RelativeLayout mRoundLayout;

    @BindView(R.id.iv_rp_status)
    ImageView mIvRpSataus;

    public ItemViewLive(Context context) {
        super(context);
        init(context);
    }

    public ItemViewLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewLive(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by every constructor. Inflating must come before ButterKnife.bind, because the
     * required lookups search this view's own hierarchy and fail if a bound id is not there yet.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_itemivew_live, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);

        setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        mUserNameView.setOnClickListener(this);

        // The extra status icon is made visible only when the density helper reports enabled;
        // otherwise the layout's own visibility is kept.
        if (DensityUtils.getInstance().isEnabled()) {
            mIvRpSataus.setVisibility(VISIBLE);
        }

        // The context is cast to Activity, so building this view from any other context throws
        // ClassCastException. With a 1080 px wide screen, coverHeight becomes 1080 * 9 / 16 =
        // 607.5, truncated to 607.
        float width = ResourceUtils.getScreenWidth((Activity) context);
        screenWidth = (int) width;
        coverHeight = (int) (width * 9.0f / 16.0f);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener listener) {
        // Anything other than a News, including null, returns early and leaves the stored state
        // and the displayed content as they were.
        if (null == newsData || !(newsData instanceof News)) {
            return;
        }

        news = (News) newsData;
        this.position = position;
        this.listener = listener;
        mBarBottom.bindNews(news, position, listener);

        // The listener is dereferenced here, so bindData needs a non-null listener. In these four
        // modes the title is set as plain text; in every other mode the read-state coloring is
        // applied, keyed on the news id and type. onClick checks the same four modes.
        if (this.listener.getMode() == 1108
            || this.listener.getMode() == 1107
            || this.listener.getMode() == 1109
            || this.listener.getMode() == 1110) {
            mTitleView.setText(news.title);
        } else {
            mTitleView.setTextWithReadColor(news.title, news.id, news.type);
        }
        // The first cover image is requested through a compressed URL with size argument 500 and
        // drawn with 16 dp corners. An empty list clears the image, so a recycled row does not
        // keep the previous cover.
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            String picurl = NewsTools.compressImageUrl(news.coverImgs.get(0), 500);
            ImageLoader.loadRoundedImage(picurl, ResourceUtils.dpToPx(16), mPicCoverView);
        } else {
            mPicCoverView.setImageDrawable(null);
        }

        mPlayIcon.setBackgroundDrawable(getPlayIconDrawable(news.status));
        // Statuses 1 to 4 get a badge, and 3 and 4 share the same drawable. Any other status
        // returns null, which hides the badge.
        if (null == getStatusDrawable(news.status)) {
            mStatusView.setVisibility(GONE);
        } else {
            mStatusView.setVisibility(VISIBLE);
            mStatusView.setImageDrawable(getStatusDrawable(news.status));
        }

        // The visit count is shown with a fixed text suffix appended.
        mVisitCountView.setText(news.visitCount + "人观看");
        mUserNameView.setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        // Both branches reset the avatar and the name, so a recycled row never keeps the previous
        // host.
        if (news.user != null) {
            if (!StringUtils.isEmpty(news.user.avatarpath)) {
                ImageLoader.loadImage(ImageUrlUtils.formatUrl(news.user.avatarpath), mUserPic);
            } else {
                mUserPic.setImageDrawable(null);
            }
            mUserNameView.setText("主播：" + news.user.showname);
        } else {
            mUserPic.setImageDrawable(null);
            mUserNameView.setText("");
        }
    }

    private Drawable getStatusDrawable(int status) {
        switch (status) {
            case 1:
                return ResourceUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_pre);
            case 2:
                return ResourceUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_ing);
            case 3:
                return ResourceUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_re);
            case 4:
                return ResourceUtils.getDrawable(com.ralvadex.news.R.drawable.news_live_re);
            default:
                return null;
        }
    }

    private Drawable getPlayIconDrawable(int status) {
        return ResourceUtils.getDrawable(com.ralvadex.news.R.drawable.news_card_zhibo_play);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until bindData has stored both a listener and a News.
        if (null == listener || null == news) {
            return;
        } else if (view == mUserNameView || view == mUserPic) {
            // Only avatar taps are reported to analytics, not name taps. The user id falls back to
            // an empty string when the News has no user.
            if (view == mUserPic) {
                AnalyticsTracker.create()
                    .userId(news.user == null ? "" : news.user.uid)
                    .setSource("yichehao")
                    .setModule("touxiang")
                    .setPosition(position)
                    .setNewsId(news.id)
                    .setContentType(ContentTypeMapper.getTypeName(news.type))
                    .send();
            }
            // Without a user the tap is still consumed: it returns before the row-click path and
            // nothing opens.
            if (news.user != null) {
                LoginHelper.openUserPage(context, 0, news.user.uid);
            }
            return;
        }

        // Row click: it is forwarded with no extra view and 0. After that, the title switches to
        // its read color with a delay, except in the four modes where bindData set plain text.
        listener.onItemClick(context, position, news, null, 0);
        if (listener.getMode() != 1108
            && listener.getMode() != 1107
            && listener.getMode() != 1109
            && listener.getMode() != 1110) {
            mTitleView.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
