/*
 * Shows up to five hot brand entries in one grid row inside a vertical layout. The constructor
 * chain inflates the layout and configures the RecyclerView once. setData then decides whether the
 * grid is visible and passes the trimmed list to one adapter, which is created on first use and
 * reused by later calls.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.NewCarGrideviewDoller;
import com.ralvadex.carmodel.bean.NewCarHomePage;

import java.util.List;

public class NewCarBrandView extends LinearLayout {

    private Context context;
    private RecyclerView recyclerView;
    private NewCarGrideviewDoller adapter;
    private List<NewCarHomePage.HotMasterBean> brandList;

    public NewCarBrandView(@NonNull Context context) {
        this(context, null);
    }

    public NewCarBrandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarBrandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_home_brand_view, this);
        recyclerView = findViewById(R.id.carmodel_rlv_brandlist);
        // Five columns match the five-item cap in setData, so the grid never holds more than one
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // With nested scrolling off, the grid does not dispatch its scroll gestures as nested
        // scrolling to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * A null or empty list hides the grid but leaves any earlier adapter contents in place.
     * isCarPage is only read when the adapter is first created, so values passed on later calls
     * have no effect.
     */
    public void setData(List<NewCarHomePage.HotMasterBean> data, int isCarPage) {
        // The field keeps the list as it was passed, before the trim below.
        brandList = data;

        if (data == null) {
            recyclerView.setVisibility(View.GONE);
        }else {
            if (data.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                // subList gives a view of the first five entries; for example, eight brands become
                // indices 0 to 4.
                if (data.size() > 5) {
                    data = data.subList(0,5);
                }

                recyclerView.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new NewCarGrideviewDoller(context, isCarPage);
                    recyclerView.setAdapter(adapter);
                }
                adapter.setMasterList(data);
            }
        }


    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
