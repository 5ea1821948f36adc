/*
 * Shows a fixed three-row list of dealers with name, prices, discount labels and two action
 * buttons, bound from the vendor beans passed to setBeans. Because getItemCount always returns 3,
 * bindItem fills the rows that have a bean and blanks the others, leaving them only the row click.
 * Taps are forwarded to the DealerActionListener given to setListener, and the calc-price and call
 * taps also send a click tracking event. setBeans and setCallText do not notify the RecyclerView,
 * so new values appear only after the caller triggers a rebind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.PreferentialBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class CalcDealerListAdapter extends RecyclerView.Adapter<CalcDealerListAdapter.CalcDealerViewHolder> {
    private Context context;
    private List<CarModelCommonVendorBean> beans;
    /**
     * Default label for the call button; setCallText changes it for rows bound afterwards.
     */
    private String callText = "400电话";
    private DealerActionListener listener;

    public CalcDealerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CalcDealerListAdapter.CalcDealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CalcDealerListAdapter.CalcDealerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public CalcDealerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_calc_dealer, parent, false);
        return new CalcDealerViewHolder(view);
    }

    public void bindItem(CalcDealerViewHolder holder, int position) {
        // The position <= size - 1 check covers lists shorter than three. For example, with two
        // beans, position 2 falls to the blanking branch, as does any null entry.
        if (this.beans != null && position <= beans.size() - 1 && beans.get(position) != null) {
            // The listener is read when the click happens, so a listener set after binding still
            // receives it.
            holder.itemLayout.setOnClickListener(view -> {
                if (this.listener != null) {
                    listener.onItemClick();
                }
            });
            CarModelCommonVendorBean bean = beans.get(position);
            if (bean == null) {
                return;
            }
            // Position 2 is the last of the three rows, so only it has no divider below.
            if (position != 2)
                holder.divider.setVisibility(View.VISIBLE);
            else
                holder.divider.setVisibility(View.GONE);
            String dealerName = bean.getDealerName();
            String activityPirce = bean.getActPrice();
            String serialPrice = bean.getFavPrice();
            bean.getCallCenterNumber();
            holder.dealerName.setText(nullToEmpty(dealerName));
            // A missing price uses INVISIBLE so it keeps its space in the layout, whereas the
            // other labels use GONE and collapse. For example, "12.5" is shown as "12.5万".
            if (StringUtils.isEmpty(activityPirce)) {
                holder.price.setVisibility(View.INVISIBLE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setText(String.format("%s万", nullToEmpty(activityPirce)));
            }
            if (StringUtils.isEmpty(serialPrice)) {
                holder.depreciate.setVisibility(View.GONE);
            } else {
                holder.depreciate.setVisibility(View.VISIBLE);
                holder.depreciate.setText(String.format("%s万", serialPrice));
            }
            PreferentialBean favorable = bean.label;
            if (favorable == null) {
                holder.discounts.setVisibility(View.GONE);
                holder.discountsCondition.setVisibility(View.GONE);
            } else {
                String discount = favorable.getBtnText();
                if (StringUtils.isEmpty(discount)) {
                    holder.discounts.setVisibility(View.GONE);
                } else {
                    holder.discounts.setVisibility(View.VISIBLE);
                    holder.discounts.setText(discount);
                }
                int type = favorable.type;
                String discountCondition = favorable.getDesc();
                // The condition text is shown only for label type 1 and only when its description
                // is non-empty.
                if (StringUtils.isEmpty(discountCondition) || type != 1) {
                    holder.discountsCondition.setVisibility(View.GONE);
                } else {
                    holder.discountsCondition.setVisibility(View.VISIBLE);
                    holder.discountsCondition.setText(discountCondition);
                }
            }
            holder.calcPrice.setVisibility(View.VISIBLE);
            holder.calcPrice.setOnClickListener(v -> {
                if (listener != null) {
                    // The activity price is given in units of 万 (ten thousand), so it is scaled by
                    // 10000 and truncated; for example, "12.5" becomes 125000.
                    double price = PriceParser.parse(activityPirce);
                    int newPrice = (int) (price * 10000);
                    // The tracking event is sent only when a listener is present, because it sits
                    // inside the same null check.
                    listener.onCalcPriceClick(newPrice);
                    new EventTracker.Builder().setType(Eventor.Type.CLICK)
                            .setEventName("jisuanquankuan")
                            .setSerialId(bean.getSerialId())
                            .setPageName("car_model")
                            .build()
                            .send();
                }
            });
            holder.call.setVisibility(View.VISIBLE);
            holder.call.setText(callText);
            // The lambda captures this row's bean, so the listener receives the dealer that was
            // bound here.
            holder.call.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCallClick(bean);
                    new EventTracker.Builder().setType(Eventor.Type.CLICK)
                            .setEventName("400dianhua")
                            .setSerialId(bean.getSerialId())
                            .setPageName("car_model")
                            .build()
                            .send();
                }
            });
        } else {
            // Holders are recycled, so every view the filled branch touches is reset here to avoid
            // showing a previous dealer's data.
            holder.dealerName.setText("");
            holder.discounts.setVisibility(View.GONE);
            holder.depreciate.setVisibility(View.GONE);
            holder.price.setText("");
            holder.discountsCondition.setVisibility(View.GONE);
            holder.calcPrice.setVisibility(View.GONE);
            holder.call.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(view -> {
                if (this.listener != null)
                    listener.onItemClick();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three regardless of how many beans are set, including when
        // beans is null.
        return 3;
    }

    public void setCallText(String callText) {
        this.callText = callText;
    }

    public DealerActionListener getListener() {
        return listener;
    }

    public void setListener(DealerActionListener listener) {
        this.listener = listener;
    }

    public List<CarModelCommonVendorBean> getBeans() {
        return beans;
    }

    public void setBeans(List<CarModelCommonVendorBean> beans) {
        this.beans = beans;
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse the cached references.
     */
    public class CalcDealerViewHolder extends RecyclerView.ViewHolder {
        private final TextView dealerName;
        private final TextView discounts;
        private final TextView depreciate;
        private final TextView price;
        private final TextView discountsCondition;
        private final TextView calcPrice;
        private final TextView call;
        private final View divider;
        private final LinearLayout itemLayout;

        public CalcDealerViewHolder(View itemView) {
            super(itemView);
            dealerName = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_name);
            discounts = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_discounts);
            depreciate = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_depreciate);
            price = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_price);
            discountsCondition = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_discounts_condition);
            calcPrice = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_calc_price);
            call = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_call);
            divider = itemView.findViewById(R.id.carmodel_view_line);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_ll_clac_dealer_item);
        }
    }

    public interface DealerActionListener {
        void onItemClick();

        /**
         * price is the activity price converted from 万 units to a whole number, as computed in
         * bindItem.
         */
        void onCalcPriceClick(int price);

        void onCallClick(CarModelCommonVendorBean dealerInfo);
    }

    /**
     * Used so a null dealer name or price is shown as an empty string rather than the text "null".
     */
    public String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
