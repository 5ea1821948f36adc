/*
 * Shows city search results as a list of names, with the search keyword tinted in each name.
 * updateData replaces the results and the keyword together, and bindWordViewHolder colours the
 * keyword's first occurrence in each short name. A tapped row goes to the ItemClickListener, with
 * the city stored in the row view's tag.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<CommonCityBean> cities = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private String keyword;
    private Context context;
    private final LayoutInflater inflater;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWordViewHolder((CitySearchWordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWordViewHolder(parent, viewType);
    }

    public CitySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * A non-null list is copied in together with the keyword. A null list clears the results only
     * when the keyword is empty; otherwise the previous results and keyword stay.
     */
    public void updateData(List<CommonCityBean> cities, String keyword) {
        if (null != cities) {
            this.cities.clear();
            this.cities.addAll(cities);
            this.keyword = keyword;
            notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(keyword)) {
                this.cities.clear();
                notifyDataSetChanged();
            }
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public CitySearchWordViewHolder createWordViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_view_item_city_search_recyclerview_item,
                parent, false);
        return new CitySearchWordViewHolder(view);
    }

    public void bindWordViewHolder(CitySearchWordViewHolder holder, int position) {
        CommonCityBean city = cities.get(position);
        holder.wordView.setText(highlightKeyword(city.getShortName()));
        // The adapter handles every row tap itself, and onClick forwards the row view.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(city);
    }

    /**
     * Colours from the keyword's first occurrence to its end; keyword "an" in "Xian" spans 2 to 4.
     */
    private SpannableString highlightKeyword(String text) {
        int start = text.indexOf(keyword);
        return SpanUtils.setForegroundColor(text, start, start + keyword.length(),
                context.getResources().getColor(R.color.carmodel_c_3377FF));
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(v);
        }
    }

    /**
     * Callback type shared with CityChooseAdapter, which reports both rows and tags through it.
     */
    public interface ItemClickListener {
        void onItemClickListener(View view);
    }

    class CitySearchWordViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        public CitySearchWordViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_car_city_search_item_word);
        }
    }
}
