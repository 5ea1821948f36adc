/*
 * Header cell for a car comparison list. It inflates a layout with a title, an image, a price, and
 * delete and add-compare buttons, and fills them from the CarSummary given to setCarCompareData.
 * Clicks on the cell, the delete button and the add-compare button all go through onClick to an
 * OnCarCompareActionListener, along with the index set by setIndexInHead. toggleCollapse either
 * resizes the item at once between 92x142 dp and 92x92 dp, or runs a 400 ms scale-and-slide
 * animation that leaves the size alone. setDisplayTxt must be called before setCarCompareData for
 * it to affect image loading.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.SerialDao;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.regex.Pattern;

/**
 * 车款选择对比页面，头部车款项目布局View
 */
public class CarCompareTitleItemView extends FrameLayout implements View.OnClickListener {

    private TextView          titleView;
    private ImageView         carImage;
    private ImageView         deleteButton;
    private TextView          priceText;
    private TextView          addCompareButton;
    private View              itemRoot;
    private OnCarCompareActionListener listener;
    private CarSummary        carSummary;
    /**
     * When true, setCarCompareData skips every image load and carImage keeps whatever it showed
     * before; the flag is only read at bind time.
     */
    private boolean           displayTxt         = false;
    /**
     * Stays -1 until setIndexInHead is called, and is passed unchanged to every listener callback.
     */
    private int               indexInHead        = -1;

    public CarCompareTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Only this constructor sets the listener; with the XML constructor the listener stays null,
     * so clicks reach no callback.
     */
    public CarCompareTitleItemView(@NonNull Context context, OnCarCompareActionListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    public void setDisplayTxt(boolean displayTxt){
        this.displayTxt = displayTxt;
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        // With attachToRoot true, inflate returns this view itself, so the layout params set on
        // itemRoot later resize the whole item.
        itemRoot = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_adapter_header_car_param2, this, true);
        titleView = (TextView) findViewById(R.id.car_txt);
        carImage = (ImageView) findViewById(R.id.car_image);
        priceText = (TextView) findViewById(R.id.param_car_price);
        deleteButton = (ImageView) findViewById(R.id.delete_car);
        addCompareButton = (TextView) findViewById(R.id.add_compare);
    }

    /**
     * A null summary does nothing, so the previous data and listeners stay in place.
     */
    public void setCarCompareData(CarSummary carSummary) {
        if (carSummary != null) {

            setOnClickListener(CarCompareTitleItemView.this);


            // Every bind resets the item to the expanded 142 dp height, even if it was collapsed
            // before.
            setImageVisible(true);

            this.carSummary = carSummary;
            if (!TextUtils.isEmpty(carSummary.getName())) {
                // Names already ending in digits plus 款 are shown as they are. Otherwise the
                // series name, the name and a shortened year are joined, e.g. name "A 2.0T" with
                // year "2019" gives "<series> A 2.0T 19款". An empty name leaves the old title
                // text.
                if (Pattern.matches(".+\\d+款", carSummary.getName())) {
                    titleView.setText(carSummary.getName());
                } else {
                    String year = "";
                    if (!TextUtils.isEmpty(carSummary.getYear())) {
                        // Only a leading "20" is removed, so "2019" becomes "19" while "1999"
                        // stays unchanged; an empty year leaves "款" straight after the space.
                        year = carSummary.getYear().replaceFirst("^20", "");
                    }
                    String name = carSummary.getmSeriesName() + " " + carSummary.getName() + " " + year + "款";
                    titleView.setText(name);
                }
            }

            // INVISIBLE, unlike GONE, keeps the price line's space in the layout.
            if (TextUtils.isEmpty(carSummary.getReferPrice())) {
                priceText.setVisibility(View.INVISIBLE);
            } else {
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(carSummary.getReferPrice());
            }
            if (!displayTxt) {
                // Image sources are tried in order: the summary's series image, then the Serial
                // that SerialDao finds for the series id, then the default drawable.
                String imageUrl = carSummary.getmSeriesImage();
                if (TextUtils.isEmpty(imageUrl)) {
                    //没有车款图片时按车系查询图片，查不到则显示默认图
                    String serialId = carSummary.getmSerierId();
                    if (!TextUtils.isEmpty(serialId)) {
                        Serial serial = SerialDao.getInstance().findSerial(serialId);
                        if (serial != null) {
                            ImageLoader3.load(CommonUtils.replacePlaceholder(serial.picture, "1")).into(carImage);
                        } else {
                            carImage.setImageResource(R.drawable.carmodel_series_photo_bg);
                        }
                    } else {
                        carImage.setImageResource(R.drawable.carmodel_series_photo_bg);
                    }
                } else {
                    ImageLoader3.load(CommonUtils.replacePlaceholder(imageUrl, "1")).into(carImage);
                }
            }
            // These listeners are set on every non-null bind, and the cell's own click listener is
            // set the same way above.
            deleteButton.setOnClickListener(CarCompareTitleItemView.this);
            addCompareButton.setOnClickListener(CarCompareTitleItemView.this);
        }
    }

    private void setImageVisible(boolean visible) {
        if (visible) {
            // 显示，应该显示大图header
            carImage.setVisibility(View.VISIBLE);
            // The params are RecyclerView.LayoutParams, so the item expects a RecyclerView parent;
            // collapsing keeps the 92 dp width and only changes the height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(CommonUtils.dpToPxCached(92), CommonUtils.dpToPxCached(142));
            itemRoot.setLayoutParams(layoutParams);
        } else {
            carImage.setVisibility(View.GONE);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(CommonUtils.dpToPxCached(92), CommonUtils.dpToPxCached(92));
            itemRoot.setLayoutParams(layoutParams);
        }
    }


    /**
     * Greys out the button, makes it half transparent and not clickable, and shows "已加". Nothing
     * in this class undoes this, so a reused view keeps the added look.
     */
    private void setAlreadyAddedState() {
        Drawable drawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_icon_param_already_add);
        drawable.setBounds(0, 0, CommonUtils.dpToPx(8), CommonUtils.dpToPx(8));//必须设置图片大小，否则不显示
        addCompareButton.setCompoundDrawables(drawable, null, null, null);
        addCompareButton.setTextColor(ResourceUtils.getColor(R.color.common_color_tx_4));
        addCompareButton.setAlpha(0.5f);
        addCompareButton.setClickable(false);
        addCompareButton.setText("已加");
    }

    @Override
    public void onClick(View v) {
        // Each callback fires only after a bind has set carSummary and a listener exists.
        if (v == deleteButton) {
            if (carSummary != null && listener != null) {
                listener.onDeleteCar(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == this) {
            if (carSummary != null && listener != null) {
                listener.onItemClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == addCompareButton) {
            // The button changes to the added state before the listener is called, and it changes
            // even when there is no listener.
            if (carSummary != null) {
                setAlreadyAddedState();
                if (listener != null) {
                    listener.onAddCompare(getIndexInHeadLayout());
                }
            }
        }
    }


    public void setIndexInHead(int index) {
        this.indexInHead = index;
    }

    public int getIndexInHeadLayout() {
        return indexInHead;
    }

    /**
     * Without animation only the item height changes. With animation only the image scale and
     * title offset change, and the layout params stay as they were.
     */
    public void toggleCollapse(boolean needCollapse, boolean animation) {
        if (animation) {
            animateCollapse(needCollapse);
        } else {
            if (needCollapse) {
                setImageVisible(false);
            } else {
                setImageVisible(true);
            }
        }
    }

    private void animateCollapse(boolean needCollapse) {
        if (!needCollapse) {
            // Expanding brings the image back to scale 1 and moves the title 1 dp down; collapsing
            // scales the image to 0 and lifts the title by 41 dp.
            animateScaleAndTranslate(1.0f, CommonUtils.dpToPxCached(1));
        } else {
            animateScaleAndTranslate(0, -CommonUtils.dpToPxCached(41));
        }
    }

    private void animateScaleAndTranslate(float targetScale, float translateY) {

        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(carImage, "scaleY", targetScale);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(carImage, "scaleX", targetScale);

        ObjectAnimator animTransY = ObjectAnimator.ofFloat(titleView, "translationY", translateY);
        // The pivot is at the top centre (the width is halved with integer division), so the image
        // shrinks toward its top edge.
        carImage.setPivotX(carImage.getWidth() / 2);
        carImage.setPivotY(0);
        carImage.invalidate();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animScaleY).with(animScaleX).with(animTransY);
        animatorSet.setDuration(400);
        animatorSet.start();

    }

    /**
     * 事件监听回调
     */
    public interface OnCarCompareActionListener {
        /**
         * This callback gets only the index, unlike the other two, which also get the summary.
         */
        void onAddCompare(int indexOfHead);
        void onDeleteCar(int indexOfHead, CarSummary summary);
        void onItemClick(int indexOfHead, CarSummary summary);
    }
}
