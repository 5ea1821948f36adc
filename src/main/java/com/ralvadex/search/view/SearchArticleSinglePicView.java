/*
 * Displays one article search result as a card with a single cover image. The constructor inflates
 * the layout into this FrameLayout and keeps references to its child views. bind fills them from a
 * SearchInformationBean: the title with keywords highlighted, the formatted author name, the
 * publish time, the comment count when there is one, and the first cover image loaded with rounded
 * corners. setTrackInfo stores a keyword, a channel and a position on the view, and these fields
 * are kept apart from the displayed content.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.UserNameFormatter;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class SearchArticleSinglePicView extends FrameLayout {
    private ImageView coverView;
    private TextView titleView;
    private TextView authorView;
    private TextView commentView;
    private TextView adView;
    private TextView publishTimeView;
    private SearchInformationBean information;
    /**
     * Stays 1 until setTrackInfo is called.
     */
    private int trackPosition = 1;
    private String keyword;
    private String channel;

    public SearchArticleSinglePicView(Context context) {
        this(context, null);
    }

    public SearchArticleSinglePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Full parent width and content height are set before the layout is inflated into this
        // view.
        ViewGroup.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Because attachToRoot is true, the layout's views become children of this view, so the
        // findViewById calls below find them.
        ResourceUtils.inflate(context, R.layout.search_view_article_single_pic, this, true);
        coverView = (ImageView) findViewById(R.id.search_article_cover);
        titleView = (TextView) findViewById(R.id.search_article_title);
        authorView = (TextView) findViewById(R.id.search_article_author);
        commentView = (TextView) findViewById(R.id.search_article_comment);
        publishTimeView = (TextView) findViewById(R.id.search_publish_time);
        adView = (TextView) findViewById(R.id.search_article_ad);
    }

    public void setTrackInfo(String keyword, String channel, int trackPosition) {
        this.trackPosition = trackPosition;
        this.keyword = keyword;
        this.channel = channel;
    }

    public void bind(SearchInformationBean information, String[] keywords) {
        // A null bean leaves whatever the previous bind showed.
        if (information == null) {
            return;
        }
        this.information = information;
        // A null or empty title becomes "", so the highlighter always gets a non-null string.
        String title = "";
        adView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(information.title)) {
            title = information.title;
        }

        // Only the first cover image is used. With no images, an empty string is still passed to
        // the loader.
        String coverImg = CollectionUtils.isEmpty(information.coverImgs) ? "" : information.coverImgs[0];
        adView.setVisibility(View.GONE);
        authorView.setText(UserNameFormatter.formatUserName(information.user));
        publishTimeView.setText(information.publishTime);
        // The count is shown only when it is positive: 5 shows as "5" plus a fixed suffix, while 0
        // hides the view.
        if (information.commentCount > 0) {
            commentView.setText(String.format(Locale.getDefault(), "%d评论", information.commentCount));
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }
        titleView.setText(KeywordHighlighter.highlight(title, keywords));

        // The 8dp corner radius is converted to pixels before it is passed to the loader.
        ImageLoader.load(coverImg)
                .roundedCorners(ResourceUtils.dpToPx(8f))
                .into(coverView);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && information != null) {
            int type = information.type;
        }
    }
}
