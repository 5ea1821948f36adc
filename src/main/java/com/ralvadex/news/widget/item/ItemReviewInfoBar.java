/*
 * Shows a single row of review facts for a news item: a star rating, a price text, a fuel or range
 * text and a type icon. bindNews makes every item visible and then applies the data. Price and
 * fuel texts are hidden when their value is missing or not a positive number. It then measures
 * each item and hands off to hideOverflowViews, which drops items from the end of the row until
 * the rest fit within maxWidth. The two text builders read the news field, so bindNews must set it
 * before calling them.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

public class ItemReviewInfoBar extends RelativeLayout {
    private View rootView;
    private Context context;

    @BindView(com.ralvadex.news.R2.id.iv_review_type)
    ImageView mIvReviewType;

    @BindView(com.ralvadex.news.R2.id.tv_car_expend)
    MarkReadTextView mTvCarExpend;

    @BindView(com.ralvadex.news.R2.id.tv_car_price)
    MarkReadTextView mTvCarPrice;

    @BindView(com.ralvadex.news.R2.id.rb_rating_bar)
    RatingBar mRbRatingBar;

    @BindView(com.ralvadex.news.R2.id.ll_root)
    LinearLayout mLlRoot;

    private News news;
    private NewsItemListener eventListener;

    /**
     * Width budget for the row. It defaults to the screen width less 40dp, and setMaxWidth can
     * replace it.
     */
    private int maxWidth;
    /**
     * Estimated widths from the last bindNews. A hidden item counts as 0 when the fit test runs.
     */
    private int ratingWidth = 0;
    private int priceWidth = 0;
    private int expendWidth = 0;
    private int typeWidth = 0;

    public ItemReviewInfoBar(Context context) {
        super(context);
        initViews(context);
    }

    public ItemReviewInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemReviewInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the bind below fills this
        // object's @BindView fields.
        rootView = LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_item_review_info_bar, this, true);
        this.context = context;
        maxWidth = ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dp2px(40.0F);
        ButterKnife.bind(rootView);
    }

    public void bindNews(News news, int positionInList, NewsItemListener listener) {
        this.eventListener = listener;
        this.news = news;

        mRbRatingBar.setVisibility(View.VISIBLE);
        mTvCarPrice.setVisibility(View.VISIBLE);
        mTvCarExpend.setVisibility(View.VISIBLE);
        mIvReviewType.setVisibility(View.VISIBLE);

        // The star count is half of news.rating.
        mRbRatingBar.setStar(news.rating / 2);
        mRbRatingBar.setClickable(false);

        // The type icon shows only when news.type equals 39. This replaces the VISIBLE set a few
        // lines above.
        mIvReviewType.setVisibility(news.type == 39 ? VISIBLE : GONE);

        // The read state decides whether the price text gets its highlight colour.
        boolean isRead = DensityUtils.getInstance().isRead(news.id, news.type);

        SpannableStringBuilder price = buildPriceText(isRead);
        if (!TextUtils.isEmpty(price)) {
            mTvCarPrice.setVisibility(VISIBLE);
            mTvCarPrice.setText(price);
        } else {
            mTvCarPrice.setVisibility(GONE);
        }

        SpannableStringBuilder fuel = buildFuelText(isRead);
        if (!TextUtils.isEmpty(fuel)) {
            mTvCarExpend.setVisibility(VISIBLE);
            mTvCarExpend.setText(fuel);
        } else {
            mTvCarExpend.setVisibility(GONE);
        }

        // Rating and type use fixed widths. Each text's width is its measured text plus 12dp of
        // padding. A hidden text may still hold an old string, but hideOverflowViews zeroes its
        // width.
        ratingWidth = ResourceUtils.dp2px(80.0F);
        priceWidth = (int) (mTvCarPrice.getPaint().measureText(mTvCarPrice.getText().toString()) + ResourceUtils.dp2px(12.0F));
        expendWidth = (int) (mTvCarExpend.getPaint().measureText(mTvCarExpend.getText().toString()) + ResourceUtils.dp2px(12.0F));
        typeWidth = ResourceUtils.dp2px(30.0F);

        hideOverflowViews();
    }

    /**
     * Returns an empty builder when purchasePrice is empty, cannot be parsed, or is 0 or less.
     * Otherwise it returns the label, the raw price string and the unit. The caller hides the view
     * when the result is empty.
     */
    public SpannableStringBuilder buildPriceText(boolean isRead) {
        SpannableStringBuilder price = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(news.purchasePrice)) {
            try {
                float p = Float.parseFloat(news.purchasePrice);
                if (p > 0) {
                    price.append("裸车价 ");
                    price.append(news.purchasePrice);
                    price.append("万");
                    if (!isRead) {
                        // The red span starts at index 3, after the three-character label, so it
                        // covers the space, the price and the unit. Once the item is read, no span
                        // is added.
                        price.setSpan(new ForegroundColorSpan(0xffff0000),
                                3, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (NumberFormatException e) {

            }
        }
        return price;
    }

    /**
     * Follows the same rules as buildPriceText, using fuelValue and without colouring. carType 1
     * picks one label and unit pair; any other value picks the other. Both units end in a space.
     */
    public SpannableStringBuilder buildFuelText(boolean isRead) {
        SpannableStringBuilder fuel = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(news.fuelValue)) {
            try {
                float p = Float.parseFloat(news.fuelValue);
                if (p > 0) {
                    fuel.append(news.carType == 1 ? "油耗 " : "续航 ");
                    fuel.append(news.fuelValue);
                    fuel.append(news.carType == 1 ? "L/100Km " : "Km ");
                }
            } catch (NumberFormatException e) {

            }
        }
        return fuel;
    }

    /**
     * Items are dropped in a fixed order (type icon first, then fuel, then price), and the rating
     * is never hidden. Example: with maxWidth 1000, rating 240, price 300, fuel 400 and type 90,
     * the sums are 540, 940 and 1030, so only the type icon is hidden.
     */
    private void hideOverflowViews() {
        if (!isVisible(mRbRatingBar)) {
            ratingWidth = 0;
        }
        if (!isVisible(mTvCarPrice)) {
            priceWidth = 0;
        }
        if (!isVisible(mTvCarExpend)) {
            expendWidth = 0;
        }
        if (!isVisible(mIvReviewType)) {
            typeWidth = 0;
        }
        if (ratingWidth + priceWidth >= maxWidth) {
            mTvCarPrice.setVisibility(GONE);
            mTvCarExpend.setVisibility(GONE);
            mIvReviewType.setVisibility(GONE);
        } else if (ratingWidth + priceWidth + expendWidth >= maxWidth) {
            mTvCarExpend.setVisibility(GONE);
            mIvReviewType.setVisibility(GONE);
        } else if (ratingWidth + priceWidth + expendWidth + typeWidth >= maxWidth) {
            mIvReviewType.setVisibility(GONE);
        }
    }

    /**
     * @param maxWidth width available for the info items
     * @return this bar
     */
    public ItemReviewInfoBar setMaxWidth(int maxWidth) {
        // Only takes effect if called before bindNews, because the fit check runs inside bindNews.
        this.maxWidth = maxWidth;
        return this;
    }

    public void stopMarkRead() {
        mTvCarPrice.refreshTextDelayed();
        mTvCarExpend.refreshTextDelayed();
    }

    /**
     * Only VISIBLE counts. INVISIBLE and GONE both give false.
     */
    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }
}
