/*
 * Lists recommended car series in a RecyclerView; each row has an image, a name, a reference price
 * and an apply button. onCreateViewHolder and onBindViewHolder delegate to createCarViewHolder and
 * bindCarViewHolder. Those fill the row from a LikeInfoBean and route button taps to the optional
 * OnApplyClickListener with the series id and the button. Each holder saves the button's
 * layout-defined text, colours and background at creation, so a recycled row can return to that
 * look after showing the applied state.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class LoanRecommendCarAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * May be null, which gives zero rows; setLikeInfos swaps it without notifying the adapter.
     */
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfos;
    private OnApplyClickListener clickListener;

    public LoanRecommendCarAdapter(Context context, List<ClusLoanLikeInfo.LikeInfoBean> likeInfos) {
        this.context = context;
        this.likeInfos = likeInfos;
    }

    public void setClickListener(OnApplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCarViewHolder((CarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarViewHolder(parent, viewType);
    }

    public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.clues_adapter_loan_recommend_car_item, parent, false));
    }

    public void bindCarViewHolder(CarViewHolder holder, int position) {
        // Returning early here leaves a recycled row showing whatever its previous bind set.
        if (likeInfos == null) return;
        final ClusLoanLikeInfo.LikeInfoBean info = likeInfos.get(position);
        if (info == null) return;
        ImageLoader.load(info.getWhiteImg())
                .into(holder.carImage);

        // A null name or price is shown as an empty string.
        holder.carName.setText(info.getSerialName() == null ? "" : info.getSerialName());
        holder.carPrice.setText(info.getReferPrice() == null ? "" : info.getReferPrice());
        // Set for every row, then removed again below when the series is already applied, so only
        // unapplied rows react to taps. The id is passed as a string, e.g. 1234 becomes "1234".
        holder.askLoanButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onApplyClick(String.valueOf(info.getSerialId()), holder.askLoanButton);
            }
        });
        info.getDealerCount();
        // The reduce-price view is hidden on every bind, whatever the data.
        holder.reducePriceView.setVisibility(View.GONE);
        // getShowHide true marks the series as applied: the button shows the applied text in grey
        // on a light background and has no click listener.
        if (info.getShowHide()) {
            holder.askLoanButton.setOnClickListener(null);
            holder.askLoanButton.setText("已申请");
            holder.askLoanButton.setTextColor(ContextCompat.getColor(context, R.color.clues_c_CCCCCC));
            holder.askLoanButton.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            holder.askLoanButton.setOnClickListener(null);
        } else {
            // Restoring the saved defaults undoes the applied look a recycled row may still carry.
            holder.askLoanButton.setText(holder.defaultButtonText);
            holder.askLoanButton.setTextColor(holder.defaultButtonTextColors);
            ViewCompat.setBackground(holder.askLoanButton, holder.defaultButtonBackground);
        }
    }

    public void setLikeInfos(List<ClusLoanLikeInfo.LikeInfoBean> likeInfos) {
        this.likeInfos = likeInfos;
    }

    @Override
    public int getItemCount() {
        return likeInfos == null ? 0 : likeInfos.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView carName;
        TextView carPrice;
        TextView askLoanButton;
        TextView reducePriceView;
        CharSequence defaultButtonText;
        ColorStateList defaultButtonTextColors;
        Drawable defaultButtonBackground;

        public CarViewHolder(View itemView) {
            super(itemView);
            carImage = itemView.findViewById(R.id.clues_iv_car_img);
            carName = itemView.findViewById(R.id.clues_tv_car_name);
            carPrice = itemView.findViewById(R.id.clues_tv_car_price);
            askLoanButton = itemView.findViewById(R.id.clues_tv_ask_loan);
            // Captured right after lookup and before any bind changes the button, so these are the
            // layout's own values.
            defaultButtonText = askLoanButton.getText();
            defaultButtonTextColors = askLoanButton.getTextColors();
            defaultButtonBackground = askLoanButton.getBackground();
            reducePriceView = itemView.findViewById(R.id.clues_tv_car_reduce_price);
        }
    }

    public interface OnApplyClickListener {
        void onApplyClick(String serialId, TextView button);
    }
}
