/*
 * Builds a single row of exactly three equal-width entrance cards from a card list. Each bind
 * clears the row, then creates one CarStyleDetailEntranceView for each slot, fills it with the
 * list entry for that slot or an empty card, and adds it with a zero width and a weight of 1. The
 * root layout and the row container are inflated and looked up once, then cached.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;

import java.util.List;

public class CarStyleDetailEntranceLayout extends FrameLayout implements Bindable<List<CarStyleDetailHeadBean.CardsBean>> {
    private View rootView;
    private LinearLayout entranceContent;
    /**
     * Used as both the loop bound and the weight sum, so every card gets an equal share of the
     * row.
     */
    private int entranceCount = 3;

    public CarStyleDetailEntranceLayout(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(String serialId, List<CarStyleDetailHeadBean.CardsBean> data) {
        getEntranceContent().removeAllViews();
        getEntranceContent().setWeightSum(entranceCount);
        for (int i = 0; i < entranceCount; i++) {
            CarStyleDetailEntranceView entranceView = createEntranceView();
            entranceView.bind(serialId, getCard(i, data));
            getEntranceContent().addView(entranceView);
            // The params are read after addView, because the row assigns LinearLayout.LayoutParams
            // at that point, which makes the cast valid.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) entranceView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1f;
            entranceView.setLayoutParams(layoutParams);
        }
    }

    private CarStyleDetailHeadBean.CardsBean getCard(int index, List<CarStyleDetailHeadBean.CardsBean> data) {
        // Slots past the end of the list get an empty card: a two-item list fills slot 2 with a
        // blank card, and a null list fills all three.
        if (data != null && data.size() > index) {
            return data.get(index);
        }
        return new CarStyleDetailHeadBean.CardsBean();
    }

    private LinearLayout getEntranceContent() {
        if (entranceContent == null) {
            entranceContent = (LinearLayout) getEntranceRootView().findViewById(R.id.carmodel_entrance_layout);
        }
        return entranceContent;
    }

    private View getEntranceRootView() {
        if (rootView == null) {
            rootView = inflate(getContext(), R.layout.carmodel_view_car_style_entrance_layout_view, this);
        }
        return rootView;
    }

    private CarStyleDetailEntranceView createEntranceView() {
        return new CarStyleDetailEntranceView(getContext());
    }
}
