/*
 * Draws a card for a News item: its title, a rounded cover image, a play icon and duration for
 * type 2 items, the author's shortened name with a role badge, and browse and comment counts. The
 * constructor inflates the layout and caches every child view it needs. bindData fills those views
 * and stores the item, position and listener, and onClick reports taps to the listener using that
 * stored state.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import carmodel.presenter.ImageRequest;

public class ItemQualityArticleView extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {


    private TextView titleView;
    private ImageView coverView;
    private ImageView playIconView;
    private TextView playTimeView;
    private TextView authorView;
    private TextView browseCountView;
    private TextView commentCountView;
    /**
     * These three fields are written by bindData and read by onClick.
     */
    private News news;
    private int position;
    private NewsItemListener listener;

    public ItemQualityArticleView(@NonNull Context context) {
        this(context, null);
    }

    public ItemQualityArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemQualityArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before inflating, the card is set to stack vertically and to receive taps itself; it
        // then gets x20 padding on its left and right sides.
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(this);
        inflate(context, R.layout.news_quality_article_item, this);
        setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.x20),0,ResourceUtils.getDimensionPixelSize(R.dimen.x20),0);
        titleView = (TextView) findViewById(R.id.news_tv_article_title);
        coverView = (ImageView) findViewById(R.id.news_iv_article_pic);
        playIconView = (ImageView) findViewById(R.id.news_iv_play_icon);
        playTimeView = (TextView) findViewById(R.id.news_iv_play_time);
        authorView = (TextView) findViewById(R.id.news_tv_article);
        browseCountView = (TextView) findViewById(R.id.news_tv_article_browse_count);
        commentCountView = (TextView) findViewById(R.id.news_tv_article_comment_count);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickListener) {
        // The listener is replaced on every call, while news and position change only when the
        // data is a News.
        listener = clickListener;
        if(data instanceof  News){
            news = (News) data;
            this.position = position;
            titleView.setText(news.title);
            UserInfo user = news.user;
            authorView.setText(user == null ? "" : abbreviateName(user.showname));
            // Loads the first cover, or "" when there are none, with its corners rounded by 8 dp.
            ImageRequest.load(CollectionUtils.isEmpty(news.coverImgs) ? "" : news.coverImgs.get(0))
                    .radius(ResourceUtils.dp2px(8.0F))
                    .into(coverView);
            // Type 2 shows the play icon and the duration text. Every other type hides both, so a
            // recycled card does not keep them.
            if (news.type == 2) {
                playIconView.setVisibility(View.VISIBLE);
                playTimeView.setVisibility(View.VISIBLE);
                playTimeView.setText(news.duration);
            } else {
                playIconView.setVisibility(View.GONE);
                playTimeView.setVisibility(View.GONE);
            }

            // A count of zero or less hides the view. Type 2 uses the play-count string and other
            // types use the browse-count string, both with the number passed through formatNumber.
            if (news.visitCount <= 0) {
                browseCountView.setVisibility(View.GONE);
            } else {
                browseCountView.setVisibility(View.VISIBLE);

                final String browseCountHint;
                if (news.type == 2) {
                    browseCountHint = getContext().getString(R.string.news_play_count, ResourceUtils.formatNumber(news.visitCount));
                } else {
                    browseCountHint = getContext().getString(R.string.news_browser_count, ResourceUtils.formatNumber(news.visitCount));
                }
                browseCountView.setText(browseCountHint);
            }

            if (news.commentCount <= 0) {
                commentCountView.setVisibility(View.GONE);
            } else {
                commentCountView.setVisibility(View.VISIBLE);
                commentCountView.setText(getContext().getString(R.string.news_comment_count, ResourceUtils.formatNumber(news.commentCount)));
            }

            // Badges are checked in order yicheauthor, then organization, then yicheaccount, and
            // the first role with state 1 sets the drawable on the right side. If none matches, or
            // the user or roles are missing, the drawable is cleared so no badge is carried over
            // from a recycled card.
            if (user != null && user.roles != null) {
                if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                    authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_3, 0);
                } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                    authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_1, 0);
                } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                    authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.news_ico_markup_2, 0);
                } else {
                    authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {

                authorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * 超过四个字符的，取前四个加...
     */
    private String abbreviateName(String showname) {
        // For example, "ABCDEF" becomes "ABCD...", "ABCD" is returned unchanged, and null or empty
        // input gives "". Length is counted in UTF-16 chars.
        if(TextUtils.isEmpty(showname)){
            return "";
        }
        return showname.length() <= 4 ? showname : showname.substring(0, 4) + "...";
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a News has been bound and a listener is set; null and 0 are
        // passed as the last two arguments.
        if(listener!=null && news!=null){
            listener.onNewsClick(getContext(),position,news,null,0);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
