/*
 * Renders one related car as a card in a news detail page, with image, series name, price range,
 * price cut, market tag and two action buttons. The host calls setDataToView with a RelevantCar
 * and a NewsDetailCallback, and onViewClicked later uses both. It forwards clicks on the card, the
 * loan button and the ask-price button to that callback and logs each with AnalyticsTracker. Views
 * are inflated and bound in init before any of this runs. setViewTheme recolors the card only for
 * theme 1.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.drarono.autofast.R;

public class RelevantCarView extends LinearLayout implements INewsDetailView {
    /**
     * Kept from construction and passed to every callback call on click.
     */
    private Context context;
    /**
     * Set only by setDataToView with non-null data; onViewClicked does nothing while it is null.
     */
    private NewsDetailCallback listener;
    /**
     * Last car shown; the click handler and its analytics read its serialId.
     */
    private RelevantCar relevantCar;
    @BindView(com.ralvadex.news.R2.id.relative_car_askprice_btn)
    Button mAskPirce;
    @BindView(com.ralvadex.news.R2.id.relative_car_iv)
    ImageView mCarImage;
    @BindView(com.ralvadex.news.R2.id.relative_car_reduce_price_tv)
    TextView mCarReducePrice;
    @BindView(com.ralvadex.news.R2.id.relative_car_tag)
    TextView mCarTag;
    @BindView(com.ralvadex.news.R2.id.relative_car_btn_container_ll)
    LinearLayout mLayout;
    @BindView(com.ralvadex.news.R2.id.relative_car_loan_btn)
    Button mLoadBtn;
    @BindView(com.ralvadex.news.R2.id.relative_car_price_tv)
    TextView mSaleCarPrice;
    @BindView(com.ralvadex.news.R2.id.relative_car_model_tv)
    TextView mSeriesName;

    public RelevantCarView(Context context) {
        super(context);
        init(context);
    }

    public RelevantCarView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public RelevantCarView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this, so views are bound before any setDataToView or setViewTheme
     * call.
     */
    private void init(Context context) {
        this.context = context;
        // Attaches the layout under this view, so ButterKnife.bind on the next line can find its
        // children; binding first would fail on the required lookups.
        inflate(getContext(), com.ralvadex.news.R.layout.news_detialitem_relevant_car, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dp(20.0f), 0, ResourceUtils.dp(20.0f), ResourceUtils.dp(20.0f));
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public void setDataToView(int themeType, INewDetailData iNewDetailData, NewsDetailCallback newsDetailCallback) {
        // Null data is ignored entirely, keeping the previous callback and content; data of
        // another type still stores the callback but changes no view.
        if (iNewDetailData != null) {
            this.listener = newsDetailCallback;
            if (iNewDetailData instanceof RelevantCar) {
                this.relevantCar = (RelevantCar) iNewDetailData;
                String saleState = this.relevantCar.saleState;
                // The action buttons are hidden for cars that are not on sale
                if (TextUtils.isEmpty(saleState) || (!TextUtils.equals(saleState, "待销") && !TextUtils.equals(saleState, "停销") && !TextUtils.equals(saleState, "待售"))) {
                    this.mLayout.setVisibility(View.VISIBLE);
                } else {
                    this.mLayout.setVisibility(View.GONE);
                }
                // Display type 2 gives the loan button its alternate label; onViewClicked checks
                // the same value to pick which callback that button calls.
                if (this.listener.getDisplayType() == 2) {
                    this.mLoadBtn.setText("400电话");
                } else {
                    this.mLoadBtn.setText("申请分期");
                }
                ImageLoader.display(this.relevantCar.imageUrl, 0, this.mCarImage);
                this.mSeriesName.setText(this.relevantCar.serialName);
                if (!TextUtils.isEmpty(this.relevantCar.priceRange)) {
                    // Wrapping in a font tag lets Html.fromHtml color the range #FF4B3B. With an
                    // empty range the text view keeps whatever it showed before.
                    this.mSaleCarPrice.setText(Html.fromHtml("<font color='#FF4B3B'>" + this.relevantCar.priceRange + "</font>"));
                }
                // The price cut row is shown only for a non-empty reducePrice; null or "" hides it
                // with GONE, so it takes no space.
                if (!TextUtils.isEmpty(this.relevantCar.reducePrice)) {
                    this.mCarReducePrice.setVisibility(View.VISIBLE);
                    this.mCarReducePrice.setText(this.relevantCar.reducePrice);
                } else {
                    this.mCarReducePrice.setVisibility(View.GONE);
                }
                // Tag type 1 gets one background and any other type the other. Without a market
                // the tag is made INVISIBLE, so it keeps its space. The return skips that
                // line.
                if (this.relevantCar.carMarket != null) {
                    this.mCarTag.setVisibility(View.VISIBLE);
                    if (this.relevantCar.carMarket.type == 1) {
                        this.mCarTag.setBackgroundResource(com.ralvadex.news.R.drawable.news_comm_xuanche_ico_tag);
                    } else {
                        this.mCarTag.setBackgroundResource(com.ralvadex.news.R.drawable.news_blue_biaoqian);
                    }
                    this.mCarTag.setText(this.relevantCar.carMarket.value);
                    return;
                }
                this.mCarTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public View getView() {
        return this;
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public void setViewTheme(int theme) {
        // Only theme 1 restyles the view, and nothing resets these colors for other values, so a
        // view switched back keeps the theme-1 look.
        if (theme == 1) {
            setBackgroundColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_222222));
            this.mSeriesName.setTextColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
            this.mLoadBtn.setBackgroundResource(com.ralvadex.news.R.drawable.news_rectangle_corners_646464_646464_18);
            this.mLoadBtn.setTextColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
            this.mAskPirce.setBackgroundResource(com.ralvadex.news.R.drawable.news_rectangle_corners_333333_333333_18);
            this.mAskPirce.setTextColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
        }
    }

    @OnClick({2131493654, 2131493649, 2131493645})
    public void onViewClicked(View view) {
        if (this.listener != null) {
            int id = view.getId();
            if (id == com.ralvadex.news.R.id.relative_car_rl) {
                this.listener.onCarClick(this.context, this.relevantCar);
                trackCarExposure(this.relevantCar.serialId);
            } else if (id == com.ralvadex.news.R.id.relative_car_loan_btn) {
                if (this.listener.getDisplayType() == 2) {
                    AnalyticsTracker.create().setEventName("400电话").setPage("xiangguanchexing").setKey("car_model").setValue(this.relevantCar.serialId).send();
                    this.listener.onCarLoanClick(this.context, this.relevantCar, "xiangguanchexing");
                    return;
                }
                this.listener.onLoanClick(this.context, this.relevantCar);
                trackCarClick("daikuan", this.relevantCar.serialId);
            } else if (id == com.ralvadex.news.R.id.relative_car_askprice_btn) {
                this.listener.onAskPriceClick(this.context, this.relevantCar);
                trackCarClick("xundijia", this.relevantCar.serialId);
            }
        }
    }

    /**
     * Logs a click event under page xiangguanchexing with key car_model and the series id as
     * value.
     */
    public void trackCarClick(String eventName, int serialId) {
        AnalyticsTracker.create().setEventName(eventName).setPage("xiangguanchexing").setKey("car_model").setValue(serialId).send();
    }

    /**
     * Logs the card click with page duochekapian, category car_model and the series id boxed as
     * the extra, and sets no event name.
     */
    public void trackCarExposure(int serialId) {
        AnalyticsTracker.create().setPage("duochekapian").setExtra(Integer.valueOf(serialId)).setCategory("car_model").send();
    }
}
