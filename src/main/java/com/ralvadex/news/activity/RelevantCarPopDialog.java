/*
 * Bottom dialog that lists cars related to the current content. The constructor does all the
 * setup: it inflates the layout, sizes the window and anchors it to the bottom, binds the views
 * and creates the list adapter, so showCars can be called as soon as the dialog exists. showCars
 * turns each RelevantCar into a WrapperRelevantCar, builds a colored HTML label from the car's
 * tags, and hands the result to the adapter. Tapping a car, the close icon or the other-area view
 * dismisses the dialog.
 */
package com.ralvadex.news.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RelevantCarPopAdapter;
import com.ralvadex.news.model.WrapperRelevantCar;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相关车型底部弹窗
 */
public class RelevantCarPopDialog extends Dialog {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept so that initRecyclerView can build the list's layout manager.
     */
    private Context context;
    private RelevantCarPopAdapter adapter;

    public RelevantCarPopDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        setUpWindow(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setUpWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_activity_relevant_car_pop, null);
        // Window height is the screen height minus 247dp converted to pixels. For example, a 1920
        // px screen at density 3 gives 1920 - 741 = 1179 px.
        int height = ResourceUtils.getScreenHeight() - ResourceUtils.dp2px(247.0F);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.news_comm_bottom_enter_exit_animation);
        window.setAttributes(params);
        // Binding must come after inflation and before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RelevantCarPopAdapter();
        // Tapping any car closes the dialog.
        adapter.setClickListener(new RelevantCarPopAdapter.CarClickListener() {
            @Override
            public void onClick() {
                RelevantCarPopDialog.this.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list gives the adapter an empty list, which clears what was shown. Each car
     * is copied field by field, and serialId is turned into a string.
     */
    public void showCars(List<RelevantCar> carList) {
        List<WrapperRelevantCar> cars = new ArrayList<>();
        if (!CollectionUtils.isEmpty(carList)) {
            for (RelevantCar car : carList) {
                WrapperRelevantCar wrapperRelevantCar = new WrapperRelevantCar();
                wrapperRelevantCar.setImageUrl(car.imageUrl).setPriceRange(car.priceRange)
                        .setReducePrice(car.reducePrice).setSerialId(car.serialId + "").setCarMarket(car.carMarket).setSerialName(car.serialName)
                        .setSaleState(car.saleState);
                List<RelevantCar.ModelTag> carTags = car.modelTags;
                // Sorts the car's own tag list in place, by ascending type. Tags of equal type
                // keep their order, because Collections.sort is stable.
                Collections.sort(carTags, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareModelTags((RelevantCar.ModelTag) o1, (RelevantCar.ModelTag) o2);
                    }

                    public int compareModelTags(RelevantCar.ModelTag o1, RelevantCar.ModelTag o2) {
                        if (o1.type < o2.type)
                            return -1;
                        else if (o1.type == o2.type)
                            return 0;
                        else
                            return 1;
                    }
                });
                StringBuilder sb = new StringBuilder();
                List<RelevantCar.ModelTag> tags = new ArrayList<>();
                // Tags with id 7, 8 or 9 go to the tag list. Every other tag becomes a font span
                // colored by its type (2, 3 or any other), and the spans are joined with "/". For
                // two such tags with types 3 and 2, the sort puts the type-2 span first, then "/",
                // then the type-3 span.
                for (RelevantCar.ModelTag tag : carTags) {
                    if (tag.id == 7 || tag.id == 8 || tag.id == 9) {
                        tags.add(tag);
                    } else {
                        if (sb.length() > 0) {
                            sb.append("/");
                        }
                        if (tag.type == 2) {
                            sb.append("<font color='#0ECCB0'>" + tag.value + "</font>");
                        } else if (tag.type == 3) {
                            sb.append("<font color='#C09603'>" + tag.value + "</font>");
                        } else {
                            sb.append("<font color='#222222'>" + tag.value + "</font>");
                        }
                        String value = sb.toString();
                        if (value.endsWith("/")) {
                            value = value.substring(0, value.length() - 1);
                        }
                        wrapperRelevantCar.setCarLevel(value);
                        wrapperRelevantCar.setTagList(tags);
                    }
                }
                cars.add(wrapperRelevantCar);
            }
        }
        adapter.setCarList(cars);
    }

    /**
     * The other-area view and the close icon both just dismiss the dialog.
     */
    @OnClick({R2.id.view_other, R2.id.iv_close})
    public void onViewClicked() {
        dismiss();
    }
}
