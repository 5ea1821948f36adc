/*
 * Shows up to three car series in three fixed slots, each with an image, a name, a reference price
 * and an ask-price button. The constructor inflates the layout into this vertical view and caches
 * every slot's views. setDataToView walks the list and fills slots in order, wiring a slot click
 * that records an event and opens the series intro page, and an ask-price click shown only for
 * series on sale. Slots beyond the list size are cleared at the end.
 */
package com.ralvadex.carmodel.widget.seriallist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.TextUtil;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class HotSerialView extends LinearLayout {


    /**
     * The One/Two/Three views form parallel sets for slots 1 to 3, and the same number is sent as
     * the position in slot click events.
     */
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private LinearLayout llThree;
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;
    private TextView carNameOne;
    private TextView carNameTwo;
    private TextView carNameThree;
    private TextView priceOne;
    private TextView priceTwo;
    private TextView priceThree;
    private TextView askPriceOne;
    private TextView askPriceTwo;
    private TextView askPriceThree;
    /**
     * Kept from the constructor for reading dimensions and for starting activities from the click
     * handlers.
     */
    private Context context;

    /**
     * Both shorter constructors chain to the three-argument one with null attributes and style 0,
     * so initView runs exactly once.
     */
    public HotSerialView(@NonNull Context context) {
        this(context, null);
    }

    public HotSerialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotSerialView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        setOrientation(VERTICAL);
        // Same horizontal padding on both sides from R.dimen.x20, none at top or bottom.
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20), 0);
        // The layout is attached to this view, so the findViewById calls below search its new
        // children.
        inflate(getContext(), R.layout.carmodel_view_car_brandlist_hot_brand, this);
        llOne = (LinearLayout) findViewById(R.id.carmodel_ll_one);
        llTwo = (LinearLayout) findViewById(R.id.carmodel_ll_two);
        llThree = (LinearLayout) findViewById(R.id.carmodel_ll_three);
        imgOne = (ImageView) findViewById(R.id.carmodel_hot_brands_one_img);
        imgTwo = (ImageView) findViewById(R.id.carmodel_hot_brands_two_img);
        imgThree = (ImageView) findViewById(R.id.carmodel_hot_brands_three_img);
        carNameOne = (TextView) findViewById(R.id.carmodel_hot_brands_one_carname);
        carNameTwo = (TextView) findViewById(R.id.carmodel_hot_brands_two_carname);
        carNameThree = (TextView) findViewById(R.id.carmodel_hot_brands_three_carname);
        priceOne = (TextView) findViewById(R.id.carmodel_hot_brands_one_carprice);
        priceTwo = (TextView) findViewById(R.id.carmodel_hot_brands_two_carprice);
        priceThree = (TextView) findViewById(R.id.carmodel_hot_brands_three_carprice);
        askPriceOne = (TextView) findViewById(R.id.carmodel_hot_brands_one_askprice);
        // The ask-price labels are set once here; later data updates change only their visibility
        // and click handlers.
        askPriceOne.setText(AskPriceNavigator.askPriceText());
        askPriceTwo = (TextView) findViewById(R.id.carmodel_hot_brands_two_askprice);
        askPriceTwo.setText(AskPriceNavigator.askPriceText());
        askPriceThree = (TextView) findViewById(R.id.carmodel_hot_brands_three_askprice);
        askPriceThree.setText(AskPriceNavigator.askPriceText());
    }


    /**
     * Needs layout params to be present, as when the view sits in a parent layout, because both
     * branches write their height.
     */
    public void setDataToView(List<SerialListBean> list) {
        if (list == null || list.size() == 0) {
            // A null or empty list collapses the view to 1 pixel instead of hiding it, and returns
            // before any slot is touched, so old slot contents remain.
            getLayoutParams().height = 1;
            return;
        } else {
            // Restores the natural height and makes the view visible in case it was hidden
            // earlier.
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            setVisibility(VISIBLE);
        }
        // Slot number, kept apart from i because null entries still use up a slot: for [A, null,
        // B], A goes to slot 1, slot 2 is left as it was, and B goes to slot 3.
        int position = 1;
        for (int i = 0; i < list.size(); i++) {
            SerialListBean bean = list.get(i);
            if (bean == null) {
                position++;
                continue;
            }
            String serialName = bean.getSerialName();
            String pic = bean.getWhiteImg();
            // The click handlers skip ids that are empty or the text "null", which String.valueOf
            // produces for a null reference.
            final String serialId = String.valueOf(bean.getSerialId());
            final String referPrice = bean.getReferPrice();
            if (!TextUtil.isEmpty(pic)) {
                // Every "{0}" in the image address becomes "4"; an empty or null address reaches
                // the loader unchanged.
                pic = pic.replace("{0}", "4");
            }
            String saleStatus = bean.getSaleStatus();
            if (position == 1) {
                ImageLoader.load(pic).setDefaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(imgOne);
                carNameOne.setText(StringUtils.defaultIfEmpty(serialName, ""));
                priceOne.setText(StringUtils.defaultIfEmpty(referPrice, ""));
                // The handler captures this bean's id, name and fields at bind time, records a
                // "remenchexing" event with position 1, then opens the series intro page.
                llOne.setOnClickListener(v -> {
                    //跳到车系介绍页
                    if (!TextUtil.isEmpty(serialId) && !"null".equalsIgnoreCase(serialId)) {
                        new EventTracker.Builder()
                                .setSerialId(serialId)
                                .setEventName("remenchexing")
                                .setPosition("1")
                                .setPageName("car_model")
                                .build()
                                .track();
                        context.startActivity(
                                CarModelIntroduceActivity.createIntent(context, serialId, serialName, bean.localPriceRange,bean.carOwnerPrice, bean.summaryModelTagsDynamic,bean.dealerCountUnit,bean.getSubsidizedReferPrice(),bean.getTable())
                        );
                    }
                });
                // The ask-price button shows only when saleStatus is exactly "1"; any other value,
                // including null, hides it.
                if ("1".equals(saleStatus)) {
                    askPriceOne.setVisibility(VISIBLE);
                    // Records an ask-price click event and opens the ask-price screen for this
                    // series with fixed source labels.
                    askPriceOne.setOnClickListener(v -> {
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setModule("xundijia")
                                .setEventName("remen")
                                .setSerialIdText(String.valueOf(bean.getSerialId()))
                                .setPage("car_model")
                                .build()
                                .track();
                        context.startActivity(AskPriceNavigator.createIntent(context, String.valueOf(bean.getSerialId()), "", "xundijia", "pinpaiye", "remen"));
                    });
                } else {
                    askPriceOne.setVisibility(GONE);
                }
            } else if (position == 2) {
                // Same steps as slot 1, using the second set of views and position 2 in the slot
                // click event.
                ImageLoader.load(pic).setDefaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(imgTwo);
                carNameTwo.setText(StringUtils.defaultIfEmpty(serialName, ""));
                priceTwo.setText(StringUtils.defaultIfEmpty(referPrice, ""));
                llTwo.setOnClickListener(v -> {
                    //跳到车系介绍页
                    if (!TextUtil.isEmpty(serialId) && !"null".equalsIgnoreCase(serialId)) {
                        new EventTracker.Builder()
                                .setSerialId(serialId)
                                .setEventName("remenchexing")
                                .setPosition("2")
                                .setPageName("car_model")
                                .build()
                                .track();
                        context.startActivity(
                                CarModelIntroduceActivity.createIntent(context, serialId, serialName, bean.localPriceRange,bean.carOwnerPrice, bean.summaryModelTagsDynamic,bean.dealerCountUnit,bean.getSubsidizedReferPrice(),bean.getTable())
                        );
                    }
                });
                if ("1".equals(saleStatus)) {
                    askPriceTwo.setVisibility(VISIBLE);
                    askPriceTwo.setOnClickListener(v -> {
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setModule("xundijia")
                                .setEventName("remen")
                                .setSerialIdText(String.valueOf(bean.getSerialId()))
                                .setPage("car_model")
                                .build()
                                .track();
                        context.startActivity(AskPriceNavigator.createIntent(context, String.valueOf(bean.getSerialId()), "", "xundijia", "pinpaiye", "remen"));
                    });
                } else {
                    askPriceTwo.setVisibility(GONE);
                }
            } else if (position == 3) {
                // Same steps as slot 1, using the third set of views and position 3 in the slot
                // click event.
                ImageLoader.load(pic).setDefaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(imgThree);
                carNameThree.setText(StringUtils.defaultIfEmpty(serialName, ""));
                priceThree.setText(StringUtils.defaultIfEmpty(referPrice, ""));
                llThree.setOnClickListener(v -> {
                    //跳到车系介绍页
                    if (!TextUtil.isEmpty(serialId) && !"null".equalsIgnoreCase(serialId)) {
                        new EventTracker.Builder()
                                .setSerialId(serialId)
                                .setEventName("remenchexing")
                                .setPosition("3")
                                .setPageName("car_model")
                                .build()
                                .track();
                        context.startActivity(
                                CarModelIntroduceActivity.createIntent(context, serialId, serialName, bean.localPriceRange,bean.carOwnerPrice, bean.summaryModelTagsDynamic,bean.dealerCountUnit,bean.getSubsidizedReferPrice(),bean.getTable())
                        );
                    }
                });
                if ("1".equals(saleStatus)) {
                    askPriceThree.setVisibility(VISIBLE);
                    askPriceThree.setOnClickListener(v -> {
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setModule("xundijia")
                                .setEventName("remen")
                                .setSerialIdText(String.valueOf(bean.getSerialId()))
                                .setPage("car_model")
                                .build()
                                .track();
                        context.startActivity(AskPriceNavigator.createIntent(context, String.valueOf(bean.getSerialId()), "", "xundijia", "pinpaiye", "remen"));
                    });
                } else {
                    askPriceThree.setVisibility(GONE);
                }
                // Stops after the third slot, so later entries are ignored; for [null, A, B, C], A
                // fills slot 2, B fills slot 3, C is skipped and slot 1 is untouched.
                break;
            }
            // Advances only after a slot was filled by a non-null bean.
            position++;
        }
        // Clearing depends on list size, not on how many slots were filled, so a list of size 2
        // clears only slot 3 and a null entry never triggers clearing.
        if (list.size() < 2) {
            clearSlot(llTwo, imgTwo, carNameTwo, priceTwo, askPriceTwo);
        }
        if (list.size() < 3) {
            clearSlot(llThree, imgThree, carNameThree, priceThree, askPriceThree);
        }
    }

    /**
     * Empties the image and texts, removes the slot click and hides the ask-price button, while
     * the slot container stays visible.
     */
    private void clearSlot(LinearLayout ll, ImageView img, TextView name, TextView price, TextView askPrice) {
        img.setImageDrawable(null);
        name.setText("");
        price.setText("");
        ll.setOnClickListener(null);
        askPrice.setVisibility(GONE);
    }
}
