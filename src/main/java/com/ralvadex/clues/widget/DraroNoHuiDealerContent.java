/*
 * A FrameLayout that lists YichehuiDealerBean items in a vertical RecyclerView and keeps
 * selectedDealers matching the beans' isSelect flags. setParams stores the identifiers, rebuilds
 * the selection from the given list and binds it. refreshList does the same for a non-empty list.
 * The adapter is created once and then fed new data. Toggling enforces between one and five
 * selected dealers.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.YichehuiDealerAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DraroNoHuiDealerContent extends FrameLayout implements YichehuiDealerAdapter.OnDealerClickListener {
    private View mainView;
    private RecyclerView recyclerView;
    private String cityId = "";
    private String seriesId = "";
    private String modelId = "";
    private String pageSource = "";
    private YichehuiDealerAdapter adapter;
    private List<YichehuiDealerBean> selectedDealers = new ArrayList<>();

    public DraroNoHuiDealerContent(@NonNull Context context) {
        this(context, null);
    }

    public DraroNoHuiDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraroNoHuiDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates during construction, so the RecyclerView can be found as soon as setParams or
        // refreshList runs.
        getMainView();
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = View.inflate(getContext(), R.layout.clues_view_yichehuidealer_content, this);
        }
        return mainView;
    }

    public RecyclerView setupRecyclerView(List<YichehuiDealerBean> dealerMList) {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) getMainView().findViewById(R.id.carmodel_rec_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The adapter is set again on every call, even when bindAdapter returned the existing
        // instance with new data.
        recyclerView.setAdapter(bindAdapter(dealerMList));
        return recyclerView;

    }

    /**
     * The first call creates the adapter and registers this view for its clicks. Later calls swap
     * in the new list and redraw, so one adapter instance serves the whole lifetime.
     */
    public YichehuiDealerAdapter bindAdapter(List<YichehuiDealerBean> dealerMList) {
        if (adapter == null) {
            adapter = new YichehuiDealerAdapter(getContext(), dealerMList);
            adapter.setListener(this);
        } else {
            adapter.setData(dealerMList);
            adapter.notifyDataSetChanged();

        }
        return adapter;
    }

    /**
     * dealers must not be null because its size is read directly. The selection is cleared and
     * rebuilt only from beans whose isSelect is already true.
     */
    public void setParams(String cityId, String seriesId, String modelId, String pageSource, List<YichehuiDealerBean> dealers) {
        this.cityId = cityId;
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.pageSource = pageSource;
        getMainView();
        getSelectedList().clear();
        for (int i = 0; i < dealers.size(); i++) {
            YichehuiDealerBean vendor = dealers.get(i);
            if (vendor.isSelect) {
                getSelectedList().add(vendor);
            }
        }
        setupRecyclerView(dealers);
    }

    public void refreshList(List<YichehuiDealerBean> dealers) {
        // A null or empty list is ignored, so the previous rows and selection stay as they were.
        if (!ListUtils.isEmpty(dealers)) {
            getSelectedList().clear();
            for (int i = 0; i < dealers.size(); i++) {
                YichehuiDealerBean vendor = dealers.get(i);
                if (vendor.isSelect) {
                    getSelectedList().add(vendor);
                }
            }
            bindAdapter(dealers).notifyDataSetChanged();
        }
    }

    public void onVendorListLoaded(List<GetVendorListBean> vendors) {
    }

    public List<YichehuiDealerBean> getSelectedList() {
        return selectedDealers;
    }

    @Override
    public void onItemClick(YichehuiDealerBean vendor) {

    }

    @Override
    public void toggleSelect(YichehuiDealerBean vendor) {
        // A selected dealer is deselected only while more than one is selected. With one selected,
        // the tap shows a toast and the flag stays true.
        if (vendor.isSelect) {
            if (getSelectedList().size() > 1) {
                vendor.isSelect = false;
                if (getSelectedList().contains(vendor)) {
                    getSelectedList().remove(vendor);
                }
            } else {
                ToastUtils.show("请至少选择一家经销商");
            }

        } else {
            // A size above 4 means five are chosen already, so a sixth selection is refused with a
            // toast before any flag changes.
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            vendor.isSelect = true;
            getSelectedList().add(vendor);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
