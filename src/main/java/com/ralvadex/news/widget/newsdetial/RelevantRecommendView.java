/*
 * Shows a titled grid of recommended articles from a NewRecommendModel list and forwards grid taps
 * to a NewsDetailCallback. init inflates and binds the views, creates a NewsRecommAdapter and
 * registers the item click listener once. setDataToView then attaches the adapter, gives it the
 * list and stores the callback that the listener reads. The section title is hidden when the list
 * is null or empty. The context must be an Activity, because init casts it.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.NewsRecommAdapter;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewRecommendModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class RelevantRecommendView extends LinearLayout implements INewsDetailView {


    @BindView(R2.id.rv_recommend)
    NoScrollGridView mNoScrollGridView;
    @BindView(R2.id.recommend_txt)
    TextView mTitleTv;

    private NewsRecommAdapter adapter;
    private Context context;
    /**
     * The grid listener reads this field at tap time, so a later setDataToView changes where taps
     * from the already-registered listener go.
     */
    private NewsDetailCallback callback;

    public RelevantRecommendView(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detial_recommend_view, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dpToPx(20), 0, ResourceUtils.dpToPx(20), 0);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams
                .WRAP_CONTENT));
        // Throws ClassCastException if the view is built from a context that is not an Activity.
        adapter = new NewsRecommAdapter((Activity) context);
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each item is cast to NewsRecommend, so the adapter's list must hold only that
                // type.
                NewsRecommend news = (NewsRecommend) adapterView.getAdapter().getItem(position);
                // Taps before any setDataToView find a null callback and are dropped.
                if (callback != null) callback.onNewsClick(RelevantRecommendView.this.context, news);
            }
        });
    }

    @Override
    public void setDataToView(int dataType, final INewDetailData data, NewsDetailCallback callback) {
        if (data == null) {
            return;
        }
        // The title is shown first and hidden again below only when the model's list is empty. For
        // data that is not a NewRecommendModel it stays visible.
        mTitleTv.setVisibility(VISIBLE);
        this.callback = callback;
        if (data instanceof NewRecommendModel) {
            NewRecommendModel newRecommendModel = (NewRecommendModel) data;
            // Only a fallback, since init always assigns adapter and this file never clears it.
            if (adapter == null) {
                adapter = new NewsRecommAdapter((Activity) context);
            }
            // The same adapter instance is attached again on every bind, before its data is
            // replaced.
            mNoScrollGridView.setAdapter(adapter);
            adapter.setData(newRecommendModel.mList);
            if (CollectionUtils.isEmpty(newRecommendModel.mList)) {
                mTitleTv.setVisibility(GONE);
            } else {
                mTitleTv.setVisibility(VISIBLE);
            }
        }
    }


    @Override
    public void setViewTheme(int theme) {
        // Theme 1 also goes to the adapter. Any other value changes nothing.
        if (theme == 1) {
            mTitleTv.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            adapter.setTheme(theme);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
