/*
 * Drop-down popup that lists ordering options from the config at index 4 of a ConfigManager list
 * chosen by type, and writes the tapped option straight into that shared config. The constructor
 * binds the views, sets up the list and loads the options, and each showAsDropDown loads them
 * again, so the list matches the config as it is when the popup opens. Every load saves a copy of
 * the config. If the popup is dismissed without a new pick, that copy is put back into
 * ConfigManager, undoing edits. A pick sets the selection flags, closes the popup and notifies the
 * confirm listener.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateOrderAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;

import java.util.List;

public class FiltrateOrderPopupWindow extends PopupWindow implements FiltrateOrderAdapter.OnOrderClickListener {


    /**
     * Live config held by ConfigManager; option clicks edit its selection flags in place.
     */
    private ConfigBean mOptionConfig;
    /**
     * Snapshot taken on each load; dismiss uses it to restore the config when nothing was picked.
     */
    private ConfigBean mResultConfig;

    private Context mContext;
    @BindView(2131493223)
    RecyclerView mRecyclerView;
    private FiltrateOrderAdapter mAdapter;
    /**
     * Values 1 to 6 choose which ConfigManager list supplies the config.
     */
    private int mType;
    /**
     * Index of the currently flagged detail; onOrderClick compares taps against it so that tapping
     * the current choice does nothing.
     */
    private int mSelectedIndex;
    /**
     * Set once an option is picked, so that dismiss keeps the change instead of restoring the
     * snapshot.
     */
    public boolean mSelectionMade = false;

    private FiltrateLevelPopupWindow.OnConfirmListener mListener;

    public FiltrateOrderPopupWindow(Context context, int type) {
        mContext = context;
        mType = type;
        View v = LayoutInflater.from(mContext).inflate(R.layout.carmodel_popup_filtrate_order, null);
        setContentView(v);
        // Views must be bound before initWindow, which uses mRecyclerView, and initWindow must
        // create mAdapter before loadOptions fills it.
        ButterKnife.bind(this, v);
        initWindow();
        loadOptions();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(
                mContext.getResources().getColor(R.color.carmodel_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FiltrateOrderAdapter(mContext);
        mAdapter.setOnOrderClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadOptions() {
        switch (mType) {
            case 1:
                mOptionConfig = ConfigManager.getInstance().primaryConfigs.get(4);
                break;
            case 2:
                mOptionConfig = ConfigManager.getInstance().secondaryConfigs.get(4);
                break;
            case 3:
                mOptionConfig = ConfigManager.getInstance().tertiaryConfigs.get(4);
                break;
            case 4:
                mOptionConfig = ConfigManager.getInstance().quaternaryConfigs.get(4);
                break;
            case 5:
                mOptionConfig = ConfigManager.getInstance().quinaryConfigs.get(4);
                break;
            case 6:
                mOptionConfig = ConfigManager.getInstance().senaryConfigs.get(4);
                break;
            default:
                break;
        }
        // Snapshot is taken before any click can change the flags.
        mResultConfig = ConfigManager.copyConfig(mOptionConfig);
        // Scans every group, and the last flagged index wins: flags on details 0 and 2 leave
        // mSelectedIndex at 2.
        for (ConfigBean.CarOptionBean bean : mOptionConfig.optionList) {
            List<ConfigBean.CarOptionDetailBean> details = bean.optionDetailBeans;
            for (int i = 0; i < details.size(); i++) {
                if (details.get(i).isSetelect) {
                    mSelectedIndex = i;
                }
            }
        }
        // Only the details of group 0 are given to the adapter.
        mAdapter.setItems(mOptionConfig.optionList.get(0).optionDetailBeans);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Reloads after the popup is shown, so the list and the snapshot reflect the shared config
        // at opening time.
        loadOptions();
    }

    @Override public void onOrderClick(int type, int group, int position) {
        // A tap on the already selected position is ignored: the popup stays open and no listener
        // fires.
        if (position != mSelectedIndex) {
            for (ConfigBean.CarOptionBean bean : mOptionConfig.optionList) {
                List<ConfigBean.CarOptionDetailBean> details = bean.optionDetailBeans;
                for (int i = 0; i < details.size(); i++) {
                    // Leaves exactly one flag per group, at the tapped position, and uses the same
                    // position in every group.
                    details.get(i).isSetelect = i == position;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Must be set before dismiss so the overridden dismiss skips the restore.
            mSelectionMade = true;
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }

    @Override public void dismiss() {
        super.dismiss();
        // Closed without a choice: put the saved copy of the config back
        if (!mSelectionMade) {
            ConfigManager.replaceConfig(mType, 4, mResultConfig);
        }
    }

    /**
     * The listener is called after a pick, once the popup has already closed.
     */
    public void setListener(FiltrateLevelPopupWindow.OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OrderFinishedListener {
        void onFinished();
    }
}
