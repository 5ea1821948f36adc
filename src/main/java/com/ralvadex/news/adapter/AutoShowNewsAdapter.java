/*
 * Fills each grid cell of an article's auto-show news with the item's cover and title, reusing a
 * recycled cell when the grid passes one in. It uses the same row layout as NewsRecommAdapter.
 */
package com.ralvadex.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;

/** The auto-show news under an article, in a grid: cover and title. */
public class AutoShowNewsAdapter extends BaseListAdapter<DetialNewsAutoShow.NewsItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_news_recomm, parent, false);
        }
        DetialNewsAutoShow.NewsItem item = getItem(position);
        // The 4dp value is converted to pixels for the current screen before ImageLoader receives
        // it.
        ImageLoader.load(item.cover, ResourceUtils.dp2px(4), (ImageView) convertView.findViewById(R.id.news_recomm_cover));
        ((TextView) convertView.findViewById(R.id.news_recomm_title)).setText(item.title);
        return convertView;
    }
}
