/*
 * Binds one nearby-city card in the transaction-price list, showing the city name, the lowest car
 * price and the invoice count. The bean's selected flag sets the look: a filled blue card with
 * white text when selected, a grey-stroked card with dark and grey text otherwise. Only unselected
 * cards react to taps; they send code 4508 with the bean, the view and the position to the
 * listener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.utils.StrUtils;

/**
 * @Describe 成交价城市
 */
public class InvoicePriceCityAdapter extends BaseLayoutBinder<InvoicePriceCityBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemChildClickListener clickListener;

    public InvoicePriceCityAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_invoice_price_city;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final InvoicePriceCityBean bean) {
        final InvoiceAroundCityBean aroundBean = bean.getAroundBean();
        // A bean with no city data leaves the row as it was, including its colors and click
        // listener.
        if (aroundBean != null) {
            ((TextView) holder.getView(R.id.carmodel_city_name)).setText(StrUtils.orEmpty(aroundBean.getCityName()));
            ((TextView) holder.getView(R.id.carmodel_price)).setText(StrUtils.orEmpty(aroundBean.getMinCarPrice()));
            ((TextView) holder.getView(R.id.carmodel_count)).setText(StrUtils.orEmpty(aroundBean.getInvoiceCount()));
            // Both branches set the background and all three text colors. A reused row therefore
            // never keeps the style of the city it showed before: a selected card is blue with
            // white text, an unselected one has a grey outline with dark name and grey figures.
            if (bean.isSelected()) {
                holder.getView(R.id.carmodel_parent).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.carmodel_shape_c_3377ff_round_8));
                ((TextView) holder.getView(R.id.carmodel_city_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_white));
                ((TextView) holder.getView(R.id.carmodel_price)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_white));
                ((TextView) holder.getView(R.id.carmodel_count)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_white));
            } else {
                holder.getView(R.id.carmodel_parent).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.carmodel_shape_stroke_eeeeee_round_8));
                ((TextView) holder.getView(R.id.carmodel_city_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_222222));
                ((TextView) holder.getView(R.id.carmodel_price)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_A7A7A7));
                ((TextView) holder.getView(R.id.carmodel_count)).setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_A7A7A7));
            }
            // An unselected card gets a new listener on every bind, and it carries this bean and
            // holder. Tapping the city that is already selected does nothing.
            if (!bean.isSelected()) {
                holder.getView(R.id.carmodel_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onItemChildClick(4508,
                                    bean, view, getPosition(holder));
                        }
                    }
                });
            } else {
                // Clearing is needed because rows are reused. Without it, a view last bound as an
                // unselected city would keep firing that listener after being rebound as the
                // selected one.
                holder.getView(R.id.carmodel_parent).setOnClickListener(null);
            }
        }
    }
}
