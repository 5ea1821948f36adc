/*
 * Renders one video entry in a news list as a card with a rounded cover image, title, duration
 * text and a user bar. The constructor inflates the layout, binds the child views with ButterKnife
 * and sizes the user bar from the screen width. bindData then fills the views from a News and
 * keeps that item, its position and the listener in fields. onClick later reads those fields to
 * report the click through the listener and, for most source types, to grey the title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewVideoCollection extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.itemViewCoverIv)
    ImageView mArticleImageIv;

    @BindView(R2.id.itemVideoTitleTv)
    MarkReadTextView mArticleTitleTv;

    @BindView(R2.id.itemVideoDurationTv)
    TextView mVideoDurationTv;

    @BindView(R2.id.itemVideoUserView)
    ItemSubViewNewBottom mUserView;

    /**
     * These hold the item from the most recent bindData. onClick reads them, so a click before the
     * first bind does nothing.
     */
    private News news;
    private int position;
    private NewsItemListener listener;

    public ItemViewVideoCollection(Context context) {
        this(context, null);
    }

    public ItemViewVideoCollection(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewVideoCollection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_video_collection, this, true);
        setOrientation(VERTICAL);
        // Padding is 20dp on the left and right and 12dp on top, with none at the bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        // Binding has to come after the inflate above, because the annotated fields are looked up
        // among the inflated children.
        ButterKnife.bind(this);
        setOnClickListener(this);

        DisplayMetrics displayMetrics = ResourceUtils.getDisplayMetrics();
        // The user bar gets the screen width minus 168dp. For example, a 1080px screen at density
        // 3 gives 1080 - 504 = 576px.
        mUserView.configureWidth(displayMetrics.widthPixels - ResourceUtils.dip2px(168.0F), 1);
    }

    @Override
    public void bindData(int position, INewsData object, NewsItemListener listener) {
        // The listener is dereferenced right away, so it must not be null here even though onClick
        // checks it for null.
        this.listener = listener;
        this.news = (News) object;
        this.position = position;
        // For source type 1108 the title is shown without read-state colouring
        if (this.listener.getFromType() == 1108) {
            mArticleTitleTv.setText(news.title);
        } else {
            mArticleTitleTv.setTextWithReadColor(news.title, news.id, news.type);
        }
        mVideoDurationTv.setText(news.duration);
        mUserView.setVisibility(VISIBLE);
        mUserView.bindNewsWithAnchor(news, position, listener, mArticleTitleTv);
        List<String> imageUrls = news.coverImgs;
        // With a null or empty cover list the image view is cleared, so a reused view does not keep
        // the image it already shows.
        if (!CollectionUtils.isEmpty(imageUrls)) {
            // Only the first cover URL is used. It is passed through compressImageUrl with 240
            // before loading, and the image is drawn with 8dp rounded corners.
            String memoryUrl = NewsTools.compressImageUrl(imageUrls.get(0), 240);
            ImageLoader.loadRoundImage(memoryUrl, ResourceUtils.dip2px(8.0F), mArticleImageIv);
        } else {
            mArticleImageIv.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null && news != null) {
            listener.onItemClickWithExtra(getContext(), position, news, null, 0);
            // Types 1108 and 1107 skip the delayed read colouring. This matches bindData, which
            // shows plain title text for 1108.
            if (listener.getFromType() != 1108 && listener.getFromType() != 1107) {
                mArticleTitleTv.applyReadColorDelayed();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
