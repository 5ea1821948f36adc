/*
 * Builds the rows of a car configuration filter, each row a title over a nested grid of option
 * items handled by SelCarConfigItemAdapter. Option groups map to rows with an offset: the first
 * row merges groups 0 and 1, and each later row p shows group p + 1, so there is one row fewer
 * than there are groups. Each bind copies the group's details into a fresh CarOptionBean, picks a
 * column count from the title, and hands the copies, the row position and the shared item listener
 * to a new inner adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FiltrateConfigAdapter extends RecyclerView.Adapter<FiltrateConfigAdapter.CarModelRankViewHolder> {

    private Context context;
    private List<CarOptionBean> options;
    /**
     * A single pool is shared by every nested grid, so their item views can be recycled across
     * rows.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private SelCarConfigItemAdapter.OnConfigItemCheckListener itemClickListener;

    public FiltrateConfigAdapter(Context context, List<CarOptionBean> options) {
        this.context = context;
        this.options = options;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Swaps the groups without notifying the RecyclerView, so the caller must refresh.
     */
    public void setOptions(List<CarOptionBean> options) {
        this.options = options;
    }

    @Override
    public CarModelRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_config_select, parent, false);
        return new CarModelRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarModelRankViewHolder holder, final int position) {
        holder.boxList.setRecycledViewPool(viewPool);
        // This bean is built fresh on each bind, so the inner adapter works on copies and never
        // receives the beans held in options.
        CarOptionBean optionBean = new CarOptionBean();

        // the first row merges the first two option groups
        if (position == 0) {
            // The merged row takes only the title of group 0.
            optionBean.tip = options.get(0).tip;
            optionBean.optionDetailBeans = new ArrayList<>();

            // Needs at least two groups. If groups 0 and 1 hold 3 and 2 details, row 0 shows 5
            // items.
            for (int i = 0; i <2; i++) {
                for (CarOptionDetailBean optionDetailBean : options.get(i).optionDetailBeans) {
                    CarOptionDetailBean detailBean = new CarOptionDetailBean();
                    detailBean.isSetelect = optionDetailBean.isSetelect;
                    detailBean.tip = optionDetailBean.tip;
                    detailBean.value = optionDetailBean.value;
                    optionBean.optionDetailBeans.add(detailBean);
                }
            }
        } else {
            // Example: with 5 groups, rows 1 to 3 show groups 2 to 4.
            optionBean.tip = options.get(position + 1).tip;
            optionBean.optionDetailBeans = new ArrayList<>();
            for (CarOptionDetailBean optionDetailBean : options.get(position + 1).optionDetailBeans) {
                CarOptionDetailBean detailBean = new CarOptionDetailBean();
                detailBean.isSetelect = optionDetailBean.isSetelect;
                detailBean.tip = optionDetailBean.tip;
                detailBean.value = optionDetailBean.value;
                optionBean.optionDetailBeans.add(detailBean);
            }
        }

        holder.titleText.setText(optionBean.tip);
        holder.boxList.removeAllViews();

        // The five titles listed here get 3 columns, the seat title gets 2, and any other title
        // gets 4.
        if (optionBean.tip.equals("安全配置") || optionBean.tip.equals("驾驶辅助") || optionBean.tip.equals("外部配置") || optionBean.tip.equals("内部配置") || optionBean.tip.equals("信息娱乐")) {
            holder.boxList.setLayoutManager(new GridLayoutManager(context, 3));
        } else if (optionBean.tip.equals("座椅配置")) {
            holder.boxList.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            holder.boxList.setLayoutManager(new GridLayoutManager(context, 4));
        }
        // The inner adapter receives this row's position, not the group index.
        SelCarConfigItemAdapter adapter = new SelCarConfigItemAdapter(context, optionBean.optionDetailBeans, position);
        adapter.setOnConfigItemCheckListener(itemClickListener);
        holder.boxList.setAdapter(adapter);
        holder.boxList.setHasFixedSize(true);
        holder.boxList.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // There is one row fewer than groups because groups 0 and 1 share row 0, so 5 groups give
        // 4 rows.
        return options == null ? 0 : options.size() -1;
    }

    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {

        RecyclerView boxList;
        TextView titleText;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.carmodel_tv_item_title);
            boxList = (RecyclerView) itemView.findViewById(R.id.carmodel_rlv_item_boxs);
        }
    }


    public void setOnItemClickListener(SelCarConfigItemAdapter.OnConfigItemCheckListener listener){
        itemClickListener = listener;
    }
}
