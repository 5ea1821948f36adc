/*
 * Binds a list of serial search results into rows that show a name and a right arrow, and opens
 * the invoice price list when a row is tapped. The list starts empty and setResults replaces it
 * only with a non-null list, so getItemCount and binding never see a null list. A row whose id is
 * 0 hides its arrow and ignores taps. hasSearchResultHeader looks only at the first entry's
 * display name.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SerialSearchResult;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;

import java.util.ArrayList;
import java.util.List;

public class SerialSearchAdapter extends RecyclerView.Adapter<SerialSearchAdapter.SerialSearchViewHolder> {
    private List<SerialSearchResult> results = new ArrayList<>();
    private Context context;

    public SerialSearchAdapter(Context context) {
        this.context = context;
    }

    public List<SerialSearchResult> getResults() {
        return results;
    }

    public void setResults(List<SerialSearchResult> results) {
        if (results != null) {
            // The adapter is not notified here, so callers refresh the RecyclerView themselves
            // after setting new results.
            this.results = results;
        }
    }

    @Override
    public SerialSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.carmodel_invoice_search_item, null);
        return new SerialSearchViewHolder(inflate);
    }

    /**
     * 列表为空，或首项名称以“搜索结果”结尾时返回 true
     */
    public boolean hasSearchResultHeader() {
        // An empty list counts as having the header.
        if (CollectionUtils.isEmpty(results)) {
            return true;
        }

        // A null first entry or a null display name yields false; a display name such as "宝马搜索结果"
        // yields true.
        if (results.get(0) != null && results.get(0).showname != null) {
            return results.get(0).showname.endsWith("搜索结果");
        }

        return false;
    }

    @Override
    public void onBindViewHolder(final SerialSearchViewHolder holder, int position) {
        final SerialSearchResult result = results.get(position);
        // A null entry is skipped and the holder keeps whatever it showed before.
        if (result == null) return;
        // INVISIBLE rather than GONE keeps the arrow's space, so names line up whether or not the
        // row is tappable.
        if (result.id == 0) holder.arrowImage.setVisibility(View.INVISIBLE);
        else holder.arrowImage.setVisibility(View.VISIBLE);
        final String serialName;
        // Falls back to the raw name when the display name is null or empty; the same chosen text
        // is passed on when the row is tapped.
        if (TextUtils.isEmpty(result.showname)) serialName = result.name;
        else serialName = result.showname;
        holder.nameText.setText(serialName);

        holder.itemView.setOnClickListener(v -> {
            if (result.id != 0) {
                // The numeric id becomes a string by concatenation, e.g. 123 gives "123"; the two
                // trailing arguments are passed as empty strings.
                Intent intent = InvoicePriceListActivity.buildIntent(context, StringUtils.safe("" + result.id), StringUtils.safe(serialName), "", "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class SerialSearchViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView arrowImage;

        public SerialSearchViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.carmodel_tv_serial_name);
            arrowImage = itemView.findViewById(R.id.carmodel_arrow_right);
        }
    }
}
