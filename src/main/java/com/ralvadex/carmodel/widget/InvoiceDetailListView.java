/*
 * Shows a vertical list of invoice price entries in a RecyclerView that does not scroll by itself.
 * bindData hides the view when there is nothing to show. Otherwise it creates an
 * InvoiceListAdapter on the first call, and on later calls refreshes the same adapter with the new
 * list and ids.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.InvoiceListAdapter;
import com.ralvadex.carmodel.bean.InvoiceListBean;

public class InvoiceDetailListView extends LinearLayout {

    private Context context;

    @BindView(R2.id.carmodel_rlv_invoice)
    RecyclerView mRlvInvoice;
    private InvoiceListAdapter adapter;

    public InvoiceDetailListView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceDetailListView(@NonNull Context context, @Nullable AttributeSet
            attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDetailListView(@NonNull Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view, binds the RecyclerView field, then gives it a vertical
     * layout manager and turns off its nested scrolling.
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_detail_list,
                this);
        ButterKnife.bind(view);
        mRlvInvoice.setLayoutManager(new LinearLayoutManager(context));
        mRlvInvoice.setNestedScrollingEnabled(false);
    }

    /**
     * A null bean or an empty price list hides the view and leaves the adapter's old contents
     * untouched. The serial id and car id go to the adapter with the list.
     */
    public void bindData(String serialId, String carId, InvoiceListBean data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        if (data.getPriceList() == null || data.getPriceList().size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Only the first successful bind creates and attaches the adapter. Later binds reuse it
        // and redraw every row with notifyDataSetChanged.
        if (adapter == null) {
            adapter = new InvoiceListAdapter(context, data.getPriceList(), serialId, carId);
            mRlvInvoice.setAdapter(adapter);
        } else {
            adapter.setData(data.getPriceList(), serialId, carId);
            adapter.notifyDataSetChanged();
        }
    }
}
