/*
 * Wraps one CarPriceDelegate in a MultiRecycleAdapter and exposes that delegate's click listener
 * through a getter and a setter. The delegate is created once in the constructor and held in a
 * final field, so both methods act on the same instance that renders the rows.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.delegate.CarPriceDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class SimpleParamPopCarPriceAdapter extends MultiRecycleAdapter<IBaseBean,RecycleViewHolder> {
    private final CarPriceDelegate priceDelegate;
    public SimpleParamPopCarPriceAdapter(Context context) {
        super(context);
        priceDelegate = new CarPriceDelegate(context);
        addItemType(priceDelegate);
    }

    /**
     * Returns the listener the delegate currently holds, which is whatever setPriceListener last
     * passed in. null is returned when the delegate is null.
     */
    public CarPriceDelegate.OnCarClickListener postRefresh() {
        if(priceDelegate!=null){
            return priceDelegate.getListener();
        }
        return null;
    }

    public void setPriceListener(CarPriceDelegate.OnCarClickListener priceListener) {
        if(priceDelegate!=null){
            priceDelegate.setListener(priceListener);
        }
    }
}
