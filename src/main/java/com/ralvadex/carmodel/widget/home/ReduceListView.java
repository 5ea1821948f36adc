/*
 * Shows four price-range buttons above a vertical list of cars, and pressing a button swaps the
 * list to that range's cars. setData must be called first. It checks the incoming groups, hides
 * buttons whose group is unusable, styles the buttons by type, creates or refreshes the adapter
 * with the first usable group and records which button is selected. selectRange and onClick then
 * switch groups in place. The more button sends the selected index and the type stored by setData
 * to the rank list screen. A disabled button marks the selected range, and enabled buttons are the
 * ones that can still be pressed.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HomeReduceListAdapter;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;

import java.util.List;

/**
 * 主页header降价车辆展示
 */
public class ReduceListView extends LinearLayout implements View.OnClickListener {

    /**
     * The four range buttons map to indices 0 to 3 of priceReduceList, in that order.
     */
    TextView priceRange1, priceRange2, priceRange3, priceRange4;
    TextView moreText;
    /**
     * Groups from the latest setData call; only the first four are ever shown or selected.
     */
    private List<HomeHeaderBean.PriceReduceListBean> priceReduceList;
    RecyclerView reduceList;

    /**
     * Built on the first successful setData and reused afterwards, so its click listener always
     * reads from whatever list was set last.
     */
    private HomeReduceListAdapter adapter;
    /**
     * Type passed to setData; it picks the button styling, the tracking event and the range
     * mapping in getPriceRangeType. It keeps its old value when setData rejects its data.
     */
    private int priceType;

    /**
     * Index of the selected button, 0 to 3, read only when the more button is pressed.
     */
    private int selectedIndex;
    private int fromPage;

    private Context context;

    public ReduceListView(Context context) {
        this(context, null);
    }

    public ReduceListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReduceListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this view itself, so the findViewById calls below find the children of the
        // layout just added.
        inflate(getContext(), R.layout.carmodel_home_header_reduce_list, this);
        priceRange1 = findViewById(R.id.carmodel_text_home_range_1);
        priceRange2 = findViewById(R.id.carmodel_text_home_range_2);
        priceRange3 = findViewById(R.id.carmodel_text_home_range_3);
        priceRange4 = findViewById(R.id.carmodel_text_home_range_4);
        moreText = findViewById(R.id.carmodel_tv_reduce_more);
        priceRange1.setOnClickListener(this);
        priceRange2.setOnClickListener(this);
        priceRange3.setOnClickListener(this);
        priceRange4.setOnClickListener(this);
        moreText.setOnClickListener(this);
        reduceList = findViewById(R.id.carmodel_rv_reduce_list);
        // Nested scrolling is turned off so the list moves with its enclosing page instead of
        // scrolling on its own.
        reduceList.setNestedScrollingEnabled(false);
        reduceList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Styling is set only for types 4 and 6; any other type keeps whatever colors and backgrounds
     * the buttons already have.
     */
    public void setData(List<HomeHeaderBean.PriceReduceListBean> datas, int type, int fromPage) {
        if (type == 4) {
            priceRange1.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
            priceRange2.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
            priceRange3.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));
            priceRange4.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_new_energy));

            priceRange1.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_new_energy));
            priceRange2.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_new_energy));
            priceRange3.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_new_energy));
            priceRange4.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_new_energy));
        } else if (type == 6) {
            priceRange1.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
            priceRange2.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
            priceRange3.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));
            priceRange4.setTextColor(context.getResources().getColor(R.color.carmodel_c_reduce_range_luxury_brand));

            priceRange1.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            priceRange2.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            priceRange3.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_luxury_brand));
            priceRange4.setBackgroundDrawable(context.getResources().getDrawable(R
                    .drawable.carmodel_selector_reduce_price_btn_luxury_brand));
        }
        // Resets every button to the first-selected, all-visible state before the data is checked,
        // so buttons hidden by an earlier call come back when the new data is usable.
        priceRange1.setEnabled(false);
        priceRange2.setEnabled(true);
        priceRange3.setEnabled(true);
        priceRange4.setEnabled(true);

        setVisibility(View.VISIBLE);
        priceRange1.setVisibility(View.VISIBLE);
        priceRange2.setVisibility(View.VISIBLE);
        priceRange3.setVisibility(View.VISIBLE);
        priceRange4.setVisibility(View.VISIBLE);

        this.priceReduceList = datas;

        // A null list or fewer than four groups hides the whole view; priceType and fromPage keep
        // their old values in that case.
        if (priceReduceList == null || priceReduceList.size() < 4) {
            setVisibility(View.GONE);
            return;
        }

        this.priceType = type;
        this.fromPage = fromPage;
        // Only type 6 relabels the buttons; other types keep the labels from the layout.
        if (type == 6) {
            priceRange1.setText("18-25万");
            priceRange2.setText("25-40万");
            priceRange3.setText("40-80万");
            priceRange4.setText("80万以上");
        }
        boolean isDataEmpty = true;
        int firstDataIndex = 0;
        // A group counts as usable only if it is non-null and has at least three cars, and each
        // unusable group hides its button. isDataEmpty turns false at the first usable group, and
        // firstDataIndex records that index. Example: group 0 has two cars and group 1 has five,
        // so button 1 is hidden and firstDataIndex is 1.
        for (int i = 0; i < priceReduceList.size() && i < 4; i++) {
            HomeHeaderBean.PriceReduceListBean bean = priceReduceList.get(i);
            if (bean == null) {
                setGoneByIndex(i);
                continue;
            }
            if (bean.getList() == null || bean.getList().size() < 3) {
                setGoneByIndex(i);
                continue;
            }
            firstDataIndex = isDataEmpty ? i : firstDataIndex;
            isDataEmpty = false;
        }
        if (isDataEmpty) {
            setVisibility(View.GONE);
            return;
        }
        // The list starts on the first usable group, which may not be group 0.
        if (adapter == null) {
            adapter = new HomeReduceListAdapter(getContext(), priceReduceList.get(firstDataIndex)
                    .getList(), priceType);
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position is read against adapter.getData() at click time, so it follows the
                    // list chosen by the latest setData or selectRange.
                    EventorUtils2.trackClickCid("car_model", String.valueOf(adapter.getData().get(position).getCsId()));
                    context.startActivity(CarModelIntroduceActivity.newIntent(context, adapter
                            .getData().get(position).getCsId() + "", adapter
                            .getData().get(position).getCsShowName()));
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
            reduceList.setAdapter(adapter);
        } else {
            adapter.setData(priceReduceList.get(firstDataIndex).getList());
            adapter.notifyDataSetChanged();
        }

        // Moves the selection past leading hidden buttons so it matches the group the adapter was
        // given. Continuing the example, button 1 is gone, so button 2 is disabled and
        // selectedIndex is 1.
        selectedIndex = 0;
        if (priceRange1.getVisibility() == GONE) {
            priceRange2.setEnabled(false);
            selectedIndex = 1;
        }
        if (priceRange1.getVisibility() == GONE && priceRange2.getVisibility() == GONE) {
            priceRange3.setEnabled(false);
            selectedIndex = 2;
        }
        if (priceRange1.getVisibility() == GONE && priceRange2.getVisibility() == GONE
                && priceRange3.getVisibility() == GONE) {
            priceRange4.setEnabled(false);
            selectedIndex = 3;
        }
    }

    /**
     * Any index other than 0, 1 or 2 hides the fourth button.
     */
    private void setGoneByIndex(int index) {
        if (index == 0) {
            this.priceRange1.setVisibility(GONE);
        } else if (index == 1) {
            this.priceRange2.setVisibility(GONE);
        } else if (index == 2) {
            this.priceRange3.setVisibility(GONE);
        } else {
            this.priceRange4.setVisibility(GONE);
        }
    }

    /**
     * 根据价格点击索引获取降价车辆全部列表对应的价格类型
     *
     * @param index 价格区间在降价区域的索引
     * @return 价格类型
     */
    private int getPriceRangeType(int index) {
        // Example: with priceType 6 and index 2 the result is 6, while any other priceType gives 3
        // for the same index. An index above 2 gives 7 or 4 respectively.
        if (priceType == 6) {
            return index == 0 ? 4 : (index == 1 ? 5 : (index == 2 ? 6 : 7));
        } else {
            return index == 0 ? 1 : (index == 1 ? 2
                    : (index == 2 ? 3 : 4));
        }
    }

    /**
     * 选中某个索引对应的价格区间
     *
     * @param index 从0开始的索引
     */
    public void selectRange(int index) {
        // Does nothing until setData has created the adapter, which happens only once usable data
        // has arrived.
        if (adapter == null) {
            return;
        }
        // Re-enables all buttons, then disables only the chosen one so it shows as selected. An
        // index outside 0 to 3 leaves every button enabled and the list unchanged.
        priceRange1.setEnabled(true);
        priceRange2.setEnabled(true);
        priceRange3.setEnabled(true);
        priceRange4.setEnabled(true);
        if (index == 0) {
            priceRange1.setEnabled(false);
            if (adapter != null) {
                adapter.setData(priceReduceList.get(0).getList());
            }
        } else if (index == 1) {
            priceRange2.setEnabled(false);
            if (adapter != null) {
                adapter.setData(priceReduceList.get(1).getList());
            }
        } else if (index == 2) {
            priceRange3.setEnabled(false);
            if (adapter != null) {
                adapter.setData(priceReduceList.get(2).getList());
            }
        } else if (index == 3) {
            priceRange4.setEnabled(false);
            if (adapter != null) {
                adapter.setData(priceReduceList.get(3).getList());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each range button logs an event chosen by priceType, with none for types other than 2, 4
        // and 6. It then switches the list and records selectedIndex for the more button.
        if (view.getId() == R.id.carmodel_text_home_range_1) {
            switch (priceType) {
                case 2:
                    EventorUtils2.trackClick("jiangjia_jiagequjian");
                    break;
                case 4:
                    EventorUtils2.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventorUtils2.trackClick("haohuajiangjiajiage");
                    break;
                default:
                    break;
            }
            selectRange(0);
            selectedIndex = 0;
        } else if (view.getId() == R.id.carmodel_text_home_range_2) {
            switch (priceType) {
                case 2:
                    EventorUtils2.trackClick("jiangjia_jiagequjian");
                    break;
                case 4:
                    EventorUtils2.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventorUtils2.trackClick("haohuajiangjiajiage");
                    break;
                default:
                    break;
            }
            selectRange(1);
            selectedIndex = 1;
        } else if (view.getId() == R.id.carmodel_text_home_range_3) {
            switch (priceType) {
                case 2:
                    EventorUtils2.trackClick("jiangjia_jiagequjian");
                    break;
                case 4:
                    EventorUtils2.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventorUtils2.trackClick("haohuajiangjiajiage");
                    break;
                default:
                    break;
            }
            selectRange(2);
            selectedIndex = 2;
        } else if (view.getId() == R.id.carmodel_text_home_range_4) {
            switch (priceType) {
                case 2:
                    EventorUtils2.trackClick("jiangjia_jiagequjian");
                    break;
                case 4:
                    EventorUtils2.trackClick("jiangjiajiagequjian");
                    break;
                case 6:
                    EventorUtils2.trackClick("haohuajiangjiajiage");
                    break;
                default:
                    break;
            }
            selectRange(3);
            selectedIndex = 3;
        } else if (view.getId() == R.id.carmodel_tv_reduce_more) {
            switch (priceType) {
                case 2:
                    EventorUtils2.trackClick("jiangjia_gengduo");
                    break;
                case 4:
                    EventorUtils2.trackClick("jiangjiamore");
                    break;
                case 6:
                    EventorUtils2.trackClick("haohuajiangjiamore");
                    break;
                default:
                    break;
            }
            // Opens the rank list with a fixed type of 3, the range type derived from the current
            // selection and the fromPage given to setData.
            Intent intent = new Intent(context, RankListActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("S_KEY_SELECT_PRICE_RANGE",
                    getPriceRangeType(selectedIndex));
            intent.putExtra("from", fromPage);
            context.startActivity(intent);
        }
    }
}
