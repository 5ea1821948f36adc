/*
 * Shows a single title line that heads the recommendation section. init inflates the bar layout
 * into this LinearLayout, binds the title view and sets 20 dp padding on each side. setDataToView
 * takes the title from a RelevantRecommendBarBean and falls back to a string resource when it is
 * empty. setViewTheme makes the title white for theme 1.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.RelevantRecommendBarBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class RelevantRecommendBar extends LinearLayout implements INewsDetailView {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public RelevantRecommendBar(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommendBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommendBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to the bar, where
        // ButterKnife.bind then finds tv_title.
        inflate(getContext(), R.layout.news_detial_itemivew_relevant_bar, this);
        ButterKnife.bind(this);
        // Padding only on the left and right; top and bottom are zero.
        setPadding(ResourceUtils.dip2px(20), 0, ResourceUtils.dip2px(20), 0);
    }

    @Override
    public void setDataToView(int dataType, INewDetailData data, NewsDetailCallback callback) {
        // Null leaves the current title as it is. Any data that is not a RelevantRecommendBarBean
        // is ignored too.
        if (data == null) {
            return;
        }
        if (data instanceof RelevantRecommendBarBean) {
            RelevantRecommendBarBean bean = (RelevantRecommendBarBean) data;
            // Both a null and an empty title fall back to the default resource text.
            if (!TextUtils.isEmpty(bean.title)) {
                mTvTitle.setText(bean.title);
            } else {
                mTvTitle.setText(ResourceUtils.getString(R.string.news_recommend_txt));
            }
        }

    }

    @Override
    public void setViewTheme(int theme) {
        // Any other theme value keeps the colour from the layout.
        if (theme == 1) {
            mTvTitle.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
