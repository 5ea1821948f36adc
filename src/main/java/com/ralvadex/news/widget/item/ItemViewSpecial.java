/*
 * Shows a special-topic news card: a cover image and a title whose color reflects read state, with
 * a stick label in front of pinned items. The three constructors chain into init, which inflates
 * and configures the layout and then binds the fields. bindData fills the views from a News and
 * stores the listener and position that onClick reports. A click hands the News to the listener
 * and then recolors the title after a delay.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewSpecial extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.itemViewSpecialPicIv)
    ImageView mItemViewSpecialPicIv;
    @BindView(R2.id.itemViewSpecialTitle)
    MarkReadTextView mItemViewSpecialTitle;
    /**
     * Set in bindData; onClick does nothing until both news and clickListener are non-null.
     */
    private News news;
    private NewsItemListener clickListener;
    private int position;
    private Context context;
    private int picHeight;
    private int contentWidth;

    public ItemViewSpecial(Context context) {
        this(context, null);
    }

    public ItemViewSpecial(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewSpecial(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_special, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dp(20), ResourceUtils.dp(12), ResourceUtils.dp(20), 0);
        setOnClickListener(this);

        // Full screen width, with the 20dp side padding not subtracted; the context must be an
        // Activity for this cast.
        contentWidth = ResourceUtils.screenWidth((Activity) context);
        // A 16:9 height, truncated by the cast: a 1080px width gives 1080 * 9 / 16 = 607.5, stored
        // as 607.
        picHeight = (int) (contentWidth * 9.0F / 16.0F);
        // Binding comes last here, which works only because nothing above reads the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Null data keeps the previous content, while non-News data fails at the cast below.
        if (data == null) return;
        clickListener = listener;

        news = (News) data;
        this.position = position;
        List<String> coverImagUrls = news.coverImgs;
        // A missing or empty cover list still triggers a load with an empty URL.
        String coverImgUrl = !CollectionUtils.isEmpty(coverImagUrls) ? coverImagUrls.get(0) : "";
        ImageLoader.displayImage(NewsTools.compressImageUrl(coverImgUrl, 500), ResourceUtils.dp(16), mItemViewSpecialPicIv);

        if (news.stick) {
            // Here the stick label comes from a drawable resource. The span over range 0 to 1
            // replaces the first of the two leading spaces, and the second space separates the
            // label from the title.
            CommunityLabelSpan communityLabelSpan = new CommunityLabelSpan(getContext(), R.drawable.news_ico_tip_stick);
            SpannableString spanString = new SpannableString("  " + news.title);
            spanString.setSpan(communityLabelSpan, 0, 1, 33);
            mItemViewSpecialTitle.setTextWithReadColor(spanString, news.id, news.type);
        } else {
            mItemViewSpecialTitle.setTextWithReadColor(news.title, news.id, news.type);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && news != null) {
            // Passes the stored context and row position, with null and 0 as the last two
            // arguments.
            clickListener.onNewsClick(context, position, news, null, 0);
            mItemViewSpecialTitle.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
