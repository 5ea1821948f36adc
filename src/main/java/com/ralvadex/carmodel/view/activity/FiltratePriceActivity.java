/*
 * Lets the user pick a car price range, in the 万 units shown in its labels, either by dragging a
 * two-thumb range bar set to 0–100 or by tapping a preset in a four-column grid. Both paths write
 * the choice into the isSetelect, value and tip fields of the first option group of a config taken
 * from ConfigManager by the "S_KEY_WHERE" extra. Only a drag end or the full-range label asks the
 * presenter for a matching-car count, which is shown on the StateSelectCarLayout button. A preset
 * tap or the button's finish callback opens FiltrateSelectCarActivity, while back navigation hands
 * ConfigManager the copy made at start.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.FiltrateEnergyPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FiltratePriceAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.widget.RangeSeekBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.List;

/**
 * 筛选车款之按价格筛选
 */

public class FiltratePriceActivity extends BaseCarModelActivity
        implements View.OnClickListener, FiltratePriceAdapter.OnPriceClickListener, StateSelectCarLayout.OnStateSelectListener {
    /**
     * Request tag passed to loadSelectList and matched in both request callbacks; as a
     * compile-time constant it can serve as a switch case label.
     */
    private static final String selNumTag = "S_TAG_SELNUM";
    @BindView(R2.id.rb_price)
    RangeSeekBar mRangebar;
    @BindView(R2.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R2.id.tv_show_price)
    TextView mTvShowPrice;
    @BindView(R2.id.rv_price)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_config_confrim)
    FrameLayout mFlConfigConfrim;
    @BindView(R2.id.btn_view)
    StateSelectCarLayout mButton;
    /**
     * Value of the "S_KEY_WHERE" extra, defaulting to 0; it picks which ConfigManager list
     * supplies the config and is forwarded to the presenter, replaceConfig and the next activity.
     */
    private int where;
    /**
     * Config edited in place by this screen; stays null when where is not 1, 3 or 5.
     */
    private ConfigBean carConfig;
    /**
     * Copy of carConfig taken before any edits on this screen; it is what back navigation hands to
     * ConfigManager.
     */
    private ConfigBean filteredConfig;
    private FiltratePriceAdapter adapter;
    /**
     * The count request always sends these two fixed zeros as bounds, not the bar's current
     * values.
     */
    private final int defaultMin = 0;
    private final int defaultMax = 0;

    private Unbinder unbinder;

    /**
     * Each call builds a new presenter, as does getPresenter; neither returns a cached one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_price);
        unbinder = ButterKnife.bind(this);
        // When no config was found, initConfig has already called finish, so return before any
        // view setup that reads carConfig.
        initConfig();
        if (carConfig == null) {
            return;
        }
        initTitle();
        initRangeBar();
        mButton.setStart("正在加载中...");
        ((FiltrateEnergyPresenter)presenter)
                .loadSelectList(selNumTag,defaultMin,defaultMax,where);
    }

    /**
     * Index 1 of the chosen list is used; for any other where, e.g. 2, the switch leaves carConfig
     * null.
     */
    private void initConfig() {
        where = getIntent().getIntExtra("S_KEY_WHERE", 0);
        switch (where) {
            case 1:
                carConfig = ConfigManager.getInstance().primaryConfigs.get(1);
                break;
            case 3:
                carConfig = ConfigManager.getInstance().tertiaryConfigs.get(1);
                break;
            case 5:
                carConfig = ConfigManager.getInstance().quinaryConfigs.get(1);
                break;
        }
        if (carConfig == null) {
            finish();
            return;
        }
        // Copying right after lookup means filteredConfig holds the state from before any
        // selection made here.
        filteredConfig = ConfigManager.copyConfig(carConfig);
    }

    private void initTitle() {
        titleStyle()
                .showBack()
                .setBackListener(this)
                .setRightView(mFlConfigConfrim)
                .setTitle("按价格");
    }


    private void initRangeBar() {
        // 100 on the bar stands for no upper limit, matching the 9999 upper bound in option
        // values.
        mRangebar.setRange(0, 100);
        mRangebar.setOnTouchStateListener(new RangeSeekBar.OnTouchStateListener() {
            @Override
            public void onTouchStart() {

            }

            // Only a finished drag reloads the count; intermediate changes below just update the
            // labels and selection.
            @Override
            public void onTouchEnd(float min, float max) {
                updatePriceRange(Math.round(min), Math.round(max), true);
            }
        });
        mRangebar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max) {
                // Keeps the low end at least 5 and the high start at most 80; e.g. min 0 with max
                // 3 snaps max to 5, and min 90 with max 100 snaps min to 80.
                if (min == 0 && max < 5) {
                    max = 5;
                    mRangebar.setValues(min, max);
                } else if (max == 100 && min > 80) {
                    min = 80;
                    mRangebar.setValues(min, max);
                }
                updatePriceRange(Math.round(min), Math.round(max), false);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new FiltratePriceAdapter(this, carConfig.optionList);
        adapter.setOnPriceClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Restores the bar and label from whichever item of the first group is already selected;
        // the last item holds a custom range.
        List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carConfig.optionList.get(0).optionDetailBeans;
        for (int i = 0; i < optionDetailBeans.size(); i++) {
            ConfigBean.CarOptionDetailBean carOptionDetailBean = optionDetailBeans.get(i);
            if (carOptionDetailBean.isSetelect && i == optionDetailBeans.size() - 2) {//没有选中项
                updatePriceRange(0, 100, false);
                mRangebar.setValues(0, 100);
            } else if (carOptionDetailBean.isSetelect && i == optionDetailBeans.size() - 1) {//选中了自定义模式
                // Values are "min-max", and an upper bound of 9999 is drawn as 100, e.g. "20-9999"
                // gives 20 and 100.
                String[] prices = carOptionDetailBean.value.split("-");
                int min = Integer.parseInt(prices[0]);
                int max = Integer.parseInt(prices[1]);
                if (max == 9999) max = 100;
                mRangebar.setValues(min, max);
                updatePriceRange(min, max, false);
            } else if (carOptionDetailBean.isSetelect && !carOptionDetailBean.value
                    .equals("")) {//点击了列表中的标签,注意value="",isSelect=true的情况
                String[] prices = carOptionDetailBean.value.split("-");
                int min = Integer.parseInt(prices[0]);
                int max = Integer.parseInt(prices[1]);
                if (max == 9999) max = 100;
                mRangebar.setValues(min, max);
                // A preset keeps its own tip as the label, so updatePriceRange is skipped and the
                // selection is left as is.
                mTvAllPrice.setVisibility(View.VISIBLE);
                mTvShowPrice.setText(carOptionDetailBean.tip);
            }
        }
        mButton.setStateSelectListener(this);
    }

    /**
     * Turns a bar range into a label and a selection in the first option group: a preset whose
     * value matches exactly is selected, otherwise the last item is rewritten as a custom entry.
     */
    private void updatePriceRange(int min, int max, boolean shouldRefresh) { //更新价格范围
        String price = "";
        List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carConfig.optionList.get(0).optionDetailBeans;
        if (min == 0 && max == 100) {// 所有价格(左侧为0,右侧为100需要特殊处理)
            mTvAllPrice.setVisibility(View.GONE);
            price = "不限价格";
            for (int i = 0; i < optionDetailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean item = optionDetailBeans.get(i);
                // Full range selects only the item whose value is "0-9999"; every other item is
                // cleared.
                item.isSetelect = "0-9999".equals(item.value);
            }
            mTvAllPrice.setVisibility(View.GONE);
        } else if (min == 0) { // 左侧不动
            // Example: max 30 gives value "0-30" and label "30万以下".
            price = max + "万以下";
            String value = "0-" + max;
            boolean itemSelected = false;
            for (int i = 0; i < optionDetailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean item = optionDetailBeans.get(i);
                // The last index is tested before matching, so when no earlier preset matched, the
                // last item becomes the custom entry and its old tip and value are overwritten.
                if (i == optionDetailBeans.size() - 1 && !itemSelected) {
                    item.isSetelect = true;
                    item.tip = price;
                    item.value = value;
                } else if (item.value != null && item.value.equals(value)) {
                    item.isSetelect = true;
                    itemSelected = true;
                } else {
                    item.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else if (max == 100) { // 右侧不动
            // Example: min 20 gives value "20-9999" and label "20万以上", the same 9999 bound that
            // parsing maps back to 100.
            price = min + "万以上";
            String value = min + "-9999";
            boolean itemSelected = false;
            for (int i = 0; i < optionDetailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean item = optionDetailBeans.get(i);
                if (i == optionDetailBeans.size() - 1 && !itemSelected) {
                    item.isSetelect = true;
                    item.tip = price;
                    item.value = value;
                } else if (item.value != null && item.value.equals(value)) {
                    item.isSetelect = true;
                    itemSelected = true;
                } else {
                    item.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else {  //左右都有滑动
            // Example: 10 and 30 give value "10-30" and label "10万-30万".
            price = min + "万-" + max + "万";
            String value = min + "-" + max;
            boolean itemSelected = false;
            for (int i = 0; i < optionDetailBeans.size(); i++) {
                ConfigBean.CarOptionDetailBean item = optionDetailBeans.get(i);
                if (i == optionDetailBeans.size() - 1 && !itemSelected) {
                    item.isSetelect = true;
                    item.tip = price;
                    item.value = value;
                } else if (item.value != null && item.value.equals(value)) {
                    item.isSetelect = true;
                    itemSelected = true;
                } else {
                    item.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        }
        // Every branch mutates the same list in place, so rebinding and refreshing the adapter
        // shows the new selection.
        adapter.setItems(optionDetailBeans);
        adapter.notifyDataSetChanged();
        mTvShowPrice.setText(price);
        // Range changes during a drag pass false, so only the drag end and the full-range label
        // issue a request.
        if(shouldRefresh){
            mButton.setStart("正在加载中...");
            ((FiltrateEnergyPresenter)presenter)
                    .loadSelectList(selNumTag,defaultMin,defaultMax,where);
        }
    }

    public FiltrateEnergyPresenter newPresenter() {
        return new FiltrateEnergyPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Only responses for selNumTag are handled; other tags are ignored.
        switch (tag){
            case selNumTag:
                CarSelectConditionListBean bean = (CarSelectConditionListBean)response;
                // A count of zero puts the button in its error state; any other count is shown as
                // the finished state.
                if(bean.count==0){
                    mButton.setError("暂无符合条件车款");
                }else {
                    mButton.setFinish("有"+bean.count+"款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag){
            case selNumTag:
                // Any failure of the count request shows a network error on the button.
                mButton.setError("网络异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Selects the item at index category in group datatype and clears the rest, syncs the bar and
     * label, then moves to FiltrateSelectCarActivity without requesting a count.
     */
    @Override
    public void onPriceClick(int position, int datatype, int category) {
        List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carConfig.optionList.get(datatype).optionDetailBeans;
        for (int i = 0; i < optionDetailBeans.size(); i++) {
            ConfigBean.CarOptionDetailBean optionDetailBean = optionDetailBeans.get(i);
            if (i != category) {
                optionDetailBean.isSetelect = false;
            }else{
                optionDetailBean.isSetelect = true;
                // Same parsing as in initRangeBar: "min-max" with 9999 shown as 100 on the bar.
                String[] prices = optionDetailBean.value.split("-");
                int min = Integer.parseInt(prices[0]);
                int max = Integer.parseInt(prices[1]);
                if (max == 9999) max = 100;
                mRangebar.setValues(min, max);
                mTvShowPrice.setText(optionDetailBean.tip);
                adapter.notifyDataSetChanged();
            }
        }
        Intent intent = new Intent(this, FiltrateSelectCarActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        startActivity(intent);
        finish();
    }

    /**
     * Resets to the full range and requests a fresh count, the same outcome as a drag ending at
     * both ends.
     */
    @OnClick(R2.id.tv_all_price)
    public void onViewClicked() {
        mRangebar.setValues(0, 100);
        updatePriceRange(0, 100, true);
    }

    @Override
    public void onSelectFinished() {
        // Passes where on so the next screen works with the same config set.
        Intent intent = new Intent(this, FiltrateSelectCarActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hands back the copy taken in initConfig, not the edited carConfig.
        ConfigManager.replaceConfig(where, 1, filteredConfig);
    }

    @Override
    public void onClick(View v) {
        // Title back listener; same handoff as onBackPressed, then closes the screen.
        ConfigManager.replaceConfig(where, 1, filteredConfig);
        finish();
    }
}
