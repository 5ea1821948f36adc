/*
 * Shows a five-column grid of quick car-selection shortcuts that stays hidden until setSelectCars
 * supplies at least one item. Hot items come first, then regular ones, and both are copied into
 * one list that the adapter keeps using. Pressing an item splits its condition string on "=" and
 * marks the matching choices in the shared ConfigManager configuration. It then opens the filter
 * results screen, so the selection flags are set before that screen starts.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HomeSelCarViewAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCarView extends LinearLayout {

    private RecyclerView carRecycler;
    /**
     * A single list instance handed to the adapter; it is cleared and refilled, never replaced.
     */
    private List<NewCarHomePage.SelectCarsBean> selectCars = new ArrayList<>();
    private HomeSelCarViewAdapter adapter;
    private Context context;

    public SelectCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public SelectCarView(@NonNull Context context) {
        this(context, null);
    }

    public SelectCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Hidden until setSelectCars receives a non-empty combined list.
        setVisibility(GONE);
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_select_car, this);
        carRecycler = findViewById(R.id.carmodel_rlv_sel_car);
        carRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        carRecycler.setNestedScrollingEnabled(false);
    }

    public void setSelectCars(List<NewCarHomePage.SelectCarsBean> hotSelectCars, List<NewCarHomePage.SelectCarsBean> selectCars) {
        List<NewCarHomePage.SelectCarsBean> packageSelectCars = new ArrayList<>();
        if (hotSelectCars != null) {
            packageSelectCars.addAll(hotSelectCars);
        }
        if (selectCars != null) {
            packageSelectCars.addAll(selectCars);
        }
        // When both inputs are null or empty nothing changes, and the view keeps its previous
        // visibility and items.
        if (packageSelectCars.size() != 0) {
            setVisibility(View.VISIBLE);
            this.selectCars.clear();
            this.selectCars.addAll(packageSelectCars);

            if (adapter == null) {
                adapter = new HomeSelCarViewAdapter(context, this.selectCars);
                adapter.setListener(new HomeSelCarViewAdapter.OnCarClickListener() {
                    @Override
                    public void onCarClick(NewCarHomePage.SelectCarsBean carBean, String track) {
                        // Items with a null condition neither log nor navigate. A condition of the
                        // form "key=value" splits into two parts. A string without "=" yields one
                        // part, which applyCondition ignores, though the screen still opens.
                        String conditionStr = carBean.getCondition();
                        if (conditionStr != null) {
                            String[] condition = conditionStr.split("=");
                            applyCondition(condition);
                            EventorUtils2.trackClick(track);
                            Intent intent = new Intent(context, FiltrateSelectCarActivity.class);
                            intent.putExtra("S_KEY_WHERE", 1);
                            context.startActivity(intent);
                        }
                    }
                });
                carRecycler.setAdapter(adapter);

            } else {
                adapter.setCars(this.selectCars);
            }
        }
    }

    /**
     * Only condition[0] as the key and condition[1] as the value are used; parts after a second
     * "=" are ignored.
     */
    private void applyCondition(String[] condition) {
        if (condition == null || condition.length < 2) {
            return;
        }
        int type = 0;
        String jagqTip = "";
        // Key "p" is the only one handled exclusively, so its matching detail is selected and
        // every other detail under that option is cleared. Other keys only add a selection and
        // leave existing ones untouched.
        if ("p".equals(condition[0])) {
            type = 1;
            jagqTip = condition[1];
        }
        List<ConfigBean> configLevels = ConfigManager.getInstance().primaryConfigs;
        if (configLevels != null && configLevels.size() > 0) {
            // Every group and every option is scanned, so a key that appears in several groups is
            // updated in each of them.
            for (ConfigBean configBean : configLevels) {
                List<ConfigBean.CarOptionBean> optionBeans = configBean.optionList;
                if (optionBeans != null && optionBeans.size() > 0) {
                    for (ConfigBean.CarOptionBean item : optionBeans) {
                        if (condition[0].equals(item.key)) {
                            List<ConfigBean.CarOptionDetailBean> details = item.optionDetailBeans;
                            if (type != 0) {
                                boolean matched = false;
                                for (ConfigBean.CarOptionDetailBean detail : details) {
                                    if (condition[1].equals(detail.value)) {
                                        detail.isSetelect = true;
                                        matched = true;
                                        continue;
                                    } else {
                                        detail.isSetelect = false;
                                    }
                                }
                                // 价格条件没有匹配项时，写入最后一项（自定义价格区间）
                                if (!matched & item.key.equals("p")) {
                                    ConfigBean.CarOptionDetailBean jiagq = details.get(details.size() - 1);
                                    jiagq.value = condition[1];
                                    jiagq.tip = jagqTip;
                                    jiagq.isSetelect = true;
                                }
                            } else {
                                for (ConfigBean.CarOptionDetailBean detail : details) {
                                    if (condition[1].equals(detail.value)) {
                                        detail.isSetelect = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A group with no options is skipped, so later groups are still examined.
                    continue;
                }
            }
        }
    }
}
