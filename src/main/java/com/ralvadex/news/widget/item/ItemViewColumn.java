/*
 * Shows a row of column or tool entries as a non-scrolling grid inside a padded full-width strip.
 * initView inflates the layout, binds the grid and attaches one ColumnGridAdapter that lives as
 * long as the view. Each bindData call then replaces the adapter's items and sets the column count
 * from the item count. Only OriginalColumnModel and TabCityToolModel data are handled; any other
 * data leaves the previous contents in place.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.adapter.ColumnGridAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.NewsToolsModel;
import com.ralvadex.news.model.OriginalColumn;
import com.ralvadex.news.model.OriginalColumnModel;
import com.ralvadex.news.model.TabCityToolModel;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

public class ItemViewColumn extends LinearLayout implements NewsItemView {

    @BindView(com.ralvadex.news.R2.id.item_gridview)
    NoScrollGridView mGridView;

    private Context context;
    private ColumnGridAdapter adapter;
    private NewsItemListener listener;

    /**
     * Rebuilt on every handled bind and handed to the adapter, so the adapter holds the list from
     * the latest such bind.
     */
    private List<NewsToolsModel> items;

    public ItemViewColumn(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewColumn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewColumn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(getContext(), com.ralvadex.news.R.layout.news_item_original_column, this);
        // Binding must come before setAdapter below, since mGridView stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int padding = ResourceUtils.dp2px(20.0F);
        setPadding(padding, 0, padding, 0);
        adapter = new ColumnGridAdapter();
        mGridView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data instanceof OriginalColumnModel) {
            this.listener = listener;
            List<OriginalColumn> list = ((OriginalColumnModel) data).list;
            // The list is rebuilt on every bind. A null or empty source list clears the adapter's
            // previous items.
            items = new ArrayList<>();
            if (!CollectionUtils.isEmpty(list)) {
                items.addAll(list);
                // The column count equals the item count up to a cap of five, so a few entries
                // share the row width: 3 items give 3 columns, and 7 items give 5 columns spread
                // over two rows.
                if (items.size() <= 5) {
                    mGridView.setNumColumns(items.size());
                } else {
                    mGridView.setNumColumns(5);
                }
                // The listener reaches the adapter only on this non-empty path; the empty branch
                // below keeps whatever listener the adapter already had.
                adapter.setListener(listener);
                adapter.setItems(items);
            } else {
                mGridView.setNumColumns(items.size());
                adapter.setItems(items);
            }
            mGridView.requestFocus();
        } else if (data instanceof TabCityToolModel) {
            this.listener = listener;
            List<ItemModel> list = ((TabCityToolModel) data).list;
            items = new ArrayList<>();
            if (!CollectionUtils.isEmpty(list)) {
                items.addAll(list);
                if (items.size() <= 4) {
                    mGridView.setNumColumns(items.size());
                } else {
                    mGridView.setNumColumns(4);
                }
                adapter.setListener(listener);
                adapter.setItems(items);
            } else {
                mGridView.setNumColumns(items.size());
                adapter.setItems(items);
            }
        }

    }

    @Override
    public View getView() {
        return this;
    }

}
