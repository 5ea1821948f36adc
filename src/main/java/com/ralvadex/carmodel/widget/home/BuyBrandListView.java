/*
 * Home-header brand section: a title above a five-column grid of brands. bindBrands hides both
 * parts for a null or empty list and otherwise shows at most the first nine entries. The adapter
 * is created on the first non-empty bind and reused afterwards, so the listType of that first call
 * is the one kept.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarModelGrideviewDoller;
import com.ralvadex.carmodel.bean.HomeHeaderBean;

import java.util.List;

public class BuyBrandListView extends LinearLayout {

    private Context context;
    private CarModelGrideviewDoller adapter;

    private TextView                titleView;
    private RecyclerView brandList;

    public BuyBrandListView(@NonNull Context context) {
        this(context, null);
    }

    public BuyBrandListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyBrandListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_homeheader_buybrand, this);

        titleView = findViewById(R.id.buy_brand_title);

        brandList = (RecyclerView)findViewById(R.id.carmodel_rlv_brandlist);
        brandList.setLayoutManager(new GridLayoutManager(context, 5));
        // The grid does not take part in nested scrolling, so it does not scroll on its own inside
        // an enclosing scrolling parent.
        brandList.setNestedScrollingEnabled(false);
    }
    
    public void bindBrands(List<HomeHeaderBean.HotMasterBean> list, int listType) {


        if (list == null) {
            titleView.setVisibility(GONE);
            brandList.setVisibility(GONE);
        }
        else {
            if (list.size() == 0) {
                titleView.setVisibility(GONE);
                brandList.setVisibility(GONE);
            }
            else {
                titleView.setVisibility(VISIBLE);
                brandList.setVisibility(VISIBLE);
                if (list.size() > 9) {
                    // subList returns a view over the caller's list, not a copy; e.g. 12 brands
                    // are cut to positions 0 through 8.
                    list = list.subList(0, 9);
                }
                if (adapter == null) {
                    adapter = new CarModelGrideviewDoller(context, listType);
                    // The adapter is attached only once; later binds just replace its data.
                    brandList.setAdapter(adapter);
                }
                adapter.setMasters(list);
            }
        }
    }


}
