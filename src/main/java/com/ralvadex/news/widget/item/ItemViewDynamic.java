/*
 * Lays out one feed entry as a vertical card with a clickable text body that carries topic links,
 * up to three cover thumbnails with a "+N" overflow label, and top and bottom sub-bars. bindData
 * stores the position, item and listener in fields and sizes the thumbnail strip from the screen
 * width. onClick later reads those same fields, so it does nothing until bindData has run with a
 * listener. The view must be built with an Activity context, because both the width calculation
 * and the detail launch cast it to Activity.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.TopicUtils;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemViewDynamic extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
    @BindView(R.id.image_cardview)
    CardView mCardView;
    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.itemSubViewTop)
    ItemNewsSubViewTop mItemNewsSubViewTop;
    @BindView(R.id.itemViewArticleTitleTv)
    MarkReadTextView mArticleTitleTv;
    @BindView(R.id.itemViewArticleImage0Iv)
    ImageView mArticleImage0Iv;
    @BindView(R.id.itemViewArticleImage1Iv)
    ImageView mArticleImage1Iv;
    @BindView(R.id.itemViewArticleImage2Iv)
    ImageView mArticleImage2Iv;
    @BindView(R.id.itemViewArticleImageCountTv)
    TextView mArticleImageCountTv;

    /**
     * Kept from construction and cast to Activity both when measuring the screen and when opening
     * the detail page.
     */
    private Context context;
    /**
     * Position, item and listener are set by bindData and read by onClick; they stay 0 or null
     * until the first bind.
     */
    private int position;
    private News news;
    private NewsItemListener listener;

    /**
     * Thumbnail strip height in dp, converted with dp2px wherever it is applied.
     */
    private final static int coverHeight = 74;
    /**
     * Width of one thumbnail in pixels, recomputed on each bind that has images.
     */
    private int imageWidth;


    public ItemViewDynamic(Context context) {
        super(context);
        init(context);
    }

    public ItemViewDynamic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewDynamic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors: inflates the item layout into this view, makes the whole
     * item clickable, and applies 20dp side and 12dp top padding; ButterKnife.bind comes after
     * inflation so the annotated fields can find their views.
     */
    private void init(Context context) {
        this.context = context;
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_itemview_dynamic, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(this);
        setPadding(ResourceUtils.dpToPixelSize(20), ResourceUtils.dpToPixelSize(12), ResourceUtils.dpToPixelSize(20), 0);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener itemListener) {
        this.listener = itemListener;
        // The cast means only News objects may be passed here; any other INewsData throws
        // ClassCastException.
        this.news = ((News) data);
        this.position = position;
        String content = this.news.content;
        if (!StringUtils.isEmpty(content)) {
            mArticleTitleTv.setVisibility(VISIBLE);
            // Long content is cut before topic parsing, e.g. a 250-char text is shown as its first
            // 199 chars, while a text of exactly 200 chars passes unchanged.
            String showContent = content.length() > 200 ? content.substring(0, 199) : content;
            // LinkMovementMethod lets the clickable spans added by applyTopics respond to taps.
            mArticleTitleTv.setMovementMethod(new LinkMovementMethod());
            TopicUtils.applyTopics(mArticleTitleTv, showContent, 3, news.id, news.type);
        } else {
            mArticleTitleTv.setVisibility(GONE);
        }

        List<String> coverImages = news.coverImgs;
        // An empty image list hides the whole card and leaves the thumbnail views untouched.
        if (CollectionUtils.isEmpty(coverImages)) {
            mCardView.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            // The 40dp matches the 20dp left and right padding from init, and two 2dp gaps are
            // taken off before splitting into thirds; e.g. a 1080px screen at density 3 gives
            // (1080 - 120 - 12) / 3 = 316px.
            imageWidth = (int) ((ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40)
                    - ResourceUtils.dp2px(2) * 2) / 3f);
            LinearLayout.LayoutParams params;
            // The card width follows the image count so every thumbnail keeps the same width: one
            // image uses one third, two use two thirds plus one gap (316 * 2 + 6 = 638px in the
            // example above), and three or more fill the row.
            if (coverImages.size() == 1) {
                params = new LinearLayout.LayoutParams(imageWidth, ResourceUtils.dp2px(coverHeight));
            } else if (coverImages.size() == 2) {
                params = new LinearLayout.LayoutParams(imageWidth * 2 + ResourceUtils.dp2px(2),
                        ResourceUtils.dp2px(coverHeight));
            } else {
                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(coverHeight));
            }
            // Applies an 8dp top margin to the new params, which replace the card's params on
            // every bind.
            params.topMargin = (ResourceUtils.dp2px(8));
            mCardView.setLayoutParams(params);

            // Each slot is shown only when the list has an image for it and is hidden otherwise,
            // so a rebind with fewer images leaves no earlier thumbnail visible; URLs are
            // requested through compressImageUrl with 240 as the size argument.
            if (coverImages.size() > 0) {
                mArticleImage0Iv.setVisibility(VISIBLE);
                ImageLoader.load(NewsTools.compressImageUrl(coverImages.get(0),
                        240), 0, mArticleImage0Iv);
            } else {
                mArticleImage0Iv.setVisibility(GONE);
            }
            if (coverImages.size() > 1) {
                mArticleImage1Iv.setVisibility(VISIBLE);
                ImageLoader.load(NewsTools.compressImageUrl(coverImages.get(1),
                        240), 0, mArticleImage1Iv);
            } else {
                mArticleImage1Iv.setVisibility(GONE);
            }
            if (coverImages.size() > 2) {
                mArticleImage2Iv.setVisibility(VISIBLE);
                ImageLoader.load(NewsTools.compressImageUrl(coverImages.get(2),
                        240), 0, mArticleImage2Iv);
            } else {
                mArticleImage2Iv.setVisibility(GONE);
            }
            // The label needs both a total above 3 and more than three URLs; e.g. imgCount 7 with
            // 4 URLs shows "4+", while imgCount 7 with only 3 URLs shows no label.
            if (news.imgCount > 3 && coverImages.size() > 3) {
                mArticleImageCountTv.setVisibility(VISIBLE);
                mArticleImageCountTv.setText((news.imgCount - 3) + "+");
            } else {
                mArticleImageCountTv.setVisibility(GONE);
            }
        }

        // Both sub-bars are bound on every call, whatever the content or images; the bottom bar
        // also receives the title view.
        mItemNewsSubViewTop.bind(this.news, position, itemListener);
        mBarBottom.setVisibility(View.VISIBLE);
        mBarBottom.bindNewsWithAnchor(this.news, position, itemListener, mArticleTitleTv);
    }

    @Override
    public void onClick(View view) {
        // Clicks before the first bind, or after a bind with a null listener, are ignored.
        if (listener == null || news == null) {
            return;
        }
        // Marks the title as read before navigating.
        mArticleTitleTv.applyReadColorDelayed();
        int type = listener.getType();
        // Listener type 1001 opens the material detail page directly by news id; every other type
        // hands the click to the listener.
        if (type == 1001) {
            LoginHelper.openMaterialDetail((Activity) context, news.id);
        } else {
            listener.onItemClick(context, position, news, null, 0);
        }
        // The click is reported in both branches, after navigation has started.
        listener.reportItemClick(this.getContext(), this.position, this.news, "");
    }

    @Override
    public View getView() {
        return this;
    }
}
