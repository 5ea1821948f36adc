package com.ralvadex.carmodel.adapter;

import carmodel.presenter.AppraiseVideoDelegate;

import android.content.Context;

import java.util.List;

import com.ralvadex.carmodel.delegate.PublishAppraisePhotoDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Registers two item types, the photo delegate and the video delegate, both built with the same
 * context.
 */
public class CarPublishAppraiseAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public CarPublishAppraiseAdapter(Context context) {
        super(context);
        addItemType(new PublishAppraisePhotoDelegate(context));
        addItemType(new AppraiseVideoDelegate(context));

    }

    /** The tiles, under the names the review form uses. */
    public List<IBaseBean> getData() {
        return getItems();
    }

    /** Adds the tiles after the ones shown (clear() first to replace them). */
    public void setData(List<IBaseBean> tiles) {
        setItems(tiles);
    }

    public void clear() {
        clearMainItems();
    }
}
