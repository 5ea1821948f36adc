/*
 * Shows one summary card: an icon, a name and a value inflated from a layout into this
 * ConstraintLayout and filled in by bindData. NewEnergyCardLayout supplies both the bean and the
 * icon resource, so the card itself decides nothing about its content.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean;

/**
 * 新能源车售时的概览卡片
 */

public class NewEntryCardView extends ConstraintLayout {
    private TextView valueText;
    private TextView nameText;
    private ImageView iconView;

    public NewEntryCardView(Context context) {
        super(context);
        initView(context);
    }

    public NewEntryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewEntryCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the three views are found before bindData can run.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_new_entry_card_view, this);
        iconView = view.findViewById(R.id.carmodel_iv_new_entry_card_icon);
        nameText = view.findViewById(R.id.carmodel_tv_new_entry_card_desc);
        valueText = view.findViewById(R.id.carmodel_tv_new_entry_card_value);
    }

    /**
     * Overwrites all three views on every call, so rebinding with another bean leaves nothing from
     * the earlier one. data must not be null.
     */
    public void bindData(SummarizeNewEntryCardBean data, int iconRes) {
        valueText.setText(data.getValue());
        nameText.setText(data.getName());
        iconView.setImageResource(iconRes);
    }
}
