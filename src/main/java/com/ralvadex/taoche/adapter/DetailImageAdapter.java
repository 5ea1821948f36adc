/*
 * Shows the detail page's image URLs in an adapter-backed list, one ImageView per row, loaded with
 * rounded corners and a large light default image type. setImages replaces the list and refreshes,
 * and rows are recycled through a tag-held DetailImageHolder.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.drarono.root.image.ImageDetaultType;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.ralvadex.taoche.adapter
 * @ClassName: DetailImageAdapter
 * @Description: 淘车详情适配器
 */
public class DetailImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns zero before setImages is called. setImages keeps the
     * caller's list rather than copying it.
     */
    private List<String> images = new ArrayList<>();

    public DetailImageAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailImageHolder holder;
        if (convertView == null) {
            holder = new DetailImageHolder();
            // Inflated without a parent, so layout params on the root of the row layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_detail_image_list, null);
            holder.image = (ImageView) convertView.findViewById(R.id.taoche_adapter_taoche_detail_image_item);
            convertView.setTag(holder);
        } else {
            holder = (DetailImageHolder) convertView.getTag();
        }
        // The 16dp corner radius is converted to pixels first, so the corners look the same at any
        // screen density.
        ImageLoader3.load(images.get(position)).setCornerRadius(CommonUtils.dpToPx(16.0F)).setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(holder.image);
        return convertView;
    }

    static class DetailImageHolder {
        public ImageView image;
    }
}
