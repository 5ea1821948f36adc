/*
 * A horizontal product strip. It inflates its layout and shows the products in a RecyclerView
 * through MallOrderAdapter. setData appends a trailing "more" entry. An item click opens either a
 * product detail page or the mall list, and a separate "more" text view also opens the mall list.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import common.AccountManager;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.MallOrderAdapter;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;

import java.util.List;

public class MallView extends ConstraintLayout implements View.OnClickListener {
    private List<ProductItem> products;
    private MallOrderAdapter orderAdapter;
    private View moreView;

    public MallView(Context context) {
        super(context);
        initView(context);
    }

    public MallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(context, R.layout.personcenter_mall_view, this, true);
        RecyclerView mallReccycler = findViewById(R.id.mall_recycler);
        orderAdapter = new MallOrderAdapter(context);
        // Type 1 is the appended "more" entry. Any other type looks up products by position, so
        // setData must run before the first item click.
        orderAdapter.setOnItemClickListener((ItemClickListener) (view, type, position) -> {
            if (type != 1) {
                ProductItem item = products.get(position);
                LoginHelper.openProductDetail(getContext(), String.valueOf(item.id));
            } else {
                AccountManager.onMallProductsMoreClick();
                // getContext() must be an Activity for this cast.
                LoginHelper.openMallList((Activity) getContext());
            }
        });
        mallReccycler.setAdapter(orderAdapter);

        mallReccycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        moreView = findViewById(R.id.tv_more);
        moreView.setOnClickListener(this);
    }

    public void setData(List<ProductItem> products) {
        // 末尾追加“更多”项
        ProductItem item = new ProductItem();
        item.productItemType = 1;
        products.add(item);
        // The adapter and the click handler share this list, so adapter positions match the
        // products.get lookup.
        this.products = products;
        orderAdapter.setData(products);
    }

    @Override
    public void onClick(View v) {
        if (v == moreView) {
            AccountManager.onMoreClick();
            LoginHelper.openMallList((Activity) getContext());
        }
    }
}
