/*
 * Shows article program columns as cards, with a type 1 item turned into a "more" card.
 * onCreateViewHolder sizes each card from a third of the content width and scales and places the
 * cover image against a reference width of 354. onBindViewHolder picks a cycling background, fills
 * in the count, title and update badge, and attaches a click handler. Clicking opens either the
 * column list or a program detail screen and sends an analytics event. The list passed to the
 * constructor is kept as is, and nothing here replaces it.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.ColumnListActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * 精品文章-栏目
 */


public class QualityArticleProgramAdapter extends RecyclerView.Adapter<QualityArticleProgramAdapter.QualityArticleViewHolder> {
    private Context context;
    /**
     * Computed once when the adapter is built, as screen width minus 28dp. For example, a 1080px
     * screen at density 3 gives 1080 − 84 = 996.
     */
    private int contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28.0F);
    private List<QualityArticleProgramItemModel> items;
    /**
     * Six backgrounds, and the last is the "more" drawable, so normal items also use it. Position
     * 5 gets news_program_card_more and position 6 wraps back to card1.
     */
    private int[] cardDrawables = {R.drawable.news_program_card1,
            R.drawable.news_program_card2,
            R.drawable.news_program_card3,
            R.drawable.news_program_card4,
            R.drawable.news_program_card5,
            R.drawable.news_program_card_more};

    public QualityArticleProgramAdapter(Context context, List<QualityArticleProgramItemModel> itemModels) {
        super();
        this.context = context;
        this.items = itemModels;
    }

    @NonNull
    @Override
    public QualityArticleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching keeps the layout params from the XML,
        // which the sizing below edits.
        View view = LayoutInflater.from(context).inflate(R.layout.news_quality_article_program_item, viewGroup, false);
        QualityArticleViewHolder viewHolder = new QualityArticleViewHolder(view);
        FrameLayout container = viewHolder.container;
        ImageView articleImage = viewHolder.articleImage;
        // With contentWidth 996, the width is 332 and the height is (int)(332 × 0.6779661) = 225.
        int defaultItemWidth = (int) (contentWidth / 3.0F); // 单个item的宽度
        int defaultItemHeight = (int) (contentWidth / 3.0F * 0.6779661F); // 单个item的高度
        if (container != null) {
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            // The params object is changed in place. Only the height is fixed; the width stays as
            // the layout declares it.
            containerParams.height = defaultItemHeight;
        }
        // 图片的宽高以适配原有的图片尺寸, 以及适配单个item展示的高度
        if (articleImage != null) {
            FrameLayout.LayoutParams articleImageLayoutParams = (FrameLayout.LayoutParams) articleImage.getLayoutParams();
            int designItemHeight = defaultItemHeight;
            int designImageHeight = ScreenUtils.dp2px(52.0F);
            int designImageWidth = ScreenUtils.dp2px(68.0F);
            int designItemWidth = defaultItemWidth;
            // 按单个item的宽度等比缩放图片
            int imageHeight = (int) (designImageHeight * (designItemWidth / 354f));
            // Both sides scale by 332 / 354 ≈ 0.938. At density 3, 52dp = 156 becomes 146 and 68dp
            // = 204 becomes 191.
            int imageWidth = (int) (designImageWidth * (designItemWidth / 354f));
            // With a 332px item, the left margin is (int)(332 × 0.27118644) = 90.
            articleImageLayoutParams.leftMargin = (int) (designItemWidth * 0.27118644f);
            int designMarginTop = (int) (designItemHeight * 0.025F + 0.5f);
            int designPicTop = (int) (designItemHeight * 0.85F);
            // With height 225, the margin top is 6 and designPicTop is 191, giving 6 + (191 − 146)
            // / 2 = 28.5, stored as 28. An image taller than designPicTop would give a smaller top
            // margin.
            articleImageLayoutParams.topMargin = (int) (designMarginTop + (designPicTop - imageHeight) / 2.0F); // 上间距 + 耳朵区域高度之差除以2
            articleImageLayoutParams.width = imageWidth;
            articleImageLayoutParams.height = imageHeight;
            articleImage.setLayoutParams(articleImageLayoutParams);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(QualityArticleViewHolder viewHolder, final int position) {
        final QualityArticleProgramItemModel item = items.get(position);
        // The "more" card hides the count, image and badge with GONE. The title uses INVISIBLE, so
        // it still holds its space.
        if (item.type == 1) {
            viewHolder.container.setBackgroundResource(R.drawable.news_program_card_more);
            viewHolder.totalView.setVisibility(View.GONE);
            viewHolder.articleImage.setVisibility(View.GONE);
            viewHolder.titleView.setVisibility(View.INVISIBLE);
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.moreView.setVisibility(View.VISIBLE);
            viewHolder.moreIcon.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets every view's visibility, so a recycled card never keeps the other
            // kind's state.
            viewHolder.container.setBackgroundResource(cardDrawables[position % cardDrawables.length]);
            viewHolder.totalView.setVisibility(View.VISIBLE);
            viewHolder.articleImage.setVisibility(View.VISIBLE);
            viewHolder.titleView.setVisibility(View.VISIBLE);
            // The update badge shows only when updateStatus is exactly 1.
            viewHolder.contentView.setVisibility(item.updateStatus == 1 ? View.VISIBLE : View.GONE);
            viewHolder.moreView.setVisibility(View.GONE);
            viewHolder.moreIcon.setVisibility(View.GONE);

            viewHolder.totalView.setText(context.getString(R.string.news_quality_article_total, formatTotal(item.itemCount)));
            // Only the right-side corners are rounded, using the x4 dimension as the radius.
            ImageLoader.load(item.cover).corner(ScreenUtils.getDimensionPixelSize(R.dimen.x4), CornerType.RIGHT).into(viewHolder.articleImage);

            // 适当调整title的颜色, 前三个用白色，后面用黑色
            if (items.size() <= 3) {
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.news_color_FF222222));
            } else {
                if (position < 3) {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.news_color_ffffff));
                } else {
                    viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.news_color_FF222222));
                }
            }
            viewHolder.titleView.setText(item.name);
        }
        // A new listener is set on every bind and captures that bind's item and position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the context is an Activity, since both destinations are
                // started from one.
                if (context instanceof Activity) {
                    // Type 1 opens the full column list. Any other type opens that item's detail
                    // screen and reports its 1-based position, for example position 0 is sent as
                    // "1".
                    if (item.type == 1) {
                        // 跳转到栏目页( 展示更多栏目列表)
                        ColumnListActivity.start((Activity) context, "");
                        // 埋点
                        AnalyticsTracker.create().setName("gengduojiemu").send();
                    } else {
                        // 跳转到栏目详情页
                        ProgramDetailActivity.start(context, item.id);
                        // 埋点
                        AnalyticsTracker.create().setId(item.id).setType("show").setPosition(position + 1 + "").setAction("show").send();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind touches it.
        return items == null ? 0 : items.size();
    }

    static class QualityArticleViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;
        TextView totalView;
        ImageView articleImage;
        TextView titleView;
        TextView contentView;
        ImageView moreIcon;
        TextView moreView;

        /**
         * Views are looked up by id once per holder. A missing id leaves that field null, and only
         * container and articleImage are null-checked, in onCreateViewHolder.
         */
        QualityArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.news_fl_container);
            totalView = itemView.findViewById(R.id.news_tv_total);
            articleImage = itemView.findViewById(R.id.news_iv_article_pic);
            titleView = itemView.findViewById(R.id.news_tv_article_title);
            contentView = itemView.findViewById(R.id.news_tv_new_content);
            moreView = itemView.findViewById(R.id.news_tv_more);
            moreIcon = itemView.findViewById(R.id.news_iv_more);
        }
    }
    private String formatTotal(int total) {
        // The count is capped for display: 999 shows as "999", and 1000 or more shows as "999+".
        return total > 999 ? "999+" : total + "";
    }


}
