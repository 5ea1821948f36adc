/*
 * Renders a clickable footer under a news item that links either to a car model or to a group
 * chat, depending on the linkData type of the bound News. bindData fills the logo, name and count
 * or price views and keeps the News. The click listener set in initView reads that stored News. It
 * opens the car model page for type 1 and the chat for any other type, and sends an analytics
 * event in each case.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LinkData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemBottomRelevant extends LinearLayout {
    @BindView(R2.id.iv_logo)
    CircleImageView mChatLogo;
    @BindView(R2.id.iv_car_logo)
    ImageView mCarImage;
    @BindView(R2.id.chat_name)
    TextView mChatName;
    @BindView(R2.id.chat_count)
    TextView mChatCount;
    @BindView(R2.id.chat_layout)
    RelativeLayout mChatLayout;
    @BindView(R2.id.car_price_txt)
    TextView mTxtPriceTxt;

    private News news;
    private Context context;

    public ItemBottomRelevant(Context context) {
        super(context);
        initView(context);
    }

    public ItemBottomRelevant(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemBottomRelevant(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The view starts hidden, and a tap does nothing until bindData has stored a News that has
        // linkData.
        inflate(getContext(), R.layout.news_item_bottom_relevant, this);
        ButterKnife.bind(this);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news == null || news.linkData == null) {
                    return;
                }
                if (news.linkData.type == 1) {
                    // The view's context must be an Activity, because it is cast to one before
                    // navigation.
                    LoginHelper.openCarModel((Activity) ItemBottomRelevant.this.context, news.linkData.id, news.linkData.title);
                    AnalyticsTracker.create().setEvent("chexingtuijian").param(news.linkData.id).setSource("xinxiliu").setType("car_model").send();
                } else {
                    LoginHelper.openChat((Activity) ItemBottomRelevant.this.context, news.linkData.id);
                    AnalyticsTracker.create().setEvent("qunliao").setGroupId(news.linkData.id).send();
                }
            }
        });
    }

    public void bindData(News news, int position, NewsItemListener listener) {
        // A null news or linkData only hides the view; the previously stored news field is not
        // cleared.
        if (news == null || news.linkData == null) {
            setVisibility(GONE);
            return;
        }
        this.news = news;
        setVisibility(VISIBLE);
        LinkData data = news.linkData;
        // Car-model branch: shows the car image instead of the circular logo, and mChatCount
        // carries the price.
        if (data.type == 1) {//车型
            mChatLogo.setVisibility(View.GONE);
            mCarImage.setVisibility(View.VISIBLE);
            ImageLoader.load(data.img, 0, mCarImage);
            mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            String price = data.price;
            // Every 万 is removed from the displayed text, so "12.5万" shows as "12.5". mTxtPriceTxt
            // is toggled separately below.
            if (!TextUtils.isEmpty(price) && price.contains("万")) {
                price = price.replace("万", "");
            }
            mChatCount.setText(price);
            // This check tests the original data.price. An empty price or either of the two
            // literal strings hides mTxtPriceTxt and uses 16sp; any other price shows mTxtPriceTxt
            // and uses 19sp.
            if (TextUtils.isEmpty(data.price) || TextUtils.equals(data.price, "查询报价") || TextUtils.equals(data.price, "暂无报价")) {
                mTxtPriceTxt.setVisibility(GONE);
                mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            } else {
                mTxtPriceTxt.setVisibility(VISIBLE);
                mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            }
        } else if (data.type == 2) {//群聊
            mTxtPriceTxt.setVisibility(View.GONE);
            mChatLogo.setVisibility(View.VISIBLE);
            mCarImage.setVisibility(View.GONE);
            mChatCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mChatCount.setTextColor(ResourceUtils.getColor(R.color.news_color_101010));
            ImageLoader.loadCircle(data.img, mChatLogo);
            String countString = data.count + "";
            String info = "<font color='#FE4B3A'>" + countString + "</font>人参与热聊";
            mChatCount.setText(Html.fromHtml(info));
        }
        // For a type other than 1 or 2, only the title changes, and the image and count views keep
        // their state from the previous bind.
        mChatName.setText(data.title);
    }
}
