/*
 * Configures a MultiRecycleAdapter of IBaseBean items for the simple parameter screen by
 * registering one delegate per item kind in the constructor. All twelve delegates are added before
 * the adapter is returned, so any item arriving later already has its delegates registered. Which
 * delegate binds a given item is decided by MultiRecycleAdapter and the delegates. Three delegates
 * are built without a context, and the others receive the one passed in.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.delegate.CardGradeDelegate;
import com.ralvadex.carmodel.delegate.CarDimensionDelegate;
import com.ralvadex.carmodel.delegate.CommonListDelegate;
import com.ralvadex.carmodel.delegate.CommonParamDelegate;
import com.ralvadex.carmodel.delegate.EngineDelegate;
import com.ralvadex.carmodel.delegate.GoodBadDelegate;
import com.ralvadex.carmodel.delegate.ParamDividerDelegate;
import com.ralvadex.carmodel.delegate.ParamHeaderDelegate;
import com.ralvadex.carmodel.delegate.ParamImageDelegate;
import com.ralvadex.carmodel.delegate.SeatsDelegate;
import com.ralvadex.carmodel.delegate.SimpleParamCardDelegate;
import com.ralvadex.carmodel.delegate.SuvDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class SimpleParamAdapter extends MultiRecycleAdapter<IBaseBean,RecycleViewHolder> {

    public SimpleParamAdapter(Context context) {
        super(context);
        // Registration order follows these calls; each delegate is a new instance owned by this
        // adapter.
        addItemType(new SimpleParamCardDelegate(context));
        addItemType(new CarDimensionDelegate(context));
        addItemType(new ParamImageDelegate(context));
        addItemType(new GoodBadDelegate());
        addItemType(new ParamDividerDelegate());
        addItemType(new EngineDelegate(context));
        addItemType(new ParamHeaderDelegate());
        addItemType(new CommonParamDelegate(context));
        addItemType(new CommonListDelegate(context));
        addItemType(new CardGradeDelegate(context));
        addItemType(new SeatsDelegate(context));
        addItemType(new SuvDelegate(context));
    }
}
