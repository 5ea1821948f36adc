/*
 * Inflates a layout holding four NewEntryCardView children into this LinearLayout and fills them
 * from a list of card beans. Each list slot is paired with a fixed icon: capacity, endurance,
 * quick and slow, in that order. All three constructors run the same inflation, so the card fields
 * are set before setData can be called.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean;

import java.util.List;

/**
 * 新能源车售时的概览卡片
 */

public class NewEnergyCardLayout extends LinearLayout {
    private NewEntryCardView firstCard;
    private NewEntryCardView secondCard;
    private NewEntryCardView thirdCard;
    private NewEntryCardView fourthCard;

    public NewEnergyCardLayout(Context context) {
        super(context);
        initView(context);
    }

    public NewEnergyCardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewEnergyCardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout to this view and returns this, so the
     * four lookups search the newly added children.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_new_energy_card_layout, this);
        firstCard = view.findViewById(R.id.carmodel_new_entry_card0);
        secondCard = view.findViewById(R.id.carmodel_new_entry_card1);
        thirdCard = view.findViewById(R.id.carmodel_new_entry_card2);
        fourthCard = view.findViewById(R.id.carmodel_new_entry_card3);
    }

    /**
     * Reads positions 0 to 3 directly, so the list must hold at least four beans. Fewer throws
     * IndexOutOfBoundsException, and items past the fourth are ignored. A null element reaches
     * NewEntryCardView.bindData, which dereferences it.
     */
    public void setData(List<SummarizeNewEntryCardBean> data) {
        firstCard.bindData(data.get(0), R.drawable.carmodel_icon_capacity);
        secondCard.bindData(data.get(1), R.drawable.carmodel_icon_endurance);
        thirdCard.bindData(data.get(2), R.drawable.carmodel_icon_quick);
        fourthCard.bindData(data.get(3), R.drawable.carmodel_icon_slow);
    }
}
