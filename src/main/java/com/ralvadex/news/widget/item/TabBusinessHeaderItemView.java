/*
 * Turns a business tab model into a horizontal strip of images and routes a tap on an image to
 * that tab's URL scheme. It builds on TabHeaderItemView, whose constructor has already created the
 * recycler view and adapter by the time this constructor adds its touch listener. bindData stores
 * the sell-tab list and builds one image bean per tab in the same order. The click handler reads
 * that same list by adapter position, so the two stay index-aligned.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabBusinessHeaderModel;
import com.ralvadex.news.model.TabHeaderItemBean;
import com.ralvadex.news.untils.OnItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TabBusinessHeaderItemView extends TabHeaderItemView implements NewsItemView {

    /**
     * Starts empty, so a tap before the first bindData fails inside the try below instead of
     * dereferencing null.
     */
    private List<TabBusinessHeaderModel.DraronoPlusBean.HomeSelltabBean> sellTabs = new ArrayList<>();

    public TabBusinessHeaderItemView(Context context) {
        this(context, null);
    }

    public TabBusinessHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBusinessHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // An out-of-range index, including RecyclerView.NO_POSITION (-1), a null entry, or
                // a routing failure is caught and printed, so a tap never propagates an exception.
                try {
                    int position = vh.getAdapterPosition();
                    String urlschema = sellTabs.get(position).getUrlschema();
                    UrlRouter.from(urlschema).go(getContext());
                    // The tracked position is one-based: a tap on the first image reports "1".
                    com.ralvadex.news.analytics.AnalyticsTracker2.trackClick(urlschema,String.valueOf(position+1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemListener listener) {
        TabBusinessHeaderModel newsData = (TabBusinessHeaderModel)obj;
        List<TabHeaderItemBean> oldData = adapter.getItems();
        List<TabHeaderItemBean> newData = new ArrayList<>();
        // This list replaces the one the click handler reads, even when the images below turn out
        // unchanged and the adapter is left alone.
        sellTabs = newsData.getDraronoPlus().getHomeSelltab();
        for (TabBusinessHeaderModel.DraronoPlusBean.HomeSelltabBean tabBean : sellTabs) {
            TabHeaderItemBean itemBean = new TabHeaderItemBean();
            itemBean.imageUrl = tabBean.getImage();
            newData.add(itemBean);
        }

        // List.equals compares element by element using TabHeaderItemBean.equals, and the adapter
        // is reset and redrawn only when that comparison finds a difference.
        if (!newData.equals(oldData)) {
            adapter.setItems(newData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
