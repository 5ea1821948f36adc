/*
 * Shows a scrollable row of selectable filter labels and reports which one the user taps. Binding
 * reacts only to the init and city-change tags. It then rebuilds the labels, marks the first one
 * selected and stores each label's index on the label itself. A tap clears every label's
 * selection, selects the tapped label, and passes its stored index to the registered listener.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class SummarizeCarListFilterView extends NestedScrollView implements View.OnClickListener, DataBinder<List<String>> {

    private View mainView;
    private LinearLayout groupView;
    private OnFilterListener filterListener;
    private List<String> filterData;

    public SummarizeCarListFilterView(@NonNull Context context) {
        super(context);
    }

    public SummarizeCarListFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SummarizeCarListFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and null stops the tap
     * callbacks.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        filterListener = listener;
    }

    @Override
    public void bindData(String tag, List<String> data) {
        // Tags are matched by prefix, so suffixed variants of these two keys also trigger a
        // rebuild. Any other tag, including null, is ignored.
        if ((tag != null && tag.startsWith("S_TAG_SUMMARIZE_INIT_DATA"))
                || (tag != null && tag.startsWith("S_TAG_SUMMARIZE_CITY_CHANGE"))) {
            // Null or empty data keeps the current labels and selection.
            if (data != null && data.size() > 0) {
                getGroupView().removeAllViews();
                setFilterData(data);
                for (int i = 0; i < data.size(); i++) {
                    String filterText = data.get(i);
                    // The label is inflated with no parent, so its layout params are built and set
                    // below.
                    WrapperTextView textView = (WrapperTextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
                    textView.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                    textView.setTextColor(getContext().getResources().getColorStateList(R.color.carmodel_selector_carstyle_list_text_selector));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Setting 5dp on each side leaves 10dp between neighbouring labels.
                    layoutParams.setMargins(ResourceUtils.dp2px(5.0f), 0, ResourceUtils.dp2px(5.0f), 0);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(layoutParams);
                    textView.setText(filterText);
                    // The list index is stored on the label so that onClick can report a position
                    // without searching the list.
                    textView.setWrapperData(i);
                    textView.setOnClickListener(this);
                    getGroupView().addView(textView);
                    // The first label is selected after every rebuild, so a city change resets the
                    // selection to position 0 without notifying the listener.
                    if (i == 0) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }
            }
        }
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_summarize_filter_view, this);
        }
        return mainView;
    }

    private LinearLayout getGroupView() {
        if (groupView == null) {
            groupView = (LinearLayout) getMainView().findViewById(R.id.ll_root);
        }
        return groupView;
    }

    @Override
    public void onClick(View v) {
        // Only labels built by bindData react to taps, and children of other types are left
        // untouched while selections are cleared.
        if (v != null && v instanceof WrapperTextView) {
            for (int i = 0; i < getGroupView().getChildCount(); i++) {
                View child = getGroupView().getChildAt(i);
                if (child instanceof WrapperTextView) {
                    child.setSelected(false);
                }
            }
            v.setSelected(true);
            if (filterListener != null) {
                Object wrapperData = ((WrapperTextView) v).getWrapperData();
                // A position is reported only when the stored data is an Integer, which bindData
                // always sets.
                if (wrapperData instanceof Integer) {
                    filterListener.onFilterSelected((Integer) wrapperData);
                }
            }
        }
    }

    public void setFilterData(List<String> filterData) {
        this.filterData = filterData;
    }

    public interface OnFilterListener {
        void onFilterSelected(int position);
    }
}
