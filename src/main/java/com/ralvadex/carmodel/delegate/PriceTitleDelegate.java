/*
 * Binds the price-title row, state type 13, which shows one or two price tabs and reports tab taps
 * as string events on the EventDispatcher singleton. The delegate caches the last bound TitleInfo
 * and holder so repeated binds of the same pair skip set-up. The row type picks which tabs are
 * visible and which starts highlighted. Only in type 5, where both tabs show, do taps move the
 * highlight between them.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class PriceTitleDelegate implements ItemDelegate<IBaseBean> {

    private Context    context;
    /**
     * Together with boundHolder, records the last pair set up; these fields are shared by every
     * row this delegate instance binds.
     */
    private TitleInfo titleInfo;
    private RecycleViewHolder boundHolder;

    public PriceTitleDelegate(
            Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_price_title;
    }

    @Override
    public boolean matches(
            IBaseBean data,
            int position) {
        // Rows with state type 13 are drawn here; data must be non-null since getStateType is
        // called unchecked.
        return data.getStateType() == 13;
    }

    @Override
    public void bindViewHolder(
            RecycleViewHolder holder,
            final IBaseBean data,
            final int position) {
        if (data == null || !(data instanceof TitleInfo)) {
            return;
        }

        // only the first bind of this data on this holder sets up the title
        if (titleInfo == data && boundHolder == holder) {
            return;
        }
        // Once these are cached, a rebind of the same data on the same holder returns early and
        // keeps the tab the user highlighted; a new holder or new data is set up again.
        titleInfo = (TitleInfo) data;
        boundHolder = holder;

        final int type = titleInfo.type;

        final TextView price4View = (TextView) holder.getView(R.id.tv_carPrice4);
        final TextView price1View = (TextView) holder.getView(R.id.tv_carPrice1);

        // Type 5 shows both tabs with the first highlighted, 4 only price4 highlighted, 1 only
        // price1 highlighted; any other type hides both.
        if (5 == type) {
            price4View.setVisibility(View.VISIBLE);
            price1View.setVisibility(View.VISIBLE);
            highlightFirstPrice(price1View, price4View);
        } else if (4 == type) {
            price4View.setVisibility(View.VISIBLE);
            price1View.setVisibility(View.GONE);
            highlightSecondPrice(price1View, price4View);
        } else if (1 == type) {
            price4View.setVisibility(View.GONE);
            price1View.setVisibility(View.VISIBLE);
            highlightFirstPrice(price1View, price4View);
        } else {
            price4View.setVisibility(View.GONE);
            price1View.setVisibility(View.GONE);
        }

        price4View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is the prefix followed by the adapter position, so position 3 posts
                // "SUMMARIZE_CAR_PRICE_43".
                EventDispatcher.getInstance().postEvent("SUMMARIZE_CAR_PRICE_4" + position);
                // Moving the highlight is only needed when both tabs are visible; in types 4 and 1
                // a tap only posts the event.
                if (5 == type) {
                    highlightSecondPrice(price1View, price4View);
                }
            }
        });

        price1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventDispatcher.getInstance().postEvent("SUMMARIZE_CAR_PRICE_1" + position);
                if (5 == type) {
                    highlightFirstPrice(price1View, price4View);
                }
            }
        });
    }

    /**
     * The selected tab gets 20sp and fake bold, the other 14sp and normal weight; both are set
     * each time because the views are reused.
     */
    private void highlightSecondPrice(TextView firstPrice, TextView secondPrice) {
        firstPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        secondPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        secondPrice.getPaint().setFakeBoldText(true);
        firstPrice.getPaint().setFakeBoldText(false);
    }

    private void highlightFirstPrice(TextView firstPrice, TextView secondPrice) {
        secondPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        firstPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        firstPrice.getPaint().setFakeBoldText(true);
        secondPrice.getPaint().setFakeBoldText(false);
    }
}
