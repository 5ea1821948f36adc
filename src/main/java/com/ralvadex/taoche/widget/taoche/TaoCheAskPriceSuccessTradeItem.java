/*
 * Shows one recommended car listing inside the dialog that appears after a successful price
 * inquiry. Each constructor inflates the layout and caches its four child views, and bindData then
 * fills them from a TaoCheRecommendTradeSourceBean and wires the ask-price button. The host must
 * call setActivity, and setSerialId for click tracking, before the button is tapped, because the
 * click handler reads those fields only at tap time. A tap dismisses the given dialog, logs the
 * click and opens a new ask-price dialog for this car.
 */
package com.ralvadex.taoche.widget.taoche;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;

/**
 * 询价成功后推荐车源的item
 */
public class TaoCheAskPriceSuccessTradeItem extends FrameLayout {
    private View rootView;

    private ImageView carImage;

    //车的名字
    private TextView carName;

    //车的价格
    private TextView priceText;

    //立即询价按钮
    private TextView askPriceButton;

    //启动询报界面需要的
    private Activity activity;

    /**
     * The click handler reads this; while it is null or the activity is finishing, taps on the
     * button do nothing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passed as the second argument of the click tracking call; it stays null until setSerialId
     * runs.
     */
    private String serialId;

    public TaoCheAskPriceSuccessTradeItem(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TaoCheAskPriceSuccessTradeItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaoCheAskPriceSuccessTradeItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this FrameLayout and returns
        // this, so the lookups below search the inflated children.
        rootView = inflate(getContext(), R.layout.taoche_view_taoche_ask_price_success_trade_item, this);


        carImage = rootView.findViewById(R.id.taoche_car_image);
        carName = rootView.findViewById(R.id.taoche_car_name);
        priceText = rootView.findViewById(R.id.taoche_price);
        askPriceButton = rootView.findViewById(R.id.taoche_ask_price);
    }

    /**
     * Null data returns at once, leaving earlier text, image and button listener in place. The
     * dialog is captured by the listener and dismissed before the inquiry opens.
     */
    public void bindData(final TaoCheRecommendTradeSourceBean data, final Dialog dialog) {
        if (null == data) {
            return;
        }

        final String url = data.getPicLink();

        if (null != carImage) {
            // orEmpty keeps a null link from reaching the loader; 8dp is converted to pixels for
            // the corner radius.
            ImageLoader3.load(ValueUtils.orEmpty(url)).roundedCorners(CommonUtils.dpToPx(8.0F)).into(carImage);
        }

        final String carNameStr = data.getCarFullName();
        if (null != carName) {
            //标题，设置数据
            carName.setText(ValueUtils.orEmpty(carNameStr));
        }

        String showPrice;

        // The financial price wins when it is non-empty. For example, financial "9.8" with display
        // "10.5" shows "9.8万", and an empty financial price shows "10.5万".
        if(TextUtils.isEmpty(data.getFinancialPrice())) {
            showPrice = data.getDisplayPrice();
        } else {
            showPrice = data.getFinancialPrice();
        }

        if (null != priceText) {
            // The unit is appended in every case, including when orEmpty replaced a null price.
            priceText.setText(ValueUtils.orEmpty(showPrice) + "万");
        }

        if (null != askPriceButton) {
            final String ucarId = data.getUcarId();
            // Captured at bind time, so the inquiry gets the same price the row shows.
            final String price = showPrice;
            askPriceButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps when the activity cannot host a new dialog or the owning dialog
                    // is already gone.
                    if (null == activity || activity.isFinishing() || null == dialog || !dialog.isShowing()) {
                        return;
                    }

                    dialog.dismiss();

                    EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", serialId, "", "car_model");

                    // The displayed price and the raw financial price are passed separately, and
                    // the displayed one may be the display price.
                    TaoCheNavigator.showAskPriceDialog(activity, ucarId, price, url, carNameStr, "", "",
                        "", data.getFinancialPrice(), "立即询价");
                }
            });
        }
    }

    public void setSerialId(String carSerialID) {
        this.serialId = carSerialID;
    }
}
