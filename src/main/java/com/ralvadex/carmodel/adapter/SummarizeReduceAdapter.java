/*
 * Binds a list of ReducePriceBean entries into one row layout, with each row showing a title, a
 * discount price, remaining time, a dealer name and a sale region. The list is supplied through
 * the constructor or setItems, and a null list counts as empty. bindReduceHolder fills the
 * holder's text views and attaches three click handlers. The ask-price button reports a click
 * event and then starts a price-ask activity directly. Taps on a row and on the phone view are
 * forwarded to the OnReduceClickListener set with setOnReduceClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.utils.EventorUtil;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class SummarizeReduceAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Reassigned by setItems, which does not notify the adapter; callers must call a notify method
     * for the RecyclerView to redraw.
     */
    private List<ReducePriceListBean.ReducePriceBean> items;
    /**
     * Read when a click happens rather than at bind time, so a listener set after binding still
     * receives taps.
     */
    private OnReduceClickListener listener;

    public SummarizeReduceAdapter(Context context,List<ReducePriceListBean.ReducePriceBean> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * onItemClick receives the bean and its bind-time position; onDealerAsk receives the dealer
     * id, which may be null or empty.
     */
    public interface OnReduceClickListener {
        void onItemClick(ReducePriceListBean.ReducePriceBean reducePriceBean, int position);
        void onDealerAsk(String dealerId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReduceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReduceHolder((ReduceViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before data arrives.
        return items == null?0:items.size();
    }

    public ReduceViewHolder createReduceHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_summarize_reduce, parent, false);
        return new ReduceViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so every position maps to the same holder.
        return 0;
    }

    public void bindReduceHolder(ReduceViewHolder holder, final int position) {
        // Skips binding when the position is beyond the list's size.
        if(position < items.size()){
            final ReducePriceListBean.ReducePriceBean bean = items.get(position);
            if(bean != null){
                // Null parts become empty strings, e.g. "A", "2019", "B" gives "A 2019款 B", while
                // a null year gives "A  B" with two spaces.
                String csShowName = bean.getCsShowName() == null ? "":bean.getCsShowName();
                String carYearType = bean.getCarYearType() == null?"":(bean.getCarYearType() + "款");
                String carName = bean.getCarName() == null?"":bean.getCarName();
                holder.titleView.setText(String.format("%s %s %s",csShowName,carYearType,carName));

                // Both branches set the drawable and the text, so a recycled holder never keeps
                // the arrow or price of a previous row.
                if(StringUtils.isEmpty(bean.getFavorablePrice())){
                    holder.priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.priceView.setText("");
                }else{
                    Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
                    holder.priceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    holder.priceView.setText(bean.getFavorablePrice());
                }

                holder.residueDayView.setText(bean.getDiffTime() == null?"":("剩余" + bean.getDiffTime()));
                holder.dealerNameView.setText(bean.getDealerName() == null?"":bean.getDealerName());

                // Copied into final locals so the anonymous click handlers below capture this
                // row's values.
                final String dealerId = bean.getDealerID();
                final int csId = bean.getCsId();
                final String carId = bean.getCarId();
                // The ask-price button is only active when a dealer id exists. The else branch
                // removes any handler left on a recycled view.
                if(!StringUtils.isEmpty(dealerId)){
                    holder.askPriceView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click event is reported before the activity is started, using
                            // the series id as the reference id.
                            new EventorUtil.EventorBuilder()
                                    .setEventType(Eventor.Type.CLICK)
                                    .setRegion("list")
                                    .setTitle("xundijia")
                                    .setProductId("car_model")
                                    .setRefType("promote_news")
                                    .setRefId("" + csId)
                                    .build()
                                    .reportEvent();
                            context.startActivity(PriceAskIntents.createPriceAskIntentExtended(
                                    context,
                                    "" + csId,
                                    "" + carId,
                                    dealerId,
                                    "xundijia",
                                    "chexingzongshuyejiangjia",
                                    "jiangjiatab"));
                        }
                    });
                }else{
                    holder.askPriceView.setOnClickListener(null);
                }

                // An empty region clears the view, and a non-empty one is prefixed, e.g. "X"
                // becomes "售X".
                String saleRegionName = bean.getSaleRegionName();
                if(StringUtils.isEmpty(saleRegionName)){
                    holder.regionView.setText("");
                }else{
                    holder.regionView.setText(String.format("售%s", saleRegionName));
                }

                holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            // position is the value captured when this row was bound and is not
                            // updated if items move later.
                            listener.onItemClick(bean,position);
                        }
                    }
                });

                holder.phoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onDealerAsk(dealerId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up each child view once at creation so binding does not repeat findViewById.
     */
    public class ReduceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView titleView;
        TextView priceView;
        TextView residueDayView;
        TextView dealerNameView;
        TextView regionView;
        TextView askPriceView;
        TextView phoneView;

        public ReduceViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_rl_item_content);
            titleView = (TextView) itemView.findViewById(R.id.carmodel_item_reduce_title);
            priceView = (TextView) itemView.findViewById(R.id.carmodel_item_reduce_price);
            residueDayView = (TextView) itemView.findViewById(R.id.carmodel_item_reduce_residue_day);
            dealerNameView = (TextView) itemView.findViewById(R.id.carmodel_item_dealer_name);
            regionView = (TextView) itemView.findViewById(R.id.carmodel_item_dealer_allcontory);
            askPriceView = (TextView) itemView.findViewById(R.id.carmodel_item_dealer_ask_price);
            phoneView = (TextView) itemView.findViewById(R.id.carmodel_dealer_phone_number);
        }
    }


    public void setItems(List<ReducePriceListBean.ReducePriceBean> items) {
        this.items = items;
    }

    public void setOnReduceClickListener(OnReduceClickListener listener) {
        this.listener = listener;
    }
}
