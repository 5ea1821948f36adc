/*
 * A fixed row in the news detail list that forwards a tap anywhere on it to
 * NewsDetailCallback.onRelatedCarClick. The bound data is ignored and only the callback is kept.
 * It inflates a layout holding a text, an image and a container, pads 20dp left and right, and
 * sizes itself as a full-width RecyclerView row. setViewTheme restyles those three views for style
 * 1 only.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.drarono.autofast.R;

public class RelevantCarFoldView extends FrameLayout implements View.OnClickListener, INewsDetailView {
    @BindView(com.ralvadex.news.R2.id.txt)
    TextView mTxt;
    @BindView(com.ralvadex.news.R2.id.image)
    ImageView mImage;
    @BindView(com.ralvadex.news.R2.id.root_layout)
    LinearLayout mLayout;
    private NewsDetailCallback listener;

    public RelevantCarFoldView(Context context) {
        // The one- and two-argument constructors pass -1 as defStyleAttr into the three-argument
        // one, so each path runs initView exactly once.
        this(context, null, -1);
    }

    public RelevantCarFoldView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RelevantCarFoldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), com.ralvadex.news.R.layout.news_detial_itemivew_car, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        this.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        // The listener is stored whatever data holds, even null, so taps work after any bind.
        this.listener = listener;

    }

    @Override
    public void setViewTheme(int colorStyle) {
        // Style 1 sets the text color, background and icon. Any other value changes nothing, so
        // the views keep whatever look they last had.
        if (colorStyle == 1) {
            mTxt.setTextColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
            mLayout.setBackgroundResource(com.ralvadex.news.R.drawable.news_rectangle_corners_333333_333333_22);
            mImage.setImageResource(com.ralvadex.news.R.drawable.news_renwu_ico_zhankai);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onRelatedCarClick();
        }
    }

    @Override
    public View getView() {
        return this;
    }


}
