/*
 * Builds the photo list for publishing an appraisal on MultiRecycleAdapter's delegates. One
 * delegate handles the add-photo cell and one handles existing photos, and both report through the
 * same PhotoItemListener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;

import common.PhotoAddDelegate;
import common.PhotoItemDelegate;

import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CarPublishAppraiseAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    /**
     * Receives the photo item bean that a delegate reports as selected.
     */
    public interface PhotoItemListener {
        void onPhotoItemSelected(MultiTypeCarPublishAppraisePhotoItemBean photoItemBean);
    }

    public CarPublishAppraiseAdapter(Context context, PhotoItemListener listener) {
        super(context);
        addItemDelegate(new PhotoAddDelegate(context, listener));
        addItemDelegate(new PhotoItemDelegate(context, listener));
    }
}
