/*
 * Shows one entrance card as two text lines, inflating its layout lazily and caching both text
 * views after the first lookup. bind fills the two lines from the card and falls back to a
 * placeholder when a value is missing.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.utils.StrUtils;

public class CarStyleDetailEntranceView extends FrameLayout implements Bindable<CarStyleDetailHeadBean.CardsBean> {
    private View mainView;
    private TextView titleView;
    private TextView contentView;

    public CarStyleDetailEntranceView(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getMainView() {
        if (mainView == null) {
            // Inflates into this view on the first call only; every later call returns the cached
            // root.
            mainView = inflate(getContext(), R.layout.carmodel_view_style_detail_entrance_view, this);
        }
        return mainView;
    }

    private TextView getTiltView() {
        if (titleView == null) {
            titleView = (TextView) getMainView().findViewById(R.id.carmodel_title);
        }
        return titleView;
    }

    private TextView getContentView() {
        if (contentView == null) {
            contentView = (TextView) getMainView().findViewById(R.id.carmodel_content);
        }
        return contentView;
    }

    /**
     * The content line shows the card's title and the title line shows its value; a null card, or
     * an empty field, shows the placeholder text instead.
     */
    @Override
    public void bind(String serialId, CarStyleDetailHeadBean.CardsBean data) {
        if (data != null) {
            getContentView().setText(StrUtils.defaultIfEmpty(data.getTitle(), "暂无"));
            getTiltView().setText(StrUtils.defaultIfEmpty(data.getValue(), "暂无"));
        } else {
            getContentView().setText("暂无");
            getTiltView().setText("暂无");
        }
    }
}
