/*
 * Fills a header layout from an InvoiceHomeHeaderBean: three headline figures, a fixed grid of ten
 * series entries and a button that opens the car selector. No constructor inflates the layout, so
 * it is added on the first getMainView call, at the latest in bind. bind writes the headline pairs
 * through bindCoverItem and hands the remaining covers to InvoiceHomeHeaderSerialAdapter.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeHeaderSerialAdapter;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.InvoiceHomeActivity;
import com.ralvadex.carmodel.widget.introduce.Bindable;

import java.util.List;

public class InvoiceHomeHeaderView extends FrameLayout
        implements Bindable<InvoiceHomeHeaderBean> {

    View mainView;
    /**
     * Request code passed to startActivityForResult so the hosting activity can recognise the car
     * selector's result.
     */
    public static final int REQUEST_CODE_SELECT_CAR = 101;
    public static final String SELECT_CAR_PARAM = "SELECT_CAR_PAR";

    public InvoiceHomeHeaderView(@NonNull Context context) {
        super(context);
    }

    public InvoiceHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoiceHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_invoice_home_header, this);
        }
        return mainView;
    }

    @Override
    public void bind(String name, InvoiceHomeHeaderBean item) {

        // With exactly 13 covers, indices 0 to 2 fill the top pairs and indices 3 to 12 (ten
        // entries) form the grid, which with five columns makes two rows. Any other count, or a
        // null list, hides the grid and leaves the top pairs unbound.
        List<InvoiceHomeHeaderBean.CoverBean> list = item.getCover();
        RecyclerView rlv = getMainView().findViewById(R.id.carmodel_inner_rlv);
        //list.size() must 13
        if (list != null && list.size() == 13 && rlv != null) {
            rlv.setVisibility(View.VISIBLE);
            //bind top
            bindCoverItem(list.get(0), R.id.carmodel_one_number, R.id.carmodel_one_text);
            bindCoverItem(list.get(1), R.id.carmodel_two_number, R.id.carmodel_two_text);
            bindCoverItem(list.get(2), R.id.carmodel_three_number, R.id.carmodel_three_text);

            //serial
            list = list.subList(3, 13);
            rlv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            // Both scroll directions are disabled and nested scrolling is off, so the grid shows
            // all its cells and scroll gestures go to the enclosing container.
            rlv.setLayoutManager(new GridLayoutManager(getContext(), 5) {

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
            rlv.setAdapter(new InvoiceHomeHeaderSerialAdapter(getContext(), list));
        } else {
            rlv.setVisibility(View.GONE);
        }

        // Each bind replaces the look-up button's listener. The cast requires the view to be
        // hosted by an InvoiceHomeActivity, which then receives the result under
        // REQUEST_CODE_SELECT_CAR.
        getMainView().findViewById(R.id.carmodel_look_up).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = CarSelectorActivity.createIntent(InvoiceHomeHeaderView.this.getContext(), "", SELECT_CAR_PARAM, 2, 1, 1);
                ((InvoiceHomeActivity) getContext()).startActivityForResult(intent, REQUEST_CODE_SELECT_CAR);
            }
        });

    }

    /**
     * Writes the cover's value and name, each passed through StrUtils.orEmpty, into the given
     * views. An id missing from the layout is skipped.
     */
    private void bindCoverItem(final InvoiceHomeHeaderBean.CoverBean bean, int numberId, int textId) {
        TextView tvNumber = getMainView().findViewById(numberId);
        if (tvNumber != null) {
            tvNumber.setText(StrUtils.orEmpty(bean.getValue()));
        }
        TextView tvText = getMainView().findViewById(textId);
        if (tvText != null) {
            tvText.setText(StrUtils.orEmpty(bean.getName()));
        }
    }
}
