/*
 * Shows one news entry as a card with a cover image above a title whose color reflects read state.
 * The three constructors chain into init, which inflates the layout, binds the view fields and
 * sets padding, width and click handling. bindData fills the views from a News and remembers the
 * listener and position that onClick reports back. A click is handed to the bound listener and
 * then triggers the title's delayed read color.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ralvadex.news.widget.CommunityLabelSpan;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewSchema extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.itemViewSchemaPicIv)
    AutoHeightImageView mItemViewSchemaPicIv;
    @BindView(R2.id.itemViewSchemaTitle)
    MarkReadTextView mItemViewSchemaTitle;
    /**
     * news, clickListener and position are set by bindData and read by onClick, so clicks do
     * nothing until bindData has run with a listener.
     */
    private News news;
    private NewsItemListener clickListener;
    private int position;
    private Context context;
    private int picHeight;
    private int contentWidth;

    public ItemViewSchema(Context context) {
        this(context, null);
    }

    public ItemViewSchema(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewSchema(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_schema, this, true);
        // Binding must follow inflation because the fields are looked up among the inflated
        // children, and it must come before the size calculation below, which reads
        // mItemViewSchemaPicIv.
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dp(20), ResourceUtils.dp(12), ResourceUtils.dp(20), 0);
        setOnClickListener(this);

        // Width left after the 20dp side padding set above; for example, a 1080px screen at 3px
        // per dp gives 1080 - 2 * 60 = 960. The context must be an Activity for this cast.
        contentWidth = ResourceUtils.screenWidth((Activity) context) - 2 * ResourceUtils.dp(20);
        // Height is the width divided by the view's ratio, truncated by the cast; for example, a
        // ratio of 2.0 on 960px gives 480.
        picHeight = (int) (contentWidth / mItemViewSchemaPicIv.getRatio());
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Null data leaves the previous content and listener in place.
        if (data == null) return;
        clickListener = listener;

        // Any other non-null INewsData type fails at this cast with ClassCastException.
        news = (News) data;
        this.position = position;
        List<String> coverImagUrls = news.coverImgs;
        // A missing or empty cover list falls back to an empty URL, which is still passed to the
        // loader instead of clearing the image.
        String coverImgUrl = !CollectionUtils.isEmpty(coverImagUrls) ? coverImagUrls.get(0) : "";
        ImageLoader.displayImage(NewsTools.compressImageUrl(coverImgUrl, 500), ResourceUtils.dp(16), mItemViewSchemaPicIv);

        if (news.stick) {
            Bitmap bitmap = NewsTools.getStickTextViewToBitmap(context);
            CommunityLabelSpan communityLabelSpan = new CommunityLabelSpan(getContext(), bitmap);
            // Two leading spaces are used: the label span covers only range 0 to 1, replacing the
            // first space, and the second space keeps a gap before the title text.
            SpannableString spanString = new SpannableString("  " + news.title);
            spanString.setSpan(communityLabelSpan, 0, 1, 33);
            mItemViewSchemaTitle.setTextWithReadColor(spanString, news.id, news.type);
        } else {
            mItemViewSchemaTitle.setTextWithReadColor(news.title, news.id, news.type);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && news != null) {
            clickListener.onNewsClick(getContext(), position, news, null, 0);
            // The read color is applied only after the click has been handed to the listener.
            mItemViewSchemaTitle.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
