/*
 * Builds the row of action buttons shown at the bottom of a search result for one car series,
 * choosing them from the series' sale state. setBottomLayout clears the old buttons and cancels
 * pending requests first. It then adds one button directly, or, for a car on sale, asks the server
 * whether a loan button should appear and adds the remind, optional loan and ask-price buttons
 * when the answer arrives. Every button reports clicks with its type through one listener, and all
 * buttons share one 500 ms click gate.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.personalcenter.model.LoanShownBean;
import com.ralvadex.search.bean.SearchSerialBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 搜索底部区域 float 按钮
 */

public class SearchBottomFloatView extends LinearLayout {


    /**
     * Time of the last accepted click, shared by every button, so a fast tap on a second button is
     * also dropped.
     */
    private long lastClickTime = 0;
    private SearchSerialBean serialBean;
    public final static int BUTTON_TYPE_SECOND_HAND = 1;
    public final static int BUTTON_TYPE_WAIT_SALE = 2;
    public final static int BUTTON_TYPE_LOAN = 3;
    public final static int BUTTON_TYPE_ASK_PRICE = 4;
    /**
     * Button types are stored as view tags and passed back through OnButtonClickListener.
     */
    public final static int BUTTON_TYPE_REMIND = 5;

    public SearchBottomFloatView(Context context) {
        this(context, null);
    }

    public SearchBottomFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Pending loan requests, kept so dispose can cancel them before the layout is rebuilt.
     */
    private List<Disposable> disposables = new ArrayList<>();

    public void setBottomLayout(SearchSerialBean item){
        // A null bean or null carData returns early and leaves the current buttons and visibility
        // as they are.
        if (item == null || item.carData == null) {
            return;
        }
        this.removeAllViews();
        // Cancels any pending loan request so that a late response cannot add buttons for the
        // previous bean to this new layout.
        dispose();
        disposables.clear();
        serialBean = item;
        if (item.carData.isStopSelling()) {
            addButton(R.drawable.search_corner_red_100, "买二手车", BUTTON_TYPE_SECOND_HAND);
            setVisibility(VISIBLE);
        } else if (item.carData.isWaitingSale()) {
            addButton(R.drawable.search_corner_red_100, "上市提醒", BUTTON_TYPE_WAIT_SALE);
            setVisibility(VISIBLE);
        } else if (item.carData.isOnSale()) {
            // The buttons are added only when the request finishes, so the row is visible but
            // empty until then.
            checkLoanShown(item);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

    }

    @NonNull
    private String getRemindText(SearchSerialBean item) {
        // Only 0 means not subscribed; any other value shows the subscribed text.
        return item.subscribeStatus == 0 ? "降价提醒" : "已订阅";
    }

    private void addButton(@DrawableRes int bgResourceId, String title, int buttonType) {
        // Inflated without attaching, so that styling and the listener are set before addView
        // places the button in the row.
        View bottomView = ResourceUtils.inflate(getContext(), R.layout.search_all_bottom, this, false);
        TextView tvBottom = (TextView) bottomView.findViewById(R.id.tv_bottom);
        if (buttonType == BUTTON_TYPE_REMIND) {
            tvBottom.setTextColor(ResourceUtils.getColor(R.color.search_c_222222));
            tvBottom.setTextSize(11);
            Drawable drawable = ResourceUtils.getDrawable(serialBean.subscribeStatus == 0 ? R.drawable.search_reminder : R.drawable.search_reminder_selected);
            // setCompoundDrawables draws a drawable with the bounds it already has, so the
            // intrinsic size must be set here or the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvBottom.setCompoundDrawables(null, drawable, null, null);
        } else {
            tvBottom.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            tvBottom.setTextSize(16);
        }
        // The remind button passes 0, which clears the background.
        tvBottom.setBackgroundResource(bgResourceId);
        tvBottom.setText(title);
        bottomView.setTag(buttonType);
        bottomView.setOnClickListener((v) -> {
            long now = System.currentTimeMillis();
            // Clicks less than 500 ms after the last accepted one are ignored; with one accepted
            // at 1000, a click at 1300 is dropped and one at 1600 goes through.
            if (now - lastClickTime < 500) {
                return;
            }
            lastClickTime = now;
            if (onItemClickListener != null) {
                onItemClickListener.onButtonClick(serialBean, (Integer) v.getTag());
            }
        });
        this.addView(bottomView);
    }

    private void checkLoanShown(SearchSerialBean item) {

        this.disposables.add(ApiRequest.request("iOSAppStore_jisu", LoanShownBean.class)
                .subscribe(bean -> {
                    // The loan button appears only when the response, its iOSLoan part and its
                    // shown flag are all present and true.
                    boolean loanShown = bean != null && bean.iOSLoan != null && bean.iOSLoan.shown;
                    addButtons(item, loanShown);
                }, throwable -> {
                    // On a failed request the remaining buttons are still added, just without the
                    // loan button.
                    addButtons(item, false);
                }));

    }

    private void addButtons(SearchSerialBean item, boolean loanShown) {
        // The remind button is added first, which setSubscribeStatus relies on when it reads child
        // 0.
        addButton(0, getRemindText(item), BUTTON_TYPE_REMIND);
        if (loanShown) {
            addButton(R.drawable.search_100_corner_3377ff, "贷款买车", BUTTON_TYPE_LOAN);
        }
        addButton(R.drawable.search_corner_red_100, "询底价", BUTTON_TYPE_ASK_PRICE);
    }

    public String getSerialId() {
        // Returns an empty string until a bean with carData has been set.
        return serialBean != null && serialBean.carData != null ? String.valueOf(serialBean.carData.serialId) : "";
    }

    public void setSubscribeStatus(boolean status) {
        if (serialBean == null) return;
        // true is stored as 1 and false as 0, the values getRemindText and the icon choice test.
        serialBean.subscribeStatus = status ? 1 : 0;
        TextView tvBottom = (TextView) getChildAt(0);
        Drawable drawable = ResourceUtils.getDrawable(serialBean.subscribeStatus == 0 ? R.drawable.search_reminder : R.drawable.search_reminder_selected);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvBottom.setCompoundDrawables(null, drawable, null, null);
        tvBottom.setText(getRemindText(serialBean));
    }

    public void dispose() {
        // Disposables that are null or already disposed are skipped; the list itself is emptied by
        // setBottomLayout.
        if (!CollectionUtils.isEmpty(disposables)) {
            for (Disposable temp : disposables) {
                if (temp != null && !temp.isDisposed()) {
                    temp.dispose();
                }
            }
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(SearchSerialBean item, int buttonType);
    }

    private OnButtonClickListener onItemClickListener;

    public void setOnItemClickListener(OnButtonClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
