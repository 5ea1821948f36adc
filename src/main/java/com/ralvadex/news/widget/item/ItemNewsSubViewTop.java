/*
 * Shows the header strip of a news item: an author row and a line naming the related car series,
 * where only the series name is clickable. init inflates the layout into this LinearLayout and
 * binds the two child views. bind then decides for each item which of them is visible and builds
 * the series text through bindSerialName. The item from the latest bind is kept in a field, and
 * the span's click handler reads it at click time, so a recycled view acts on the item it
 * currently shows.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;

public class ItemNewsSubViewTop extends LinearLayout{
    private News news;
    private Context context;
    private NewsItemListener clickHandler;
    @BindView(R2.id.news_car_info) TextView mCarViewTop;
    @BindView(R2.id.item_user_view) ItemViewUserTop mViewUserTop;

    public ItemNewsSubViewTop(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemNewsSubViewTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsSubViewTop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_top_view, this);
        // Must follow inflate, because the binding looks up news_car_info and item_user_view among
        // the inflated children and throws if either is absent.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // RecyclerView params let this view serve directly as a list row that is full width and as
        // tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void bind(News news, int position, NewsItemListener handler) {
        // A null item returns early and leaves the views showing whatever the previous bind set.
        if (news == null) {
            return;
        }
        this.news = news;
        this.clickHandler = handler;
        // 是否设置用户头像视图
        if (this.news.user != null && !TextUtils.isEmpty(this.news.user.showname)) {
            mViewUserTop.setVisibility(VISIBLE);
            mViewUserTop.setData(this.news, position, handler);
        } else {
            mViewUserTop.setVisibility(GONE);
        }
        // 是否设置车系视图
        if (this.news.carModel != null && !TextUtils.isEmpty(this.news.carModel.getSerialName()) && this.news.type != 62) {
            // The series line appears only when there is a series name and the item type is not
            // 62. Every other case sets it to GONE, so stale text from an earlier bind stays
            // hidden.
            mCarViewTop.setVisibility(VISIBLE);
            bindSerialName(this.news.carModel.getSerialName());
        } else {
            mCarViewTop.setVisibility(GONE);
        }

    }

    private void bindSerialName(final String serialName) {
        // Repeats the checks bind makes, because the span's click handler later dereferences
        // news.carModel.
        if (news == null || news.carModel == null || TextUtils.isEmpty(serialName)) {
            return;
        }
        String prefix = "您关注的";
        int len = serialName.length();
        // The spans cover just the series name inside the sentence. The prefix is 4 characters, so
        // a 3-character name gets spans from index 4 to 7, and the prefix and suffix stay
        // unstyled.
        String text = prefix + serialName + "相关内容";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Reads news when clicked, not when bound, so it uses the item most recently bound
                // to this view.
                LoginHelper.openSerialPage(context, news.carModel.getSerialId()+"", news.carModel.getSerialName());
                AnalyticsTracker.create().setSerialId(Integer.valueOf(news.carModel.getSerialId()))
                        .setEvent("chexitonglan")
                        .setCategory("car_model")
                        .send();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the default link colour is not applied either, so
                // the ForegroundColorSpan's colour shows.
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ssb.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the spans from growing if text is later inserted at
        // either edge of the name.
        ssb.setSpan(clickableSpan, prefix.length(), prefix.length() + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3377FF")), prefix.length(), prefix.length() + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a movement method the TextView would not route touches to the ClickableSpan.
        mCarViewTop.setMovementMethod(ClickableMovementMethod.getInstance()); // 设置mCarViewTop可点击
        mCarViewTop.setText(ssb);

    }
}
