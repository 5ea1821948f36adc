/*
 * Full-width list row whose back text closes the hosting Activity when tapped. It ignores item
 * data and theme changes, so all its behaviour sits in initView and onClick.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class DetailEmptyView extends LinearLayout implements View.OnClickListener,INewsDetailView {
    @BindView(R2.id.news_empty_back)
    TextView mBackView;

    public DetailEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public DetailEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Layout params are set before inflating and orientation after binding; the children are
        // attached to this view, so bind(this) finds mBackView.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_detail_empty, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        mBackView.setOnClickListener(this);
    }

    @Override
    public void setDataToView(int position, INewDetailData bean, NewsDetailCallback callback) {
    }

    @Override
    public void setViewTheme(int mode) {
    }

    @Override
    public void onClick(View view) {
        // The view's context must be the hosting Activity for this cast and finish to work.
        if (view==mBackView){
            ((Activity)getContext()).finish();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
