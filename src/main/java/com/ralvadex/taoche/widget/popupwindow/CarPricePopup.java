/*
 * Shows a full-width drop-down for a price range, with a four-column grid of preset ranges and a
 * range slider whose top position means no upper bound. Slider moves and setPriceRange go through
 * updatePriceText, which sets the label and stores minPrice/maxPrice. It uses 99999 as the upper
 * value when the slider is at its top, and highlights any preset whose value equals min-max.
 * Confirm reports that label and range; tapping a preset reports the preset's own name and value.
 */
package com.ralvadex.taoche.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.TaoCheCarFilterPriceAdapter;
import com.ralvadex.taoche.bean.TaoCheFilterHolder;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.widget.seekbar.RangeSeekBar;
import com.ralvadex.taoche.widget.seekbar.RangeSeekBarListener;

import java.util.List;

public class CarPricePopup extends PopupWindow implements TaoCheCarFilterPriceAdapter.OnPriceClickListener {
    private Context context;
    RecyclerView recyclerView;
    TextView priceText;
    TextView confirmButton;
    RangeSeekBar rangeSeekBar;
    private OnPriceSelectedListener listener;
    /**
     * The top slider value. applyPriceString maps an upper value of 99999 to it, and
     * updatePriceText maps it back.
     */
    private static final int PRICE_UNLIMITED=101;
    private TaoCheCarFilterPriceAdapter adapter;
    private List<TaoCheSelectBean> priceList = TaoCheFilterHolder.getCarPriceList();
    int minPrice=0,maxPrice=99999;//初始最大最小，显示不限

    public CarPricePopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.taoche_popup_taoche_car_filter_price, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.taoche_rlv_car_filter_price);
        priceText =  (TextView) view.findViewById(R.id.taoche_tv_show_price);
        confirmButton=  (TextView) view.findViewById(R.id.taoche_tv_confirm);
        rangeSeekBar = (RangeSeekBar)view.findViewById(R.id.taoche_price_rangebar);
        setupWindow();
        // setupWindow has already built the adapter through setPriceRange, updatePriceText and
        // highlightSelected, so this call only passes the list to setItems.
        setPriceList(priceList);
    }

    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.taoche_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.taoche_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
        priceText.setText("不限");
        // Runs before the slider listener is set, so the first label and range come from the
        // direct updatePriceText call inside setPriceRange.
        setPriceRange(0,PRICE_UNLIMITED);//设置初始价格
        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float low, float high, boolean isFromUser) {
                // Slider values are rounded to whole prices, so 19.6 becomes 20.
                int lowPrice = Math.round(low);
                int highPrice = Math.round(high);
                updatePriceText(lowPrice, highPrice);

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils2.trackRefTypeClick("jiagefanweiqueren","","second");
                if (listener != null) {
                    listener.onSelected(priceText.getText().toString(),minPrice+"-"+maxPrice);
                }

            }
        });

    }
    private void highlightSelected(String current) {
        for (TaoCheSelectBean option : priceList) {
            // Matches exact strings only. 5-10 selects a preset valued 5-10, while a slider range
            // such as 12-37 with no matching preset clears every highlight.
            if (current.equals(option.getValue())) {
                option.setSelect(true);
            } else {
                option.setSelect(false);
            }
        }
        setPriceList(priceList);
    }
    private void applyPriceString(String priceRange) {
        try {
            // Expects lo-hi. 5-10 moves the slider to 5 and 10, 0-99999 moves it to 0 and 101, and
            // a non-numeric part leaves everything unchanged.
            String[] parts = priceRange.split("-");
            int lo = Integer.parseInt(parts[0]);
            int hi = Integer.parseInt(parts[1]);
            // 同步滑块
            setPriceRange(lo, hi == 99999 ? 101 : hi);
        } catch (NumberFormatException e) {
        }
    }

    public void setPriceList(List<TaoCheSelectBean> list) {
        // Sets a new four-column GridLayoutManager on each call. The adapter and its click
        // listener are set up only once; after that the list is passed to setItems.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        if (adapter == null) {
            adapter = new TaoCheCarFilterPriceAdapter(context, list);
            adapter.setOnPriceClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(list);
        }

    }
    public void showWithRange(View anchor, String range) {
        // Reloads the presets and treats a null or empty range as 0-99999. It highlights the
        // matching preset, then syncs the slider, which highlights again from the normalized range
        // through updatePriceText. Only then is the list pushed and the popup shown.
        priceList = TaoCheFilterHolder.getCarPriceList();
        String r = TextUtils.isEmpty(range) ? "0-99999" : range;
        highlightSelected(r);
        applyPriceString(r);
        setPriceList(priceList);
        super.showAsDropDown(anchor);
    }

    public void setOnPriceSelectedListener(OnPriceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPriceClick(int position) {
        // Marks only the tapped preset. The slider, label and minPrice/maxPrice stay unchanged, so
        // a later confirm reports the slider's range, not this preset.
        for (int i = 0; i < priceList.size(); i++) {
            if (i == position) {
                priceList.get(i).setSelect(true);
            } else {
                priceList.get(i).setSelect(false);
            }
        }
        EventorUtils2.trackRefTypeClick("jiagefanwei","","second");
        if (listener != null) {
            listener.onSelected(priceList.get(position).getName(), priceList.get(position).getValue());
        }

    }
    private void updatePriceText(int lowPrice, int highPrice) {
        int leftPrice = lowPrice;
        int rightPrice = highPrice;
        String priceStr = "不限";
        // Four cases: (20, 101) gives 20万以上 with range 20-99999; (20, 50) gives 20-50万; (0, 30)
        // gives 30万以下 with 0-30; (0, 101) gives 不限 with 0-99999.
        if (leftPrice > 0)
        {
            // 右端滑到上限时显示 X万以上
            if (rightPrice == PRICE_UNLIMITED)
            {
                priceStr = leftPrice + "万以上";
                minPrice=leftPrice;
                maxPrice=99999;
            }
            else
            {
                priceStr = leftPrice + "-" + rightPrice + "万";
                minPrice=leftPrice;
                maxPrice=rightPrice;
            }
        }
        else
        {
            // 最小值为0且最大值未到上限时显示 X万以下
            if (rightPrice < PRICE_UNLIMITED)
            {
                priceStr = rightPrice + "万以下";
                minPrice=0;
                maxPrice=rightPrice;
            }
            else
            {
                priceStr = "不限";
                minPrice=0;
                maxPrice=99999;
            }

        }
        priceText.setText(priceStr);
        // 高亮显示匹配到的预设选项
        highlightSelected(minPrice + "-" + maxPrice);
    }
    public void setPriceRange(int lowRange, int highRange)
    {
        // Does nothing before the slider exists. Otherwise it moves both thumbs and updates the
        // label, the range and the highlight from the given values.
        if (rangeSeekBar != null)
        {
            rangeSeekBar.setValue((float)lowRange, (float)highRange);
            updatePriceText(lowRange, highRange);
        }
    }

    public interface OnPriceSelectedListener {
        void onSelected(String text,String value);
    }
}
