/*
 * Shows the first cover image of each news item in a TabDraroNoBannerModel as a horizontal strip,
 * built on the recycler view and adapter from TabHeaderItemView. bindData maps each News to one
 * TabHeaderItemBean in list order. It resets the adapter only when the new beans differ from the
 * ones already shown, so rebinding identical data does not redraw the strip.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabHeaderItemBean;
import com.ralvadex.news.model.TabDraroNoBannerModel;
import com.ralvadex.news.untils.OnItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TabYichehaoHeaderItemView extends TabHeaderItemView implements NewsItemView {

    public TabYichehaoHeaderItemView(Context context) {
        this(context, null);
    }

    public TabYichehaoHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabYichehaoHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemListener listener) {
        // obj has to be a TabDraroNoBannerModel, since any other type throws ClassCastException at
        // this cast.
        TabDraroNoBannerModel newsData = (TabDraroNoBannerModel)obj;
        List<TabHeaderItemBean> oldData = adapter.getItems();
        List<TabHeaderItemBean> newData = new ArrayList<>();
        for (News news : newsData.list) {
            TabHeaderItemBean itemBean = new TabHeaderItemBean();
            List<String> coverImgs = news.coverImgs;
            // A news item for which CollectionUtils reports no covers still gets a bean with an
            // empty URL, so beans stay one-to-one with news positions. For example, three news
            // items with covers only on the first still yield three beans.
            if (!CollectionUtils.isEmpty(coverImgs)) {
                itemBean.imageUrl = coverImgs.get(0);
            } else {
                itemBean.imageUrl = "";
            }
            newData.add(itemBean);
        }

        // List.equals checks size and each bean's equals in order; only a mismatch makes the
        // adapter take the new list and redraw.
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
