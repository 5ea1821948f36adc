/*
 * Lists name/value property pairs and shrinks the unit part of each value to 60% size with
 * RelativeSizeSpan. Values with "/" have the last character of each slash-separated part shrunk.
 * Seat values have their last character shrunk, and km or L values their last two or one
 * characters. setItems swaps in a new list and redraws everything, while the holder's views come
 * from ButterKnife.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPropertyBean;

import java.util.ArrayList;
import java.util.List;

public class SearchConfigureAdapter extends RecyclerView.Adapter {

    private List<SearchPropertyBean> items = new ArrayList<>();
    private Context context;

    public SearchConfigureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.search_item_configure, parent, false);
        return new SearchConfigureViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchConfigureViewHolder configureViewHolder = (SearchConfigureViewHolder) holder;
        // The name is set before the empty-value return, and an empty value clears the value view.
        SearchPropertyBean entity = items.get(position);
        if(entity == null) {
            return;
        }

        configureViewHolder.mTvConfigureName.setText(entity.name);
        String value = entity.value;
        if(TextUtils.isEmpty(value)) {
            configureViewHolder.mTvConfigureValue.setText(value);
            return;
        }
        // The builder starts as the full value, so the seat and unit branches can place spans on
        // it directly. The slash branch clears it and builds it again piece by piece.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(value);
        // Example: "2.0T/1.5T" is split into "2.0T" and "1.5T". Each part is appended with its
        // final "T" shrunk, with "/" put back between parts. String.split drops trailing empty
        // parts, so a trailing "/" is not restored.
        if(value.contains("/")) {// 按 "/" 拆分
            String[] array = value.split("/");
            ssb.clear();
            for(int i = 0; i < array.length; i++) {
                String self = array[i];
                ssb.append(self);
                ssb.setSpan(new RelativeSizeSpan(0.6f), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(i != array.length-1) {
                    ssb.append("/");
                }
            }
        } else if(value.contains("座")) { // 座位
            ssb.setSpan(new RelativeSizeSpan(0.6f), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if(value.contains("km") || value.contains("KM") || value.contains("L")) { // 单位
            int start = 1;
            if(value.contains("km") || value.contains("KM")) {
                start = 2;
            }
            ssb.setSpan(new RelativeSizeSpan(0.6f), ssb.length() - start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        configureViewHolder.mTvConfigureValue.setText(ssb);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<SearchPropertyBean> beans) {
        // A null list becomes an empty list. Otherwise the passed list is kept by reference.
        this.items = beans == null ? new ArrayList<>() : beans;
        notifyDataSetChanged();
    }

    public class SearchConfigureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_configure_name)
        TextView mTvConfigureName;
        @BindView(R.id.tv_configure_value)
        TextView mTvConfigureValue;

        private SearchConfigureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
