/*
 * Shows header items as image tiles, reusing the column-item layout, from a list of
 * TabHeaderItemBean. setItems replaces that list and redraws it at once. Each row only loads its
 * bean's imageUrl into the cover view, and no click handling is set up here.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabHeaderItemBean;

import java.util.ArrayList;
import java.util.List;

public class TabHeaderItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<TabHeaderItemBean> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the layout root's layout_*
        // attributes apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_tab_column_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<TabHeaderItemBean> items) {
        // The list is kept by reference, so later changes made to it need another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<TabHeaderItemBean> getItems() {
        return items;
    }

    public TabHeaderItemBean getItemAt(int position) {
        // Returns null for an empty list or a position out of range, instead of throwing.
        if (CollectionUtils.isEmpty(items) || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(TabHeaderItemBean bean) {
            // The 8dp value goes to ImageLoader.display after conversion to pixels.
            ImageLoader.display(bean.imageUrl, ResourceUtils.dp2px(8.0F), mIvCover);
        }
    }

}
