/*
 * Lists articles by name with a selected state. The row at selectedPosition marks its title
 * selected and shows the image from getArticleImg1, and every other row shows the image from
 * getArticleImg2. setArticles swaps the data and refreshes, and rows are recycled through a
 * tag-held FidelityTitleHolder.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheYDGArticleBean;

import java.util.List;

/**
 * @ClassName: FidelityTitleAdapter
 * @Description: 保值率文章标题adapter
 */
public class FidelityTitleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<TaoCheYDGArticleBean> articles;
    /**
     * Defaults to 0, so the first row starts selected; a value outside the list selects no row.
     */
    private int selectedPosition;

    public FidelityTitleAdapter(Context context, List<TaoCheYDGArticleBean> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);

    }

    public void setArticles(List<TaoCheYDGArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FidelityTitleHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.taoche_adapter_taoche_fidelity_title_item, null);
            holder = new FidelityTitleHolder();
            holder.title = (TextView) convertView.findViewById(R.id.taoche_adapter_fidelity_item_title_text);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.taoche_adapter_fidelity_item_title_img_select);
            holder.image = (ImageView) convertView.findViewById(R.id.taoche_adapter_fidelity_item_title_img);
            convertView.setTag(holder);
        } else {
            holder = (FidelityTitleHolder) convertView.getTag();
        }
        TaoCheYDGArticleBean bean = articles.get(position);
        holder.title.setText(bean.getArticleName());
        // Both images load on every bind and only visibility decides which one shows, so changing
        // the selection needs no reload.
        ImageLoader3.load(bean.getArticleImg1()).into(holder.selectedIcon);
        ImageLoader3.load(bean.getArticleImg2()).into(holder.image);
        // Each branch sets all three views because recycled rows keep the state of the row they
        // last showed.
        if (position == selectedPosition) {
            holder.title.setSelected(true);
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.title.setSelected(false);
            holder.selectedIcon.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Only stores the position and does not call notifyDataSetChanged, so rows change their look
     * at the next refresh, such as a later setArticles call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class FidelityTitleHolder {
        TextView title;
        ImageView selectedIcon;
        ImageView image;
    }
}
