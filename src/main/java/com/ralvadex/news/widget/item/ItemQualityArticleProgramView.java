/*
 * Shows program categories as a three-column grid inside one row of a news list. The constructor
 * inflates the header layout, finds its RecyclerView and sets it up for a three-column
 * GridLayoutManager. bindData accepts only a QualityArticleProgramListModel and hands its item
 * list to a new QualityArticleProgramAdapter.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.QualityArticleProgramAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.ralvadex.news.model.QualityArticleProgramListModel;

import java.util.List;

/**
 * 顶部栏目分类列表
 */

public class ItemQualityArticleProgramView extends FrameLayout implements NewsItemView<INewsData> {

    private RecyclerView recyclerView;


    public ItemQualityArticleProgramView(@NonNull Context context) {
        this(context, null);
    }

    public ItemQualityArticleProgramView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemQualityArticleProgramView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_quality_article_program_header_item, this);
        recyclerView = (RecyclerView) findViewById(R.id.news_rv_header);
        // With nested scrolling off, the inner grid does not take part in nested scrolling, so
        // scroll gestures are handled by the list that contains this row.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickListener) {
        if(data instanceof  QualityArticleProgramListModel){
            List<QualityArticleProgramItemModel> modelList = ((QualityArticleProgramListModel) data).programItemModelList;
            // A null or empty list returns without touching the adapter, so a recycled row keeps
            // the grid from its previous bind.
            if(CollectionUtils.isEmpty(modelList)){
                return;
            }
            // A new adapter is created on every bind, replacing the one set before.
            recyclerView.setAdapter(new QualityArticleProgramAdapter(getContext(),modelList));
        }
    }

    /**
     * Caps the displayed count at 999: 999 gives "999", and 1000 or more gives "999+".
     */
    private String formatCount(int lCount) {
        if (lCount > 999) {
            return "999+";
        }
        return lCount + "";
    }

    @Override
    public View getView() {
        return this;
    }
}
