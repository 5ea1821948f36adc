/*
 * Lists related albums as RecyclerView rows. Each row is an ItemViewArticle3 bound in dark theme
 * with its position, news item and the shared NewsItemListener. The list starts as an empty
 * immutable list. setNews replaces it and addNews appends to it, and both redraw the whole list.
 */
package com.ralvadex.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.ItemViewArticle3;
import com.ralvadex.news.widget.item.NewsItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelatedAlbumAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null: it starts as the shared empty list and setNews maps null to it, so getItemCount
     * can call size directly.
     */
    private List<News> news = Collections.emptyList();
    private NewsItemListener itemCallback;

    public RelatedAlbumAdapter(Context context, NewsItemListener itemCallback) {
        this.context = context;
        this.itemCallback = itemCallback;
    }

    public RelatedAlbumAdapter.RaViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_related_album, parent, false);
        return new RaViewHolder(view);
    }

    /**
     * The local variable shadows the field, hence this.news for the list.
     */
    public void bindViewHolder(RelatedAlbumAdapter.RaViewHolder holder, @SuppressLint("RecyclerView") int position) {
        News news = this.news.get(position);
        holder.mItem.bindDarkTheme(position, news, itemCallback);
    }

    @Override
    public int getItemCount() {
        return this.news.size();
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        // Stores the caller's list itself rather than a copy; null becomes an empty list, giving
        // zero rows.
        this.news = news == null ? Collections.<News>emptyList() : news;
        notifyDataSetChanged();
    }

    public void addNews(List<News> news) {
        // An empty current list, including the immutable one from the field or from setNews(null),
        // is swapped for a new ArrayList so addAll has a list it can grow.
        if(CollectionUtils.isEmpty(this.news)) {
            this.news = new ArrayList<>();
        }
        // An empty or null batch skips the append and the redraw, though the swap above may
        // already have happened.
        if (!CollectionUtils.isEmpty(news)) {
            this.news.addAll(news);
            notifyDataSetChanged();
        }
    }

    // RecyclerView.Adapter回调

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindViewHolder((RaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    /**
     * Holds only the album item view, which ButterKnife fills through this holder's binder class.
     */
    class RaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_album)
        ItemViewArticle3 mItem;

        RaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
