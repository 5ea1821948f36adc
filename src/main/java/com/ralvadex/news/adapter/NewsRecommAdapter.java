/*
 * Binds related-news cells from NewsRecommend items and colours their titles by the theme;
 * setTheme redraws the visible cells at once.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

/** The related news under an article, two to a row: cover and title (white titles on the dark theme). */
public class NewsRecommAdapter extends BaseListAdapter<NewsRecommend> {
    private int theme;

    public NewsRecommAdapter(Activity activity) {
        super(activity);
    }

    public void setTheme(int theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; only new cells inflate the layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_news_recomm, parent, false);
        }
        NewsRecommend news = getItem(position);
        ImageView cover = (ImageView) convertView.findViewById(R.id.news_recomm_cover);
        TextView title = (TextView) convertView.findViewById(R.id.news_recomm_title);
        // The first entry of the cover array is used when there is one; a null or empty array
        // falls back to picCover.
        String coverUrl = news.cover != null && news.cover.length > 0 ? news.cover[0] : news.picCover;
        ImageLoader.load(coverUrl, ResourceUtils.dp2px(4), cover);
        title.setText(news.title);
        // Only theme 1 gets white titles; 0 and any other value get the dark colour.
        title.setTextColor(ResourceUtils.getColor(theme == 1 ? R.color.news_comm_color_FFFFFF : R.color.news_color_333333));
        return convertView;
    }
}
