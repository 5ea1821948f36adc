/*
 * Header cell for the parameter configuration page. It shows one car's title with its differences
 * marked against a first car, its reference price, the price gap to that first car, and delete,
 * pin and compare buttons. bindData fills all of this from a CarSummary, the first car and the ids
 * already chosen for comparison. onClick sends clicks to an OnParamItemActionListener with the
 * index set by setIndexInHead. Tapping the compare button, which shows only in compare mode,
 * stores the car in CompareCarCache and switches the button to the added state.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import carmodel.presenter.CompareCarCache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.CompareTextView;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 参数配置页面，头部车款项目布局View
 */
public class CarParamTitleItemView extends FrameLayout implements View.OnClickListener {

    private CompareTextView   titleView;
    private ImageView         carImage;
    private ImageView         deleteButton;
    private TextView          priceText;
    private TextView          addCompareButton;
    private TextView          priceDiffText;
    private TextView fixedButton;
    private View              rootView;
    private OnParamItemActionListener listener;
    private CarSummary        carSummary;
    /**
     * Set only by the three-argument constructor; while false, every bind hides the compare
     * button.
     */
    private boolean           compareMode        = false;
    /**
     * Stays -1 until setIndexInHead is called, and is passed to every callback.
     */
    private int               indexInHead        = -1;

    public CarParamTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarParamTitleItemView(@NonNull Context context, boolean inCompareMode, OnParamItemActionListener listener) {
        super(context);
        compareMode = inCompareMode;
        this.listener = listener;
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_adapter_header_car_param, this, true);
        titleView = (CompareTextView) findViewById(R.id.car_txt);
        priceDiffText = findViewById(R.id.tv_diff_price);
        carImage = (ImageView) findViewById(R.id.car_image);
        priceText = (TextView) findViewById(R.id.param_car_price);
        deleteButton = (ImageView) findViewById(R.id.delete_car);
        addCompareButton = (TextView) findViewById(R.id.add_compare);
        fixedButton = findViewById(R.id.tv_fixed);
    }

    /**
     * firstCar must not be null, and both cars need a non-null year, because getYear() is
     * dereferenced without a check.
     */
    public void bindData(CarSummary carSummary, List<String> compareIds, CarSummary firstCar, boolean isEnableFixedColumn) {
        if (carSummary != null) {
            this.carSummary = carSummary;

            // E.g. year "2020" and name "X" give "20款 X"; only a leading "20" is removed.
            String name = carSummary.getYear().replaceFirst("^20", "")
                    + "款 " + carSummary.getName();
            String firstCarName = firstCar.getYear().replaceFirst("^20", "")
                    + "款 " + firstCar.getName();

            // The first car's title goes first as the reference, and this car's title second.
            titleView.setTextWithDiff(firstCarName,name);

            if (TextUtils.isEmpty(carSummary.getReferPrice())) {
                priceText.setVisibility(View.INVISIBLE);
            } else {
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(carSummary.getReferPrice());
            }



            String price = carSummary.getReferPrice();
            String firstCarPrice = firstCar.getReferPrice();

            // The flag only controls whether the difference text is visible; the text is still
            // computed below.
            if (isEnableFixedColumn) {
                showPriceDiff();
            } else {
                hidePriceDiff();
            }

            // If either price is empty, priceDiffText keeps the text from the previous bind.
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(firstCarPrice)) {
                String prePrice = price.replace("万", "");
                String curPrice = firstCarPrice.replace("万", "");
                String diffPrice = "";
                try {
                    // The result is this car's price minus the first car's. "25.98万" against
                    // "20.5万" gives 5.48, shown as "贵5.48万"; the reverse shows "少5.48万". Equal
                    // values such as 20.50 and 20.5 compare as 0 and give empty text.
                    // BigDecimal.compareTo only returns -1, 0 or 1, so the cases cover every
                    // result.
                    BigDecimal bigDecimal = subtractPrices(prePrice, curPrice);
                    switch (bigDecimal.compareTo(BigDecimal.ZERO)) {
                        case 1:
                            diffPrice = "贵" + bigDecimal.abs().toString() + "万";
                            break;
                        case 0:
                            break;
                        case -1:
                            diffPrice = "少" + bigDecimal.abs().toString() + "万";
                            break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                priceDiffText.setText(diffPrice);
            }
            deleteButton.setTag(carSummary);
            deleteButton.setOnClickListener(this);

            fixedButton.setOnClickListener(this);

            updateCompareButton(carSummary, compareIds);
        }
    }

    /**
     * Outside compare mode the button is hidden. Inside it, the button counts as added when
     * compareIds contains this car id; a null or empty list means not added.
     */
    private void updateCompareButton(CarSummary carSummary, List<String> compareIds) {
        if (!compareMode) {
            addCompareButton.setVisibility(View.GONE);
        } else {
            addCompareButton.setVisibility(View.VISIBLE);
            boolean hasAdded = false;
            if (!ListUtils.isEmpty(compareIds) && compareIds.contains(carSummary.getCarId())) {
                hasAdded = true;
            }

            setCompareBtn(hasAdded);
        }
    }

    /**
     * 设置对比按钮状态
     *
     * @param hasAdded true：已加入，false：未加入
     */
    private void setCompareBtn(boolean hasAdded) {
        String compareText;
        Drawable drawable;
        if (hasAdded) {
            compareText = "已加";
            drawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_icon_param_already_add);
            drawable.setBounds(0, 0, CommonUtils.dpToPx(8), CommonUtils.dpToPx(8));//必须设置图片大小，否则不显示
            addCompareButton.setCompoundDrawables(drawable, null, null, null);
            addCompareButton.setTextColor(ResourceUtils.getColor(R.color.common_color_tx_4));
            addCompareButton.setAlpha(0.5f);
            // The added state only makes the button unclickable and leaves its listener in place.
            addCompareButton.setClickable(false);
        } else {
            compareText = "对比";
            drawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_icon_param_add);
            drawable.setBounds(0, 0, CommonUtils.dpToPx(8), CommonUtils.dpToPx(8));//必须设置图片大小，否则不显示
            addCompareButton.setCompoundDrawables(drawable, null, null, null);
            addCompareButton.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_3377FF));
            addCompareButton.setAlpha(1f);
            // setOnClickListener also makes the view clickable again, so a button that was in the
            // added state becomes usable after a rebind.
            addCompareButton.setOnClickListener(this);
        }
        addCompareButton.setText(compareText);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            if (carSummary != null && listener != null) {
                listener.onDeleteClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == this) {
            if (carSummary != null && listener != null) {
                listener.onItemClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == addCompareButton) {
            if (carSummary != null) {
                // saveCarCompare is called either way; isCanCompare only tells it whether the
                // cache count with argument true was below 10.
                boolean isCanCompare = CompareCarCache.getInstance().getCompareCount(true) < 10;
                CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(), carSummary.getmSeriesName(), null, isCanCompare);
                // The button switches to added before the listener runs, and it switches even
                // without a listener.
                setCompareBtn(true);
                if (listener != null) {
                    listener.onCompareClick(getIndexInHeadLayout(), v, carSummary);
                }
            }
        } else if (v == fixedButton) {
            Log.i("CarParamTitleItem", "CarParamTitleItem.onClick--->mTvFixed");
            if (carSummary != null && listener != null) {
                listener.onFixedClick(getIndexInHeadLayout(), carSummary);
            }
        }
    }


    /**
     * Returns the first value minus the second. Text that BigDecimal cannot parse throws
     * NumberFormatException, which bindData catches.
     */
    public static BigDecimal subtractPrices(String subtractValue, String subtractorValue) {
        BigDecimal subtractBigDecimal = new BigDecimal(subtractValue);
        BigDecimal subtractorBigDecimal = new BigDecimal(subtractorValue);
        return subtractBigDecimal.subtract(subtractorBigDecimal);
    }

    public void setIndexInHead(int index) {
        this.indexInHead = index;
    }

    public int getIndexInHeadLayout() {
        return indexInHead;
    }

    public void showPriceDiff() {
        priceDiffText.setVisibility(VISIBLE);
    }

    public void hidePriceDiff() {
        priceDiffText.setVisibility(GONE);
    }

    /**
     * 事件监听回调
     */
    public interface OnParamItemActionListener {
        /**
         * Unlike the other callbacks, this one also gets the tapped button view.
         */
        void onCompareClick(int itemIndex, View compareView, CarSummary carSummary);
        void onDeleteClick(int indexOfHead, CarSummary carSummary);
        void onItemClick(int itemIndex, CarSummary carSummary);
        void onFixedClick(int itemIndex, CarSummary carSummary);
    }
}
