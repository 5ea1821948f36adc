/*
 * Drop-down popup for choosing a price range, working on the config at index 1 of the type's
 * ConfigManager list. A price can come from the preset grid, from a range bar running from 0 to
 * 100, or from the all-prices label. Each route rewrites the selection flags of the first group's
 * details, and bar edits may also overwrite the last detail with a custom range. When a drag on
 * the bar ends and when the popup opens, FiltrateLevelPresenter is asked for a match count, which
 * the bottom button shows. A copy taken at load is restored on dismiss unless a choice was
 * confirmed.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import carmodel.presenter.CarModelView;
import carmodel.presenter.FiltrateLevelPresenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltratePriceAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.widget.RangeSeekBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.List;

public class FiltratePricePopupWindow extends PopupWindow implements CarModelView, FiltratePriceAdapter.OnPriceClickListener, StateSelectCarLayout.OnStateSelectListener {


    /**
     * Request tag passed to the presenter and matched in the result callbacks.
     */
    private static final String TAG_SEL_NUM = "S_TAG_SELNUM";
    private final int mMinPrice = 0;
    private final int mMaxPrice = 0;
    /**
     * Working config owned by ConfigManager; the bar, the grid and the label all edit its flags,
     * tips and values directly.
     */
    private ConfigBean mOptionConfig;
    /**
     * Snapshot that dismiss restores when no choice was confirmed.
     */
    private ConfigBean mResultConfig;
    private FiltratePriceAdapter mAdapter;

    @BindView(R.id.rangebar)
    RangeSeekBar mRangebar;
    @BindView(R.id.tv_show_price)
    TextView mTvShowPrice;
    @BindView(2131493651)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_select)
    StateSelectCarLayout mButton;

    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.fl_config_confirm)
    FrameLayout mFlConfigConfrim;
    /**
     * Set just before dismiss on a confirmed choice; dismiss clears it again after deciding
     * whether to restore.
     */
    public boolean mSelectionMade = false;
    private Context mContext;
    private int mType;
    /**
     * Sends match-count queries; results come back through the CarModelView callbacks below.
     */
    private FiltrateLevelPresenter mRequester;
    private FiltrateLevelPopupWindow.OnConfirmListener mListener;

    public FiltratePricePopupWindow(Context context, int type) {
        mContext = context;
        mType = type;
        mRequester = new FiltrateLevelPresenter(this);
        View v = LayoutInflater.from(mContext).inflate(R.layout.carmodel_popup_filtrate_price, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // The config must be loaded before refreshOptions reads it, and initWindow sets the grid's
        // layout manager before refreshOptions attaches the adapter.
        loadOptionConfig();
        initWindow();
        refreshOptions();
    }

    private void loadOptionConfig() {
        switch (mType) {
            case 1:
                mOptionConfig = ConfigManager.getInstance().primaryConfigs.get(1);
                break;
            case 2:
                mOptionConfig = ConfigManager.getInstance().secondaryConfigs.get(1);
                break;
            case 3:
                mOptionConfig = ConfigManager.getInstance().tertiaryConfigs.get(1);
                break;
            case 4:
                mOptionConfig = ConfigManager.getInstance().quaternaryConfigs.get(1);
                break;
            case 5:
                mOptionConfig = ConfigManager.getInstance().quinaryConfigs.get(1);
                break;
            case 6:
                mOptionConfig = ConfigManager.getInstance().senaryConfigs.get(1);
                break;
            default:
                break;
        }
        mResultConfig = ConfigManager.copyConfig(mOptionConfig);
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(
                mContext.getResources().getColor(R.color.carmodel_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);

        // Bar units map directly onto the numbers in the detail value strings; 100 stands for no
        // upper limit, which the data writes as 9999.
        mRangebar.setRange(0, 100);
        mRangebar.setOnTouchStateListener(new RangeSeekBar.OnTouchStateListener() {
            @Override
            public void onTouchStart() {
            }

            // Only the end of a drag sends a count request; changes made during the drag just
            // update the label and the flags.
            @Override public void onTouchEnd(float lowText, float highText) {
                applyRange(Math.round(lowText), Math.round(highText), true);
            }
        });

        mRangebar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max) {
                // Keeps at least 5 units at each end: 0-3 becomes 0-5, and 90-100 becomes 80-100,
                // both on the bar and in the values passed on.
                if (min == 0 && max < 5) {
                    mRangebar.setValues(min, 5);
                    max = 5;
                } else if (max == 100 && min > 80) {
                    mRangebar.setValues(80, max);
                    min = 80;
                }
                // No request here; the touch-end callback sends it.
                applyRange(Math.round(min), Math.round(max), false);
            }

        });
        // Preset prices are shown four per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mButton.setStateSelectListener(this);
    }

    /**
     * Pushes the current config into the grid, then sets the bar and the label from whichever
     * detail is flagged.
     */
    private void refreshOptions() {
        if (mAdapter == null) {
            // The first build is given the whole option list; later refreshes give only the
            // details of group 0.
            mAdapter = new FiltratePriceAdapter(mContext, mOptionConfig.optionList);
            mAdapter.setOnPriceClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(mOptionConfig.optionList.get(0).optionDetailBeans);
            mAdapter.notifyDataSetChanged();
        }

        List<ConfigBean.CarOptionDetailBean> details = mOptionConfig.optionList.get(0).optionDetailBeans;
        for (int i = 0; i < details.size(); i++) {
            ConfigBean.CarOptionDetailBean detailBean = details.get(i);
            // The second-last detail is treated as the no-limit entry and resets the bar and the
            // label to the full 0-100 range.
            if (detailBean.isSetelect && i == details.size() - 2) {
                applyRange(0, 100, false);
                mRangebar.setValues(0, 100);
            } else if (detailBean.isSetelect && i == details.size() - 1) {
                String[] nums = detailBean.value.split("-");
                int min = Integer.parseInt(nums[0]);
                int max = Integer.parseInt(nums[1]);
                // 9999 means no upper limit, shown as the bar's maximum
                max = max == 9999 ? 100 : max;
                mRangebar.setValues(min, max);
                applyRange(min, max, false);
            } else if (detailBean.isSetelect && !detailBean.value.equals("")) {
                String[] nums = detailBean.value.split("-");
                int min = Integer.parseInt(nums[0]);
                int max = Integer.parseInt(nums[1]);
                max = max == 9999 ? 100 : max;
                mRangebar.setValues(min, max);
                mTvAllPrice.setVisibility(View.VISIBLE);
                mTvShowPrice.setText(detailBean.tip);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a bar range into a label and a single selection. 0-100 flags the detail whose tip is
     * "0-9999". Any other range builds a value string and flags the preset whose value equals it.
     * If no preset before the last one matches, the last detail is flagged and overwritten with
     * the custom tip and value. For example, 10-30 looks for "10-30" and, finding none, writes
     * "10-30" into the last detail.
     */
    private void applyRange(int lowValue, int hightValue, boolean needRequest) {
        String priceTip = "";
        List<ConfigBean.CarOptionDetailBean> details = mOptionConfig.optionList.get(0).optionDetailBeans;
        // Full range: the match is on tip, not value, and the all-prices label is hidden.
        if (lowValue == 0 && hightValue == 100) {
            priceTip = "不限价格";
            mTvAllPrice.setVisibility(View.GONE);
            for (int i = 0; i < details.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = details.get(i);
                bean.isSetelect = bean.tip.equals("0-9999");
            }
        } else if (lowValue == 0) {
            priceTip = hightValue + "万以下";
            String findValue = "0-" + hightValue;
            boolean find = false;
            for (int i = 0; i < details.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = details.get(i);
                if (i == details.size() - 1 && !find) {
                    bean.isSetelect = true;
                    bean.tip = priceTip;
                    bean.value = findValue;
                } else if (bean.value != null && bean.value.equals(findValue)) {
                    bean.isSetelect = true;
                    find = true;
                } else {
                    bean.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else if (hightValue == 100) {
            priceTip = lowValue + "万以上";
            String findValue = lowValue + "-9999";
            boolean find = false;
            for (int i = 0; i < details.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = details.get(i);
                if (i == details.size() - 1 && !find) {
                    bean.isSetelect = true;
                    bean.tip = priceTip;
                    bean.value = findValue;
                } else if (bean.value != null && bean.value.equals(findValue)) {
                    bean.isSetelect = true;
                    find = true;
                } else {
                    bean.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        } else {
            priceTip = lowValue + "万-" + hightValue + "万";
            String findValue = lowValue + "-" + hightValue;
            boolean find = false;
            for (int i = 0; i < details.size(); i++) {
                ConfigBean.CarOptionDetailBean bean = details.get(i);
                if (i == details.size() - 1 && !find) {
                    bean.isSetelect = true;
                    bean.tip = priceTip;
                    bean.value = findValue;
                } else if (bean.value != null && bean.value.equals(findValue)) {
                    bean.isSetelect = true;
                    find = true;
                } else {
                    bean.isSetelect = false;
                }
            }
            mTvAllPrice.setVisibility(View.VISIBLE);
        }
        mAdapter.setItems(details);
        mAdapter.notifyDataSetChanged();
        mTvShowPrice.setText(priceTip);
        // The button shows its querying text first; the answer arrives later in onRequestSuccess
        // or onRequestFail.
        if (needRequest) {
            mButton.setStart("正在查询中...");
            mRequester.loadSelectList(TAG_SEL_NUM, 0, 0, mType);
        }
    }

    /**
     * Flags only the tapped preset in the given group and moves the bar to its range, so "50-9999"
     * puts the bar at 50-100. It then confirms at once.
     */
    @Override
    public void onPriceClick(int type, int group, int position) {
        List<ConfigBean.CarOptionDetailBean> details = mOptionConfig.optionList.get(group).optionDetailBeans;
        for (int i = 0; i < details.size(); i++) {
            ConfigBean.CarOptionDetailBean bean = details.get(i);
            if (i != position) {
                bean.isSetelect = false;
            } else {
                bean.isSetelect = true;
                String[] nums = bean.value.split("-");
                int min = Integer.parseInt(nums[0]);
                int max = Integer.parseInt(nums[1]);
                max = max == 9999 ? 100 : max;
                mRangebar.setValues(min, max);
                mTvShowPrice.setText(bean.tip);
                mAdapter.notifyDataSetChanged();
            }
        }
        onSelectFinished();
    }

    /**
     * Shared by the preset grid, the all-prices label and the state button. It marks the choice
     * confirmed before dismissing so the restore is skipped, then notifies the listener.
     */
    @Override
    public void onSelectFinished() {
        mSelectionMade = true;
        dismiss();
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each opening asks for a fresh count for the current config.
        mButton.setStart("正在查询中...");
        mRequester.loadSelectList(TAG_SEL_NUM, 0, 0, mType);
    }

    /**
     * Replaces the working config with the given one and snapshots it before refreshing the views
     * and opening.
     */
    public void showWithConfig(View anchor, ConfigBean config) {
        mOptionConfig = config;
        mResultConfig = ConfigManager.copyConfig(mOptionConfig);
        refreshOptions();
        showAsDropDown(anchor);
    }

    @Override public void dismiss() {
        super.dismiss();
        // Unconfirmed edits are undone: the snapshot goes back into ConfigManager and becomes the
        // working config, and the views are redrawn from it.
        if (!mSelectionMade) {
            ConfigManager.replaceConfig(mType, 1, mResultConfig);
            mOptionConfig = mResultConfig;
            refreshOptions();
        }
        // Resets the flag for the next opening and snapshots the current working config, so the
        // next dismiss restores to this point.
        mSelectionMade = false;
        mResultConfig = ConfigManager.copyConfig(mOptionConfig);
    }

    @Override
    public void onRequestStart(String requestType) {
    }

    @Override
    public void onRequestSuccess(String requestType, Object data) {
        switch (requestType) {
            case TAG_SEL_NUM:
                CarSelectConditionListBean checkCar = (CarSelectConditionListBean) data;
                // Skips the update when the bound button field has already been cleared.
                if (mButton == null) {
                    return;
                }
                // A count of zero puts the button in its error state; any other count is shown as
                // a finished result.
                if (checkCar.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + checkCar.count + "款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String requestType, Throwable error) {
        switch (requestType) {
            case TAG_SEL_NUM:
                if (mButton == null) {
                    return;
                }
                mButton.setError("网络异常");
                break;
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    public void setListener(FiltrateLevelPopupWindow.OnConfirmListener listener) {
        mListener = listener;
    }

    /**
     * The all-prices label resets the bar to the full range, requests a count and confirms the
     * choice at once.
     */
    @OnClick(R.id.tv_all_price)
    public void onViewClicked() {
        mRangebar.setValues(0, 100);
        applyRange(0, 100, true);
        onSelectFinished();
    }

    public interface PriceFinishedListener {
        void onFinished();
    }
}
