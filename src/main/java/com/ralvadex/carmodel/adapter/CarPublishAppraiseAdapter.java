package com.ralvadex.carmodel.adapter;

import carmodel.presenter.AppraiseVideoDelegate;

import android.content.Context;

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
}
