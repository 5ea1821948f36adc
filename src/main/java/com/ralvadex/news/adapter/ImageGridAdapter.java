/*
 * Shows a list of image URLs as square grid cells, and a tap hands the row the index and the URLs.
 * setColumnConfig must run before the grid builds its cells, because the spacing is applied to a
 * cell only when it is created; setData replaces the URLs and redraws.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.widget.item.ItemImageListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a row as a grid of square cells (two or three to a row); a tap on a picture
 * tells the row which one.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private int columns = 3;
    private int spacing;
    private ItemImageListView.ImageClickListener clickListener;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    /** spacing between cells (px), columns per row, who hears the taps. */
    public void setColumnConfig(int spacing, int columns, ItemImageListView.ImageClickListener clickListener) {
        this.spacing = spacing;
        // Clamped to at least one, so a count of 0 or less is stored as 1.
        this.columns = Math.max(1, columns);
        this.clickListener = clickListener;
    }

    public void setData(List<String> data) {
        urls.clear();
        if (data != null) {
            urls.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView image;
        if (convertView instanceof ImageView) {
            image = (ImageView) convertView;
        } else {
            image = new ImageView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes each cell as tall as it is
                    // wide, whatever the grid's column width.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The spacing becomes padding on all sides of the picture, so two neighbouring cells
            // show twice the spacing between their pictures.
            image.setPadding(spacing, spacing, spacing, spacing);
        }
        ImageLoader.loadImage(getItem(position), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener gets the tapped index and a copy of the URLs, so any change it
                    // makes to that list does not reach this adapter.
                    clickListener.onClick(position, new ArrayList<>(urls));
                }
            }
        });
        return image;
    }
}
