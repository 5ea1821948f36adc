/*
 * Combines a top content view and a card layout, both found in one lazily inflated layout, and
 * forwards calls to them. bindData sends the bean's view info to the top content and the whole
 * bean to the card layout, and setSerialId updates both children. The ad, serial name, exposure
 * and release calls each go to just one child. Every getter inflates on first use, so any public
 * method can be called first.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.drarono.ssp.ad.bean.AdBean;

public class CarModelIntroduceHeadView extends FrameLayout implements Bindable<CarModelIntroduceHeadBean> {

    public CarModelIntroduceHeadView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(String serialId, CarModelIntroduceHeadBean data) {
        // The top content receives only the nested view info, while the card layout gets the
        // complete bean along with the serial id.
        getTopContent().bind(serialId, data.getViewInfo());
        getCarLayout().bindHeadData(serialId, data);
    }

    public void bindAd(String secondVal, AdBean firstAd) {
        getCarLayout().setAdIntercept(secondVal, firstAd);
    }

    public void setSerialId(String serialId) {
        getTopContent().setSerialId(serialId);
        getCarLayout().setSerialId(serialId);
    }

    private View headRootView;
    private CarModelIntroduceHeadContent topContent;
    private CarModelIntroduceCardLayout cardLayout;

    /**
     * Inflation happens once, and both child getters depend on this cached root.
     */
    private View getHeadRootView() {
        if (headRootView == null) {
            headRootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_view, this);
        }
        return headRootView;
    }

    private CarModelIntroduceHeadContent getTopContent() {
        if (topContent == null) {
            topContent = (CarModelIntroduceHeadContent) getHeadRootView().findViewById(R.id.carmodel_top_content);
        }
        return topContent;
    }

    private CarModelIntroduceCardLayout getCarLayout() {
        if (cardLayout == null) {
            cardLayout = (CarModelIntroduceCardLayout) getHeadRootView().findViewById(R.id.carmodel_card_layout);
        }
        return cardLayout;
    }

    private Activity activity;

    /**
     * Delegates to the top content's release, while this view and its layout stay inflated.
     */
    public void clearTopContent() {
        getTopContent().release();
    }

    public void setCardSerial(String name) {
        getCarLayout().setSerialName(name);
    }

    /**
     * The null check covers a layout without the card layout id, where findViewById returns null;
     * the flag is passed on as the card layout's exposure argument.
     */
    public void setCardEnabled(boolean isSold) {
        if (getCarLayout() != null) {
            getCarLayout().refreshAdExposure(isSold);
        }
    }
}
