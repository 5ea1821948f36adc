/*
 * Shows recommended used cars. An entry with an empty carName becomes a header row, and every
 * other entry becomes a TaoCheCarItemView row. getItemViewType returns 1 for a header and 2 for a
 * car, createHolder builds the matching view, and bindHolder fills and wires only car rows.
 * setBeans replaces the list, holding an empty list instead of null, and addBeans appends to it;
 * both refresh the whole list.
 */
package com.ralvadex.personalcenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import common.AccountManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;
import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView;

import java.util.ArrayList;
import java.util.List;

public class RecommendUsedCarAdapter extends RecyclerView.Adapter {

    private List<TaoCheUsedCarListBean> beans;


    public RecommendUsedCarAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UsedCarViewHolder) holder, position);
    }

    static class UsedCarViewHolder extends RecyclerView.ViewHolder {

        UsedCarViewHolder(View itemView) {
            super(itemView);
        }

    }

    public UsedCarViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout against parent without attaching it. Any other type
        // builds a bare TaoCheCarItemView.
        if (viewType == 1) {
            return new UsedCarViewHolder(ResourceUtils.inflate(parent.getContext(), R.layout.personcenter_recommend_for_you_header, parent, false));
        } else {
            return new UsedCarViewHolder(new TaoCheCarItemView(parent.getContext()));
        }
    }

    public void bindHolder(UsedCarViewHolder holder, final int position) {
        // Header rows are left as inflated, with no data and no click listener.
        if (getItemViewType(position) == 2) {
            ((TaoCheCarItemView) holder.itemView).setData(beans.get(position));
            holder.itemView.setOnClickListener(v -> {
                AccountManager.checkLogin();
                final TaoCheUsedCarListBean item = beans.get(position);// 虽然外面是定值了 但是每个item的数据不同的 因此需要从position取
                // The cast requires the row's context to be an Activity. The detail is opened with
                // the car id, name, displayed price, financial price and source.
                LoginHelper.openUsedCarDetail((Activity) holder.itemView.getContext(),
                        item.uCarId,
                        item.carName,
                        item.displayPrice,
                        item.financialPrice,
                        item.source);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads beans directly, so RecyclerView only calls this for positions below getItemCount.
        return TextUtils.isEmpty(beans.get(position).carName) ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(beans) ? 0 : beans.size();
    }

    public void setBeans(List<TaoCheUsedCarListBean> beans) {
        if (CollectionUtils.isEmpty(beans)) {
            // Null or empty input becomes a new empty list, so beans is non-null after any
            // setBeans call.
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    public void addBeans(List<TaoCheUsedCarListBean> beans) {
        if(this.beans == null) {
            this.beans = new ArrayList<>();
        }
        // A null argument appends nothing. Other items go into the held list, which is the
        // caller's own list when setBeans kept it.
        List<TaoCheUsedCarListBean> list = beans == null ? new ArrayList<>() : beans;
        this.beans.addAll(list);
        notifyDataSetChanged();
    }
}
