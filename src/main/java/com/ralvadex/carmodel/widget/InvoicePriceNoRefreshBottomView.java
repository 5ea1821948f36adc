/*
 * Displays a caller-supplied list of mixed rows (titles, invoice items and recommendation titles)
 * in a RecyclerView with no refresh control. Construction inflates the layout and creates the list
 * and adapter. setData then replaces the rows and redraws them.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceTitleRecommendAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoicePriceNoRefreshBottomView extends FrameLayout {

    private View mainView;
    private RecyclerView recyclerView;
    private List items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private OnItemChildClickListener listener;
    /**
     * listener and sourceTag are set only by the three-argument constructor, before init, so they
     * reach the InvoiceHomeAdapter binder. The XML constructors leave both null.
     */
    private String sourceTag;

    public InvoicePriceNoRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvoicePriceNoRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InvoicePriceNoRefreshBottomView(@NonNull Context context, OnItemChildClickListener listener, String sourceTag) {
        super(context);
        this.listener = listener;
        this.sourceTag = sourceTag;
        init();
    }

    private void init() {
        getInvoiceRlv();
    }

    /**
     * Inflates the layout once, attached to this view, and caches its root for the lookups below.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_invoice_no_refresh_bottom_view, this);
        }
        return mainView;
    }

    private RecyclerView getInvoiceRlv() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.carmodel_invoice_list_rlv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(getInvoiceAdapter());
        }
        return recyclerView;
    }

    /**
     * Built once, with each bean class mapped to its binder. The recommendation binder is given a
     * null second argument.
     */
    public MultiTypeAdapter getInvoiceAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(CommonTitleHeight_70_Mar_20_TextBean.class, new CommonTitleBinder(getContext()));
            adapter.register(InvoiceHomeItemBean.class, new InvoiceHomeAdapter(getContext(), listener, sourceTag));
            adapter.register(InvoiceTitleRecommendBean.class, new InvoiceTitleRecommendAdapter(getContext(), null));
            adapter.setItems(items);
        }
        return adapter;
    }

    /**
     * A null or empty list is ignored and the current rows stay. Otherwise the rows become the
     * given ones, in order, and the whole list is redrawn. Because the elements are copied into
     * items, adding to or removing from data afterwards does not change what is shown.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            getInvoiceAdapter().notifyDataSetChanged();
        }
    }
}
