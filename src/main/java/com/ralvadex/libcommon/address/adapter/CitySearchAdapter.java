/*
 * Backs the city search results: updateResults swaps in the matches and the typed keyword, and
 * each row shows the city short name with the keyword span highlighted. A row tap passes the row
 * view, tagged with its CommonCityBean, to the OnItemClickListener that CityChooseAdapter also
 * uses for its own clicks.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.address.view.SpanHighlighter;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private OnItemClickListener itemClickListener;

    private List<CommonCityBean> cities = new ArrayList<>();
    private String keyword;

    private final LayoutInflater inflater;

    public CitySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Non-null results always replace both list and keyword. With null results the list is cleared
     * only when keyword is empty; otherwise the earlier results and keyword stay shown.
     */
    public void updateResults(List<CommonCityBean> newCities, String keyword) {
        if (newCities != null) {
            cities.clear();
            cities.addAll(newCities);
            this.keyword = keyword;
            notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(keyword)) {
                cities.clear();
                notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onCreateViewHolder delegates here; there is only one row type, so viewType is not used.
     */
    public CitySearchViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.component_view_item_city_search_recyclerview_item, parent, false);
        return new CitySearchViewHolder(itemView);
    }

    public void bindItem(CitySearchViewHolder holder, int position) {
        CommonCityBean city = cities.get(position);
        holder.wordView.setText(highlightKeyword(city.getShortName()));
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(city);
    }

    private SpannableString highlightKeyword(String cityName) {
        // Highlights the first occurrence only; e.g. keyword "ing" in "Beijing" gives start 4 and
        // end 7. The keyword is the one last stored by updateResults with non-null results.
        int start = cityName.indexOf(keyword);
        int end = keyword.length() + start;
        return SpanHighlighter.highlight((CharSequence) cityName, start, end, context.getResources().getColor(R.color.component_c_3377FF));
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CitySearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class CitySearchViewHolder extends RecyclerView.ViewHolder {

        TextView wordView;

        public CitySearchViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_car_city_search_item_word);
        }
    }

    /**
     * The clicked view's tag holds the CommonCityBean chosen by the user.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View clickedView);
    }
}
