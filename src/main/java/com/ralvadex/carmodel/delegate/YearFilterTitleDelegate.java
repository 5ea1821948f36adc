/*
 * Binds the year-filter row, state type 14, by showing a CarParamFilterView filled with the
 * TitleInfo's year list and reporting filter changes as string events on the EventDispatcher
 * singleton. The filter view found on the first bind is kept in a public field, and any later bind
 * returns at once. Set-up therefore runs once per delegate instance, whatever holder or data comes
 * later.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.List;

public class YearFilterTitleDelegate implements ItemDelegate<IBaseBean> {

    /**
     * Public so other code can reach the same filter view; once non-null it blocks all further
     * set-up in bindViewHolder.
     */
    public  CarParamFilterView filterView;
    private Context            context;

    public YearFilterTitleDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_year_filter_title;
    }

    @Override
    public boolean matches(IBaseBean data, int position) {
        // Rows with state type 14 are drawn here; data must be non-null since getStateType is
        // called unchecked.
        return data.getStateType() == 14;
    }

    @Override
    public void bindViewHolder(RecycleViewHolder holder, final IBaseBean data, final int position) {
        if (data == null || !(data instanceof TitleInfo)) {
            return;
        }
        TitleInfo newData = (TitleInfo) data;
        // Only the first bind wires the view; later binds, even with another holder or other
        // years, leave it as it is.
        if (filterView == null) {
            filterView = (CarParamFilterView) holder.getView(R.id.fv_car_price_filter);
        } else {
            return;
        }
        filterView.setSource("car_price_source");
        filterView.setOnFilterChangeListener(new CarParamFilterView.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(String filterCondition) {
                // The event joins prefix, position, a colon and the condition, so position 2 with
                // condition "c" posts "SUMMARIZE_CAR_FILTER_CONDITION2:c".
                EventDispatcher.getInstance().postEvent("SUMMARIZE_CAR_FILTER_CONDITION" + position + ":" + filterCondition);
            }
        });

        List<String> yearType = newData.yearType;
        // With no years the filter is hidden; otherwise a new filter bean carrying only the year
        // list is passed in.
        if (!ListUtils.isEmpty(yearType)) {
            filterView.setVisibility(View.VISIBLE);
            CarParamFilterBean carParamFilterBean = new CarParamFilterBean();
            carParamFilterBean.yearType = yearType;
            filterView.setDataWithFlags(carParamFilterBean, true, true, true);
        } else {
            filterView.setVisibility(View.GONE);
        }
    }
}
