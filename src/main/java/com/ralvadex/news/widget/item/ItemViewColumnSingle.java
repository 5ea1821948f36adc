/*
 * Renders one news entry as a full-width card: a cover image, a title that can carry a channel
 * label drawn as a bitmap, and a shared bottom bar. bindData stores the listener, entry and
 * position so that a click on the whole card, handled in onClick, can report that entry through
 * the listener and then switch the title to its read color. The view registers itself as its own
 * click listener during initView.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.CommunityLabelSpan;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

/**
 * 单个专栏
 */
public class ItemViewColumnSingle extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(com.ralvadex.news.R2.id.itemViewPicIv)
    AutoHeightImageView mItemViewPicIv;
    @BindView(com.ralvadex.news.R2.id.itemViewTitle)
    MarkReadTextView mItemViewTitle;
    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    private News news;
    private int contentWidth;
    private int picHeight;
    private Context context;

    private NewsItemListener listener;
    private int position;

    public ItemViewColumnSingle(Context context) {
        this(context, null);
    }

    public ItemViewColumnSingle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewColumnSingle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        int padding = ResourceUtils.dp2px(20.0F);
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_itemivew_column_single, this, true);
        ButterKnife.bind(this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(0.0F), ResourceUtils.dp2px(20.0F), 0);
        setOnClickListener(this);

        // The context must be an Activity or this cast fails. With a 1080px screen at density 3,
        // the two 60px side paddings leave contentWidth 960, and an image ratio of 2 makes
        // picHeight 480.
        contentWidth = ResourceUtils.getScreenWidth((Activity) context) - (padding * 2);
        picHeight = (int) (contentWidth / mItemViewPicIv.getRatio());
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Null data is ignored and keeps the previous binding; any non-null data must be a News or
        // the cast throws.
        if (data != null) {
            this.listener = listener;
            this.news = (News) data;
            this.position = position;
            List<String> articleImgs = this.news.coverImgs;
            // Only the first cover image is shown; with no images an empty URL goes to the loader.
            String url = CollectionUtils.isEmpty(articleImgs) ? "" : articleImgs.get(0);
            String result = NewsTools.compressImageUrl(url, 500);
            ImageLoader.displayImage(result, ResourceUtils.dp2px(16.0F), mItemViewPicIv);
            mBarBottom.bindNews(this.news, position, listener);
            if(!TextUtils.isEmpty(this.news.channelName)) {
                Bitmap stickBitmap = NewsTools.getStickTextViewToBitmap(this.context, this.news.channelName, com.ralvadex.news.R.drawable.news_rectangle_corners_3377ff_3377ff_2);
                CommunityLabelSpan communityOneLineLabelSpan = new CommunityLabelSpan(getContext(), stickBitmap);
                // The two leading spaces make room for the label: the span covers only index 0, so
                // the first space is drawn as the channel bitmap and the second keeps a gap before
                // the title text.
                SpannableString spannableString = new SpannableString("  " + this.news.title);
                spannableString.setSpan(communityOneLineLabelSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mItemViewTitle.setTextWithReadColor(spannableString, this.news.id, this.news.type);
            } else {
                // Without a channel name the plain title is shown, still colored by read state
                // through the entry's id and type.
                mItemViewTitle.setTextWithReadColor(this.news.title, this.news.id, this.news.type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both checks matter: a view that was never bound has no entry to report.
        if (listener != null && news != null) {
            listener.onItemClicked(context, position, news, null, 0);
            // The title switches to its read color only after the listener has been notified of
            // the click.
            mItemViewTitle.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
