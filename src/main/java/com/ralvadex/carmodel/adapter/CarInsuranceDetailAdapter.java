/*
 * Shows a list of insurance payment rows, each with a name, description, formatted amount and a
 * state icon, and enforces dependencies between rows when the icon is tapped. The click handler
 * built in bindHolder changes the tapped row's state and sometimes the states of other rows. It
 * then refreshes the whole list and calls the choice listener. The state values used are 0
 * (selected), 1 (deselected) and 2 (blocked). The adapter and its caller share the same payments
 * list, which getPayments hands back so the caller can read the states.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.utils.CarPriceCalculator;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

public class CarInsuranceDetailAdapter extends RecyclerView.Adapter<CarInsuranceDetailAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The same list passed in by the caller, not a copy; both the row dependency rules and
     * getPayments work on it, and the rules expect fixed meanings at indices 0 to 7.
     */
    List<CarCalculatePayDetailBean> payments; // 保险缴费项目
    private Context context;

    public CarInsuranceDetailAdapter(Context context, List<CarCalculatePayDetailBean> payments) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.payments = payments;
    }

    public List<CarCalculatePayDetailBean> getPayments() {
        return payments;
    }

    public interface OnChoiceChangedListener {
        void onChoiceChanged();
    }

    private OnChoiceChangedListener choiceListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates against the parent with attachToRoot false, so the row's layout params come from
     * the RecyclerView while the RecyclerView still decides when to attach it.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.carmodel_insurance_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        final CarCalculatePayDetailBean bean = payments.get(position);
        holder.nameView.setText(bean.getDetailName());
        holder.desView.setText(bean.getDetailDes());
        holder.paymentView.setText(CarPriceCalculator.formatWithThousands(bean.getPayment()));
        // The payment icon marks rows whose isChoice flag is set; INVISIBLE rather than GONE keeps
        // the row layout the same width either way.
        if (bean.isChoice()) {
            holder.paymentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.paymentIcon.setVisibility(View.INVISIBLE);
        }
        // Only state 0 shows the icon as selected; states 1 and 2 both render unselected.
        if (bean.getState() == 0) {
            holder.stateView.setSelected(true);
        } else {
            holder.stateView.setSelected(false);
        }
        holder.stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "pos == " + position);
                // Rows 3, 4, 6 and 7 can only be re-selected while row 1 is selected. For example,
                // if row 1 has state 1 and row 3 has state 2, tapping row 3 sets it to 2 again and
                // shows a toast.
                if (position == 3 || position == 4 || position == 6 || position == 7) {
                    if (bean.getState() == 0) {
                        bean.setState(1);
                    } else {
                        if (payments.get(1).getState() == 0) {
                            bean.setState(0);
                        } else {
                            bean.setState(2);
                            ToastUtils.show(context.getResources().getString(R.string.carmodel_s_must_after_loss));
                        }
                    }
                } else if (position == 2) {
                    if (bean.getState() == 0) {
                        bean.setState(1);
                    } else {
                        if (payments.get(1).getState() == 0 && payments.get(0).getState() == 0) {
                            bean.setState(0);
                        } else {
                            bean.setState(2);
                            ToastUtils.show(context.getResources().getString(R.string.carmodel_s_must_after_loss_and_third));
                        }
                    }
                } else if (position == 0) {
                    // Deselecting row 0 blocks row 2, because row 2 depends on it. Re-selecting
                    // row 0 does not restore row 2, which the user must tap again.
                    if (bean.getState() == 0) {
                        bean.setState(1);
                        payments.get(2).setState(2);
                    } else {
                        bean.setState(0);
                    }
                } else if (position == 1) {
                    // Deselecting row 1 blocks every row that depends on it: row 2 and rows 3, 4,
                    // 6 and 7. This reads index 7, so the list needs at least eight items when row
                    // 1 is tapped.
                    if (bean.getState() == 0) {
                        bean.setState(1);
                        payments.get(2).setState(2);
                        payments.get(3).setState(2);
                        payments.get(4).setState(2);
                        payments.get(6).setState(2);
                        payments.get(7).setState(2);
                    } else {
                        bean.setState(0);
                    }
                } else {
                    // Independent rows simply toggle between 0 and 1; a row already in state 2 is
                    // left unchanged.
                    if (bean.getState() == 0) {
                        bean.setState(1);
                    } else if (bean.getState() == 1) {
                        bean.setState(0);
                    }
                }
                // A full refresh is needed because a single tap can change several other rows,
                // such as rows 2 to 7 after row 1 is deselected.
                notifyDataSetChanged();
                if (choiceListener != null) {
                    choiceListener.onChoiceChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps go to the item listener only for rows whose isChoice flag is set, and
                // they carry the position captured when the row was bound.
                if (itemClickListener != null && bean.isChoice()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(int pos);
    }

    private OnItemClickListener2 itemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setOnChoiceChangedListener(OnChoiceChangedListener listener) {
        this.choiceListener = listener;
    }

    /**
     * Caches the five views of a row so that binding does not repeat the findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView desView;
        TextView paymentView;
        ImageView stateView;
        ImageView paymentIcon;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_name);
            desView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_des);
            paymentView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment);
            stateView = (ImageView) itemView.findViewById(R.id.carmodel_iv_state);
            paymentIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_payment);
        }
    }
}
