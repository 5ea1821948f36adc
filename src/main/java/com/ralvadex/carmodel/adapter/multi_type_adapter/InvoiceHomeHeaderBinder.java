/*
 * Binds the invoice home header. When the bean carries exactly nine covers, the first three fill
 * fixed number and title views and the other six fill a non-scrolling three-column grid through
 * InvoiceHomeHeaderSerialAdapter; otherwise the grid is hidden. The look-up view gets a click
 * handler on every bind, whatever the cover count.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;

import java.util.List;

public class InvoiceHomeHeaderBinder extends BaseLayoutBinder<InvoiceHomeHeaderBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemChildClickListener listener;

    public InvoiceHomeHeaderBinder(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_view_invoice_home_header;
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder,
                            @NonNull final InvoiceHomeHeaderBean item)  {
        List<InvoiceHomeHeaderBean.CoverBean> covers = item.getCover();


        RecyclerView rlv = (RecyclerView) holder.getView(R.id.carmodel_inner_rlv);

        // A null list or any count other than nine hides the grid and skips the top three; for
        // example, eight covers binds neither.
        if (covers != null && covers.size() == 9) {
            rlv.setVisibility(View.VISIBLE);
            bindCover(holder, covers.get(0), R.id.carmodel_one_number, R.id.carmodel_one_text);
            bindCover(holder, covers.get(1), R.id.carmodel_two_number, R.id.carmodel_two_text);
            bindCover(holder, covers.get(2), R.id.carmodel_three_number, R.id.carmodel_three_text);

            // subList(3, 9) is a view over covers holding indices 3 to 8: six covers, which the
            // three-column grid lays out as two rows of three.
            List<InvoiceHomeHeaderBean.CoverBean> coverBeans = covers.subList(3, 9);


            rlv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            // This grid manager is the one the list ends up with. Scrolling is turned off in both
            // directions so the inner list stays fixed inside the outer one.
            rlv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rlv.setNestedScrollingEnabled(false);
            rlv.setHasFixedSize(true);

            InvoiceHomeHeaderSerialAdapter adapter = new InvoiceHomeHeaderSerialAdapter(getContext(), coverBeans);
            rlv.setAdapter(adapter);
        } else {
            rlv.setVisibility(View.GONE);

        }

        holder.getView(R.id.carmodel_look_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The position is read from the holder at click time, not at bind time, so it
                    // follows the row if items moved after binding. The fixed id and the bean go
                    // to the listener along with it.
                    listener.onItemChildClick(2019040820,
                            item, v, getPosition(holder));
                }
            }
        });

    }

    /**
     * Fills one number/title pair of text views from a cover; the caller chooses the view ids.
     */
    private void bindCover(@NonNull BaseWrapperMultiTypeViewHolder holder, InvoiceHomeHeaderBean.CoverBean bean, int numResId, int titleResId) {
        ((TextView) holder.getView(numResId)).setText(StrUtils.orEmpty(bean.getValue()));
        ((TextView) holder.getView(titleResId)).setText(StrUtils.orEmpty(bean.getName()));
    }
}
