/*
 * Shows a clue sheet as a vertical list of rows, one row per bean, with each row's kind taken from
 * the bean's getStateType. The adapter keeps its own list of beans, filled by setItems, and
 * redraws the whole list on each fill. onCreateViewHolder turns a kind into its item view.
 * onBindViewHolder then hands the view its bean, the context and the sheet's callback, so rows
 * report back through that one callback.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import bdp.ClueItemCallback;

import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesDealerItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a clue sheet, by type_id: 1 car, 2 name, 3 phone, 4 city, 5 chosen dealers,
 * 7 commit button, 8 agreement and tips. Each row reports to the sheet's callback.
 */
public class CluesAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    public static final int TYPE_CAR = 1;
    public static final int TYPE_NAME = 2;
    public static final int TYPE_PHONE = 3;
    public static final int TYPE_CITY = 4;
    public static final int TYPE_DEALER = 5;
    public static final int TYPE_COMMIT = 7;
    public static final int TYPE_TIPS = 8;

    private final Context context;
    private final ClueItemCallback listener;
    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to a caller's list
     * don't reach the rows.
     */
    private final List<IBaseBean> items = new ArrayList<>();

    public CluesAdapter(Context context, ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<? extends IBaseBean> list) {
        items.clear();
        // A null list leaves the sheet empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<? extends IBaseBean> list) {
        setItems(list);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    /** Replaces one row and redraws it. */
    public void updateItem(int position, IBaseBean item) {
        // An index outside the list, e.g. -1 or size(), is ignored, with no change and no redraw.
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so rows changed through it show only after a
     * notify call.
     */
    public List<IBaseBean> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's state type must be one of the TYPE_ constants to get a real row.
        return items.get(position).getStateType();
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_CAR:
                view = new CluesInfoItemView(context);
                break;
            case TYPE_NAME:
                view = new CluesNameItemView(context);
                break;
            case TYPE_PHONE:
                view = new CluesPhoneItemView(context);
                break;
            case TYPE_CITY:
                view = new CluesCityItemView(context);
                break;
            case TYPE_DEALER:
                view = new CluesDealerItemView(context);
                break;
            case TYPE_COMMIT:
                view = new CluesCommitItemView(context);
                break;
            case TYPE_TIPS:
                view = new CluesCommitTipsItemView(context);
                break;
            // Any other kind, e.g. 6, gets a blank view, and onBindViewHolder binds nothing to it.
            default:
                view = new View(context);
                break;
        }
        // Rows fill the list's width and take the height their content needs.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecycleViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        IBaseBean item = items.get(position);
        View view = holder.itemView;
        // Each branch needs both the view's class and the bean's class to match. A pairing that
        // doesn't match, e.g. a CluesUserInfo bean on a car view, falls through every test and the
        // row keeps whatever it showed before.
        if (view instanceof CluesInfoItemView && item instanceof GetCarInfoBean) {
            ((CluesInfoItemView) view).bindData(context, (GetCarInfoBean) item, listener);
        } else if (view instanceof CluesDealerItemView && item instanceof DealerSelectBean) {
            ((CluesDealerItemView) view).bindData(context, (DealerSelectBean) item, listener);
        } else if (item instanceof CluesUserInfo) {
            // The name, phone, city, commit and tips rows all read the same CluesUserInfo; the
            // view's class picks which part is drawn.
            CluesUserInfo info = (CluesUserInfo) item;
            if (view instanceof CluesNameItemView) {
                ((CluesNameItemView) view).bindData(context, info, listener);
            } else if (view instanceof CluesPhoneItemView) {
                ((CluesPhoneItemView) view).bindData(context, info, listener);
            } else if (view instanceof CluesCityItemView) {
                ((CluesCityItemView) view).bindData(context, info, listener);
            } else if (view instanceof CluesCommitItemView) {
                ((CluesCommitItemView) view).bindData(context, info, listener);
            } else if (view instanceof CluesCommitTipsItemView) {
                ((CluesCommitTipsItemView) view).bindData(context, info, listener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
