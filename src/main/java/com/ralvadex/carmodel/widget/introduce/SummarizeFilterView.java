/*
 * Shows one selectable chip per style-filter bean in a lazily inflated LinearLayout inside this
 * scroll view, and reports the chosen filter key to an OnFilterListener. onDataReceived rebuilds
 * the chips and selects the first one, but only for the two summary request tags and non-empty
 * data. Each bean keeps its chip through setBindView, and each chip keeps its bean through
 * setWrapperData. This two-way link lets onClick and selectFilter clear every chip and select one.
 * Chips exist only after onDataReceived has stored filterData.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleFilterBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.List;

/**
 * 车型筛选
 */

public class SummarizeFilterView extends NestedScrollView
        implements View.OnClickListener, Bindable<List<SummarizeCarStyleFilterBean>> {

    /**
     * This is filled on first use by getMainView; see there.
     */
    private View mainView;
    private LinearLayout groupView;
    /**
     * This is the same list instance passed to onDataReceived, so the beans in it carry their
     * bound chips.
     */
    private List<SummarizeCarStyleFilterBean> filterData;

    private SummarizeFilterView.OnFilterListener filterListener;

    public interface OnFilterListener {
        /**
         * 概要车型筛选项被选中
         */
        void onFilterSelected(String key);
    }


    public SummarizeFilterView(@NonNull Context context) {
        super(context);
    }

    public SummarizeFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SummarizeFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.filterListener = onFilterListener;
    }


    @Override
    public void onDataReceived(String requestTag, List<SummarizeCarStyleFilterBean> dataSet) {
        // Any other tag, or null or empty data, leaves the existing chips and filterData
        // untouched.
        if (("S_TAG_SUMMARIZE_INIT_DATA".equalsIgnoreCase(requestTag)
                || "S_TAG_SUMMARIZE_CITY_CHANGE".equalsIgnoreCase(requestTag))
                && dataSet != null && dataSet.size() > 0) {
            // Old chips are cleared first so that a city-change reload replaces the row rather
            // than appending to it.
            getGroupView().removeAllViews();
            setFilterData(dataSet);
            for (int index = 0; index < dataSet.size(); index++) {
                SummarizeCarStyleFilterBean item = dataSet.get(index);
                // The chip is inflated with a null root, so it gets no layout params from a
                // parent; they are built by hand below.
                WrapperTextView wrapperTv = (WrapperTextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
                wrapperTv.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                wrapperTv.setTextColor(getContext().getResources().getColorStateList(R.color.carmodel_selector_carstyle_list_text_selector));

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets 5dp of horizontal margin on both sides, giving 10dp between
                // neighbouring chips.
                param.setMargins(CommonUtils.dpToPx(5.0F), 0, CommonUtils.dpToPx(5.0F), 0);
                param.gravity = Gravity.CENTER_VERTICAL;
                wrapperTv.setLayoutParams(param);
                wrapperTv.setText(StrUtils.orEmpty(item.getKeyName()));
                wrapperTv.setWrapperData(item);
                wrapperTv.setOnClickListener(this);
                getGroupView().addView(wrapperTv);

                // This back-reference is what lets onClick and selectFilter clear other chips
                // later.
                item.setBindView(wrapperTv);
                // Exactly one chip, the first, starts selected, and the listener is not called for
                // it.
                if (index == 0) {
                    wrapperTv.setSelected(true);
                } else {
                    wrapperTv.setSelected(false);
                }
            }
        }
    }

    private View getMainView() {
        if (mainView == null) {
            // View.inflate with this as the root attaches the layout to this view and returns this
            // view. So mainView is this view itself, and findViewById searches the newly attached
            // children.
            mainView = inflate(getContext(), R.layout.carmodel_summarize_filter_view, this);
        }
        return this.mainView;
    }

    private LinearLayout getGroupView() {
        if (groupView == null) {
            groupView = (LinearLayout) getMainView().findViewById(R.id.ll_root);
        }
        return groupView;
    }

    @Override
    public void onClick(View v) {
        // The instanceof check already rejects null.
        if (v != null && v instanceof WrapperTextView) {
            Object bindData = ((WrapperTextView) v).getWrapperData();
            if (bindData != null && bindData instanceof SummarizeCarStyleFilterBean) {
                // 重置筛选项状态
                for (int i = 0; i < getFilterData().size(); i++) {
                    SummarizeCarStyleFilterBean temp = getFilterData().get(i);
                    if (temp != null && temp.getBindView() != null) {
                        temp.getBindView().setSelected(false);
                    }
                }

                // 选择新的筛选项
                v.setSelected(true);
                // The listener receives the bean's filter key, passed through StrUtils.orEmpty.
                if (this.filterListener != null) {
                    this.filterListener.onFilterSelected(
                            StrUtils.orEmpty(((SummarizeCarStyleFilterBean) bindData).getFilterKey()));
                }
            }
        }
    }

    /**
     * Keys match ignoring case. The listener fires for every matching bean that has a chip, even
     * one already selected, and it receives filterKey as given. A key that matches nothing clears
     * every chip.
     */
    public void selectFilter(String filterKey) {
        if (getFilterData() != null && getFilterData().size() > 0) {
            for (int i = 0; i < getFilterData().size(); i++) {
                SummarizeCarStyleFilterBean temp = getFilterData().get(i);
                // Unlike onClick, this dereferences each bean without a null check, so list
                // elements must be non-null here.
                WrapperTextView bindView = temp.getBindView();
                if (StrUtils.orEmpty(temp.getFilterKey()).equalsIgnoreCase(StrUtils.orEmpty(filterKey))) {
                    if (bindView != null) {
                        bindView.setSelected(true);
                        if (filterListener != null) {
                            filterListener.onFilterSelected(filterKey);
                        }
                    }
                } else {
                    // 否则取消选中
                    if (bindView != null) {
                        bindView.setSelected(false);
                    }
                }
            }
        }

    }

    public List<SummarizeCarStyleFilterBean> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<SummarizeCarStyleFilterBean> filterData) {
        this.filterData = filterData;
    }


}
