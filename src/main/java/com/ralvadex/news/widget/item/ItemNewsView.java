/*
 * Base for news list items: a vertical LinearLayout whose children are added by init steps a
 * subclass chooses and then filled from a News object. The constructor sets context, layout params
 * and click handling, then calls the abstract initChildViews. There the subclass calls the
 * protected init methods it wants, and each adds its child in call order. A child that is never
 * created stays null, which is why bindData and the subclasses check for null. bindData stores the
 * item, position and listener that the whole-item onClick later uses.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.MarkReadTextView;

public abstract class ItemNewsView extends LinearLayout implements View.OnClickListener{

    /**
     * Set only by bindData, so it is null until the first News is bound, and onClick does nothing
     * while it is null.
     */
    protected News news;
    protected int position;
    protected ItemNewsSubViewTop topView;
    protected View imageLayout;
    protected MarkReadTextView titleView;
    protected MarkReadTextView summaryView;
    protected ItemReviewInfoBar reviewInfoBar;
    protected ItemNewsSubViewBottom bottomView;
    protected ItemNewsSubDivederView dividerView;
    protected Context context;
    protected NewsItemListener clickListener;

    public ItemNewsView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Set before initChildViews, since every init step and getImageLayout build their children
        // from this field.
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
        // Runs inside the base constructor before any subclass constructor body, so subclass code
        // reached from here sees only fields assigned during this call.
        initChildViews();
    }

    protected abstract void initChildViews();

    protected void initTopView() {
        topView = new ItemNewsSubViewTop(context);
        addView(topView);
    }

    protected void initTitleView() {
        titleView = new MarkReadTextView(context);
        // Limited to two lines here versus three in initLongTitleView, which is otherwise the
        // same.
        titleView.setMaxLines(2);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLineSpacing(0, 1.2f);
        titleView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));

        titleView.setLayoutParams(createMarginParams(12));
        addView(titleView);
    }

    protected void initLongTitleView() {
        titleView = new MarkReadTextView(context);
        titleView.setMaxLines(3);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setLineSpacing(0, 1.2f);
        titleView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));

        titleView.setLayoutParams(createMarginParams(12));
        addView(titleView);
    }


    protected void initSummaryView() {
        summaryView = new MarkReadTextView(context);
        summaryView.setMaxLines(2);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        summaryView.setEllipsize(TextUtils.TruncateAt.END);
        summaryView.setLineSpacing(0, 1.2f);
        summaryView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        summaryView.setLayoutParams(createMarginParams(12));
        addView(summaryView);
    }

    protected void initReviewInfoBar() {
        reviewInfoBar = new ItemReviewInfoBar(context);
        reviewInfoBar.setLayoutParams(createMarginParams(8));
        addView(reviewInfoBar);
    }

    protected void initImageLayout() {
        imageLayout = getImageLayout();
        // The margin params are applied after the subclass returns its view, replacing any params
        // the subclass set.
        imageLayout.setLayoutParams(createMarginParams(8));
        addView(imageLayout);
    }

    protected abstract View getImageLayout();

    protected void initBottomView() {
        bottomView = new ItemNewsSubViewBottom(context);
        bottomView.setLayoutParams(createMarginParams(8));
        addView(bottomView);
    }

    protected void initDividerView() {
        dividerView = new ItemNewsSubDivederView(context);
        dividerView.setBackgroundResource(R.color.news_color_EEEEEE);
        // The height of 1 is in pixels, not dp, giving a one-pixel rule across the full width.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerView.setLayoutParams(layoutParams);
        addView(dividerView);
    }


    /**
     * Full width, wrap-content height, with a top margin of the given size in dp.
     */
    private LayoutParams createMarginParams(int margin) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.dpToPx((float) margin);
        return params;
    }

    public void bindData(int position, INewsData news, NewsItemListener handler) {
        // Any INewsData that is not a News is ignored, leaving the previous item's content and
        // listener in place.
        if (!(news instanceof News)) return;
        this.news = (News) news;
        this.position = position;
        this.clickListener = handler;
        if (topView != null) topView.bind(this.news, position, handler);
        // The action bar also receives the title view, so it works against the same title this
        // item shows.
        if (bottomView != null) bottomView.bindDataWithTitle(this.news, position, handler, titleView);
        if (titleView != null) {
          // Items of type 62 keep whatever title text the previous bind left.
          if(this.news.type != 62){
            titleView.setTextWithReadColor(this.news.title, this.news.id, this.news.type);
          }
          if(this.news.type != 30){

          }
        }
        if (reviewInfoBar != null) reviewInfoBar.bindNews(this.news, position, handler);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && news != null) {
            // This five-argument form passes no image view, unlike the cover and title clicks in
            // the video item.
            clickListener.onItemClick(context, position, news,null, 0);
            titleView.applyReadColorDelayed();
        }
    }
}
