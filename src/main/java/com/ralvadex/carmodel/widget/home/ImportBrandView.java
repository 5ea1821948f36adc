/*
 * A vertical container for a five-column grid of imported brands, filled through
 * ImportBrandAdapter.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImportBrandAdapter;
import com.ralvadex.carmodel.bean.ImportBrandBean;

import java.util.List;

public class ImportBrandView extends LinearLayout {

    private RecyclerView brandList;

    private Context context;

    /**
     * Created lazily on the first non-empty list and reused afterwards.
     */
    private ImportBrandAdapter adapter;

    public ImportBrandView(@NonNull Context context) {
        this(context, null);
    }

    public ImportBrandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImportBrandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_home_brand_view, this);
        brandList = (RecyclerView) findViewById(R.id.carmodel_rlv_brandlist);
        // Five items per row, so 12 brands lay out as rows of 5, 5 and 2.
        brandList.setLayoutManager(new GridLayoutManager(context, 5));
        // Keeps the grid from starting nested scrolling with an ancestor scroll view.
        brandList.setNestedScrollingEnabled(false);
    }

    /**
     * A null or empty list hides only the grid, never this view; a later non-empty list shows the
     * grid again. The adapter is created once; later lists replace its brands through
     * setBrands.
     */
    public void setDataToView(List<ImportBrandBean> list) {
        if ((list == null)) {
            brandList.setVisibility(GONE);
        } else {
            if (list.size() == 0) {
                brandList.setVisibility(GONE);
            } else {
                if (adapter == null) {
                    // Uses the context from the constructor, which is also the grid's layout
                    // manager context.
                    adapter = new ImportBrandAdapter(context);
                    brandList.setAdapter(adapter);
                }
                adapter.setBrands(list);
                brandList.setVisibility(VISIBLE);
            }
        }
    }
}
