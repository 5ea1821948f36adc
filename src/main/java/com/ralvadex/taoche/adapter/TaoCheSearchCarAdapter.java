/*
 * Builds a used-car search result list with two row kinds: car rows and one title row placed
 * before nearby-area cars. A full load rebuilds the rows from local cars first. If nearby cars
 * exist it then adds a title row, whose text depends on whether local cars were empty, followed by
 * the nearby cars. A fallback load appends a single source and adds no title row. Car taps go with
 * their row position to an optional listener, and a flag from the last full load tells callers
 * whether nearby cars are shown.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.SearchUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.widget.TaoCheCarItemView;
import com.ralvadex.taoche.widget.supperadapter.MultiItemTypeSupport;
import com.ralvadex.taoche.widget.supperadapter.SuperAdapter;
import com.ralvadex.taoche.widget.supperadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaoCheSearchCarAdapter extends SuperAdapter<TaoCheUsedCarListBean> {

    private OnUsedCarPositionClickListener carSelectListener;
    /**
     * Set only by loadSearchResult; loadFallbackCars leaves it as it was.
     */
    private boolean aroundCarsAdded;

    public TaoCheSearchCarAdapter(Context context) {
        super(context, R.layout.taoche_adapter_taoche_usedcar_item, new MultiItemTypeSupport<TaoCheUsedCarListBean>() {
            @Override
            public int getViewTypeCount() {
                // Two view types: 1 for the title row and any other value for a car row.
                return 2;
            }

            @Override
            public int getItemViewType(int position, TaoCheUsedCarListBean taoCheUsedCarListBean) {
                // The row's own searchType picks its type; loadSearchResult sets it to 1 only on
                // the title row it creates.
                return taoCheUsedCarListBean.searchType;
            }

            @Override
            public int getLayoutId(int viewType) {
                return viewType == 1 ? R.layout.taoche_used_car_title_item : R.layout.taoche_adapter_taoche_usedcar_item;
            }
        });
    }

    public void loadSearchResult(SearchUsedCarBean searchResultBean) {
        List<TaoCheUsedCarListBean> data = new ArrayList<>();
        // Reset first, so a load without nearby cars clears a flag left by an earlier load.
        aroundCarsAdded = false;
        if (!ListUtils.isEmpty(searchResultBean.localCarData)) {
            //本地车源的item
            data.addAll(searchResultBean.localCarData);
        }
        if (!ListUtils.isEmpty(searchResultBean.aroundCarData)) {
            //当前位置的item
            aroundCarsAdded = true;
            TaoCheUsedCarListBean taoCheUsedCarListBean = new TaoCheUsedCarListBean();
            taoCheUsedCarListBean.searchType = 1;
            // With no local cars the no-local string is used, otherwise the local-less string. For
            // example, zero local and five nearby cars give the rows [title, five cars].
            taoCheUsedCarListBean.carName = CommonUtils.getStringSafely(ListUtils.isEmpty(searchResultBean.localCarData) ? R.string.taoche_used_car_no_local : R.string.taoche_used_car_local_less);
            data.add(taoCheUsedCarListBean);
            data.addAll(searchResultBean.aroundCarData);
        }
        // Replaces all rows; when both lists are empty the adapter ends up with no rows.
        setData(data);
    }

    public void loadFallbackCars(SearchUsedCarBean searchResultBean) {
        // Appends instead of replacing, and prefers local cars; nearby cars are added only when
        // the local list is empty, and the flag is not changed.
        if (!ListUtils.isEmpty(searchResultBean.localCarData)){
            //本地车源的item
            addAll(searchResultBean.localCarData);
        } else if (!ListUtils.isEmpty(searchResultBean.aroundCarData)){
            addAll(searchResultBean.aroundCarData);
        }
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, final int position, final TaoCheUsedCarListBean item) {
        if (viewType == 1) {
            holder.setText(R.id.tv_title, item.carName);
        } else {
            TaoCheCarItemView taoCheCarItemView = holder.getView(R.id.taoche_usedcar);
            taoCheCarItemView.setData(item);
            taoCheCarItemView.setOnItemClickListener(new OnUsedCarClickListener() {
                @Override
                public void onUsedCarClick(View view, TaoCheUsedCarListBean item) {
                    if (carSelectListener != null) {
                        // The position counts the title row. With two local cars and a title, the
                        // first nearby car reports position 3.
                        carSelectListener.onUsedCarPositionClick(position, item);
                    }
                }
            });
        }
    }

    public void setOnCarSelectListener(OnUsedCarPositionClickListener onCarSelectListener) {
        this.carSelectListener = onCarSelectListener;
    }

    /**
     * True only while rows are present and the last full load added nearby cars.
     */
    public boolean hasAroundCarsDisplayed() {
        return getCount()>0&&aroundCarsAdded;
    }
}
