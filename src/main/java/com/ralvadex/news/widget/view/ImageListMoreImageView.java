/*
 * Shows a list of image URLs as a grid inside a flat card. Each constructor inflates the layout
 * and binds mGridView through ButterKnife. bindImages then builds a fresh adapter, picks the
 * column count from the list size, and hands the URLs and the click listener to the adapter.
 */
package com.ralvadex.news.widget.view;

import com.ralvadex.carmodel.widget.NoScrollGridView;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.adapter.ImageGridAdapter;
import com.ralvadex.news.widget.item.ItemImageListView;
import com.ralvadex.news.R;

import java.util.List;

public class ImageListMoreImageView extends CardView {

    @BindView(com.ralvadex.news.R2.id.item_gridview)
    NoScrollGridView mGridView;
    private Context context;
    private ImageGridAdapter adapter;
    private List<String> imageUrls;


    public ImageListMoreImageView(Context context) {
        super(context);
        initView(context);
    }

    public ImageListMoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageListMoreImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setCardElevation(0);
        inflate(getContext(), R.layout.news_view_image_more, this);
        ButterKnife.bind(this);
        // The grid itself is made non-clickable and disabled, so it does not react to item
        // presses. The click listener goes to the adapter instead.
        mGridView.setClickable(false);
        mGridView.setEnabled(false);
        mGridView.setPressed(false);
    }

    public void bindImages(List<String> imageUrls, ItemImageListView.ImageClickListener clickListener) {
        adapter = new ImageGridAdapter(getContext());
        // Two or four images use 2 columns, so four form a 2x2 block. Any other size, such as 1, 3
        // or 5, uses 3 columns. Each call replaces the previous adapter.
        if (imageUrls.size() == 2 || imageUrls.size() == 4) {
            mGridView.setNumColumns(2);
            adapter.setColumnConfig(0, 2, clickListener);
        } else {
            mGridView.setNumColumns(3);
            adapter.setColumnConfig(0, 3, clickListener);
        }
        adapter.setData(imageUrls);
        mGridView.setAdapter(adapter);
    }
}
