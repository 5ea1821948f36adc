/*
 * RecyclerView adapter for recommended car series, binding each LikeInfoBean to one card layout.
 * Each card shows an image, name, reference price, a dealer-count badge and an ask-price button.
 * The button appears only when sale status is 1, and a tap passes the serial id as a string plus
 * the button view to OnAskPriceListener. Beans whose showHide flag is true show a greyed,
 * unclickable 已询价 button. Other beans get the button look saved from the layout when the holder
 * was created. setLikeList does not notify the adapter, so the caller must trigger a refresh.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class RecommendCarAdapter extends RecyclerView.Adapter<RecommendCarAdapter.CarViewHolder> {
    private List<ClusLoanLikeInfo.LikeInfoBean> likeList;
    private Context context;
    private OnAskPriceListener listener;

    public RecommendCarAdapter(Context context, List<ClusLoanLikeInfo.LikeInfoBean> likeList) {
        this.context = context;
        this.likeList = likeList;
    }

    public void setListener(OnAskPriceListener listener) {
        this.listener = listener;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    public CarViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clues_adapter_recommend_car_item, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Returns early on a null list or null bean, which leaves a recycled holder showing its
     * previous contents.
     */
    public void bindItem(CarViewHolder holder, int position) {
        if (likeList == null) {
            return;
        }
        ClusLoanLikeInfo.LikeInfoBean bean = likeList.get(position);
        if (bean == null) {
            return;
        }
        ImageLoader.load(bean.getWhiteImg()).into(holder.carImage);
        holder.carName.setText(bean.getSerialName() == null ? "" : bean.getSerialName());
        // An empty or null reference price shows the fallback text 暂无.
        holder.carPrice.setText(TextUtils.isEmpty(bean.getReferPrice()) ? "暂无" : bean.getReferPrice());
        // The dealer count is shown with a 万 suffix, so "3" becomes "3万". When it is empty the
        // badge text is cleared and the view is hidden.
        holder.reducePriceText.setText(TextUtils.isEmpty(bean.getDealerCount()) ? "" : bean.getDealerCount() + "万");
        holder.reducePriceText.setVisibility(TextUtils.isEmpty(bean.getDealerCount()) ? View.GONE : View.VISIBLE);
        if (1 == bean.getSaleStatus()) {
            holder.askPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.askPriceText.setVisibility(View.GONE);
        }
        // The click listener is set first and then cleared for showHide beans. Reversing this
        // order would leave already-asked cards clickable.
        holder.askPriceText.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onAskPriceClick(String.valueOf(bean.getSerialId()), holder.askPriceText);
            }
        });
        if(bean.getShowHide()) {
            holder.askPriceText.setOnClickListener(null);
            holder.askPriceText.setText("已询价");
            holder.askPriceText.setTextColor(ContextCompat.getColor(context, R.color.clues_c_CCCCCC));
            holder.askPriceText.setBackgroundResource(R.drawable.clues_shape_100dp_eeeeee);
            holder.askPriceText.setOnClickListener(null);
        } else {
            // Restores the text, colours and background captured in the holder constructor, so a
            // recycled card that was greyed out regains the normal button look.
            holder.askPriceText.setText(holder.askText);
            holder.askPriceText.setTextColor(holder.askColors);
            holder.askPriceText.setBackgroundDrawable(holder.askBackground);
        }
    }

    /**
     * Only swaps the reference; notifyDataSetChanged must be called separately for the change to
     * appear.
     */
    public void setLikeList(List<ClusLoanLikeInfo.LikeInfoBean> likeList) {
        this.likeList = likeList;
    }

    @Override
    public int getItemCount() {
        return likeList == null ? 0 : likeList.size();
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView carName;
        TextView carPrice;
        TextView askPriceText;
        TextView reducePriceText;
        /**
         * These three fields hold the button's original text, colours and background from the
         * inflated layout, saved before any bind changes them so bindItem can restore them.
         */
        CharSequence askText;
        ColorStateList askColors;
        Drawable askBackground;

        public CarViewHolder(View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.clues_iv_car_img);
            carName = (TextView) itemView.findViewById(R.id.clues_tv_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.clues_tv_car_price);
            askPriceText = (TextView) itemView.findViewById(R.id.clues_tv_ask_price);
            reducePriceText = (TextView) itemView.findViewById(R.id.clues_tv_car_reduce_price);
            askText = askPriceText.getText();
            askColors = askPriceText.getTextColors();
            askBackground = askPriceText.getBackground();
        }
    }

    /**
     * Receives the serial id as a string and the tapped button view; the adapter does not change
     * the button itself after a tap.
     */
    public interface OnAskPriceListener {

        void onAskPriceClick(String serId, TextView view);
    }
}
