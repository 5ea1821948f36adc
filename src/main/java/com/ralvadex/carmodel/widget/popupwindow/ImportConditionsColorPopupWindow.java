/*
 * Drop-down popup that loads import-car filter conditions for a brand and series and lets the user
 * pick one color from a two-column grid. Each time it is shown it displays a loading state and
 * asks ImportConditionsPresenter for the conditions. On success the grid is filled or refreshed,
 * and an empty color list shows the empty state. On failure it shows an error whose retry repeats
 * the request through reload. The values from setFilterArgs are read when the request is sent and
 * when the result is shown, so they must be set before the popup opens.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import carmodel.presenter.CarModelView;
import carmodel.presenter.ImportConditionsPresenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImportConditionsColorAdapter;
import com.ralvadex.carmodel.bean.ImportCarConditions;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class ImportConditionsColorPopupWindow extends PopupWindow implements CarModelView, Loading.OnReloadListener {

    private final Context mContext;
    private final ImportConditionsPresenter mRequester;
    /**
     * A compile-time constant, which lets the callbacks use it as a switch case label.
     */
    private final String mRequestTag = "TAG_CONDITIONS";
    String mBrandId;
    String mSeriesId;
    /**
     * Passed to the adapter so it can mark the current color.
     */
    String mSelectedColor;
    @BindView(R.id.carmodel_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_loading_content)
    FrameLayout mLoadingContent;
    private ImportConditionsColorAdapter mAdapter;
    private Loading mLoading;
    /**
     * Outer listener; a color tap is forwarded here, and the popup closes only when one is set.
     */
    private ImportConditionsColorAdapter.OnColorClickListener mSelectListener;

    public ImportConditionsColorPopupWindow(Context context) {
        mContext = context;
        mRequester = new ImportConditionsPresenter(this);
        View v = LayoutInflater.from(mContext).inflate(R.layout.carmodel_popup_import_condition_color, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        initViews();
    }

    /**
     * Only stores the values; they are used by the next loadConditions and showColors calls.
     */
    public void setFilterArgs(String brandId, String seriesId, String selectedColor) {
        mBrandId = brandId;
        mSeriesId = seriesId;
        mSelectedColor = selectedColor;
    }

    public void setSelectListener(ImportConditionsColorAdapter.OnColorClickListener listener) {
        mSelectListener = listener;
    }

    private void initViews() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(
                mContext.getResources().getColor(R.color.carmodel_c_66000000)));
        setOutsideTouchable(false);
        setFocusable(true);

        // The loading overlay lives in mLoadingContent and calls reload when its retry action is
        // used.
        mLoading = Loading.create(mContext, mLoadingContent);
        mLoading.setReloadListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    @Override public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        loadConditions();
    }

    private void loadConditions() {
        mLoading.show(Loading.Status.START);
        mRequester.loadConditions(mRequestTag, mBrandId, mSeriesId, "");
    }

    @Override public void onRequestStart(String requestType) {

    }

    @Override public void onRequestSuccess(String requestType, Object data) {
        switch (requestType) {
            case mRequestTag:
                // The success state is shown before the null checks, and showColors may still
                // switch it to the empty state.
                mLoading.show(Loading.Status.SUCCESS);
                ImportCarConditions conditions = (ImportCarConditions) data;
                if (mRecyclerView == null || mLoading == null) {
                    return;
                }
                showColors(conditions);
                break;
        }
    }

    private void showColors(ImportCarConditions data) {
        // Null data, null colors or an empty list all end in the empty state and leave any
        // existing grid as it was.
        if (data == null || data.getColors() == null || data.getColors().size() == 0) {
            mLoading.show(Loading.Status.EMPTY, "暂无筛选条件", "");
            return;
        }
        // The presenter converts the raw color data into the strings the adapter shows.
        List<String> colors = mRequester.buildColorList(data.getColors());
        // The adapter is built once; later loads only replace its colors and the selected color.
        if (mAdapter == null) {
            mAdapter = new ImportConditionsColorAdapter(mContext, colors,mSelectedColor);
            mAdapter.setListener(new ImportConditionsColorAdapter.OnColorClickListener() {
                @Override
                public void onColorClick(String color) {
                    // With no outer listener, a tap does nothing and the popup stays open.
                    if (mSelectListener != null) {
                        mSelectListener.onColorClick(color);
                        dismiss();
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setColors(colors,mSelectedColor);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onRequestFail(String requestType, Throwable error) {
        switch (requestType) {
            case mRequestTag:
                // The retry action leads to reload, which sends the same request again.
                mLoading.show(Loading.Status.ERROR, "网络错误", "重试");
                break;
        }
    }

    @Override public boolean canReceive() {
        return true;
    }

    @Override public void reload(Loading.Status status) {
        loadConditions();
    }

}
