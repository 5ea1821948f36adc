/*
 * Feeds a RecyclerView with a mixed list of beans, each drawn by one of four row layouts: a single
 * used car, a hot-series strip, a recommendation strip, or an empty placeholder. The bean's
 * itemType picks the layout in onCreateViewHolder, while onBindViewHolder picks the binding by the
 * bean's class, so the two must agree for every item. Clicks from the inner widgets are relayed to
 * the two listeners set through the setters, and a car click also sends a click event first.
 * setItems replaces the whole list and redraws every row.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.data.Eventor;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheBaseBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarRecommondBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.widget.TaoCheCarItemView;
import com.ralvadex.taoche.widget.TaoCheUsedCarHotView;
import com.ralvadex.taoche.widget.TaoCheUsedCarRecommondView;

import java.util.List;

public class TaoCheUsedCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read by every callback; it may be null or empty, in which case the adapter reports zero
     * rows.
     */
    private List<TaoCheBaseBean> items;
    /**
     * Both listeners are read when a click happens, not when a row is bound, so setting them after
     * rows are bound still takes effect.
     */
    private OnUsedCarPositionClickListener carItemClickListener;
    private HotSerialClickListener hotClickListener;

    public TaoCheUsedCarAdapter(Context context, List<TaoCheBaseBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached with a non-empty list, because getItemCount returns 0 otherwise; the -1
        // would fall through to the empty placeholder layout.
        return ListUtils.isEmpty(items) ? -1 : items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<TaoCheBaseBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives a car row, 2 the hot-series row and 3 the recommendation row; any other
        // value, including -1, inflates the empty placeholder, which gets no binding.
        return viewType == 1 ? new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_usedcar_item, parent, false)) :
                viewType == 2 ? new CarHotViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_usedcar_item_hot, parent, false)) :
                        viewType == 3 ? new CarRecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_usedcar_item_recommend, parent, false)) :
                                new CarEmptyHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_empty_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts below assume itemType matches the bean class: a TaoCheUsedCarListBean must
        // carry type 1, a TaoCheUsedCarBean type 2 and a TaoCheUsedCarRecommondBean type 3, or the
        // holder cast throws ClassCastException. Beans of any other class are left unbound.
        TaoCheBaseBean itemBean = items.get(position);
        if (itemBean instanceof TaoCheUsedCarListBean) {
            final CarViewHolder carHolder = (CarViewHolder) holder;
            carHolder.carItemView.setData((TaoCheUsedCarListBean) itemBean);
            carHolder.carItemView.setOnItemClickListener(new OnUsedCarClickListener() {
                @Override
                public void onUsedCarClick(View view, TaoCheUsedCarListBean bean) {
                    if (carItemClickListener != null) {
                        // The event's position is 1-based and comes from the position captured
                        // when the row was bound, so the first row (position 0) is reported as
                        // "1". No event is sent when no listener is set.
                        new EventorUtils2.Builder().setEventType(Eventor.Type.CLICK).setTitle("cheyuan").setCarId(bean.ucarID).setPosition("" + (position + 1)).setDataType("second").build().send();
                        // The listener gets the 0-based position, unlike the event above.
                        carItemClickListener.onUsedCarPositionClick(position, bean);
                    }
                }
            });
        } else if (itemBean instanceof TaoCheUsedCarBean) {
            CarHotViewHolder hotViewHolder = (CarHotViewHolder) holder;
            hotViewHolder.hotView.setData(((TaoCheUsedCarBean) itemBean).hotSerialsList);
            hotViewHolder.hotView.setCarHotViewItemClickListener(new TaoCheUsedCarHotView.HotItemClickListener() {
                @Override
                public void onItemClick(String serialName, String serialId) {
                    if (hotClickListener != null) {
                        hotClickListener.onSerialClick(serialName, serialId);
                    }
                }
            });
        } else if (itemBean instanceof TaoCheUsedCarRecommondBean) {
            CarRecommendViewHolder recommendViewHolder = (CarRecommendViewHolder) holder;
            // Recommendation rows get data only; no click is relayed from them here.
            recommendViewHolder.recommendView.setData(((TaoCheUsedCarRecommondBean) itemBean).taoCheRelationCityList);
        }
    }

    public class CarViewHolder extends RecyclerView.ViewHolder {

        TaoCheCarItemView carItemView;

        public CarViewHolder(View itemView) {
            super(itemView);
            carItemView = itemView.findViewById(R.id.taoche_usedcar);
        }
    }

    /**
     * 热门车系列表
     */
    public class CarHotViewHolder extends RecyclerView.ViewHolder {

        TaoCheUsedCarHotView hotView;

        public CarHotViewHolder(View itemView) {
            super(itemView);
            hotView = itemView.findViewById(R.id.taoche_usercar_hot);
        }
    }

    public class CarRecommendViewHolder extends RecyclerView.ViewHolder {

        TaoCheUsedCarRecommondView recommendView;

        public CarRecommendViewHolder(View itemView) {
            super(itemView);
            recommendView = itemView.findViewById(R.id.taoche_recommond_view);
        }
    }

    /**
     * 空数据显示
     */
    public class CarEmptyHolder extends RecyclerView.ViewHolder {
        public CarEmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public void setCarItemClickListener(OnUsedCarPositionClickListener listener) {
        this.carItemClickListener = listener;
    }

    public void setHotClickListener(HotSerialClickListener hotClickListener) {
        this.hotClickListener = hotClickListener;
    }

    /**
     * Receives the series name and id forwarded from TaoCheUsedCarHotView clicks.
     */
    public interface HotSerialClickListener {
        void onSerialClick(String name, String serialId);
    }
}
