/*
 * Lists car brands grouped by initial letter. markInitials flags the first brand of each run of
 * equal initials, so bindBrand shows the letter header only on that row. getPositionForInitial
 * lets a letter index find where a group starts. Grouping relies on the list already being sorted
 * by initial. Clicking a row passes its HomeMaster to an optional OnBrandClickListener.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeMaster;

import java.util.List;

/**
 * 品牌列表adapter，按首字母分组
 */

public class HomeNewNewCarsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeMaster> brands;
    private LayoutInflater inflater;

    public HomeNewNewCarsAdapter(Context context, List<HomeMaster> brands) {

        inflater = LayoutInflater.from(context);
        this.brands = brands;
        this.context = context;
        if (brands != null) {
            // The constructor skips marking for a null list.
            markInitials(this.brands);
        }
    }

    public void setBrands(List<HomeMaster> brands) {
        this.brands = brands;
        // Marks the new list but does not notify the RecyclerView, so the caller must refresh it.
        markInitials(this.brands);
    }

    private void markInitials(List<HomeMaster> brands) {

        // Only neighbouring items are compared. For example, initials A, A, B, A flag the first A,
        // the B and the last A.
        String currentInitail = "";
        for (HomeMaster item : brands) {
            if (!currentInitail.equals(item.initial)) {
                currentInitail = item.initial;
                item.showInitial = true;
            }
        }
    }

    public HomeNewNewCarsHolder createHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.carmodel_home_newcar_item, parent, false);
        return new HomeNewNewCarsHolder(view);
    }

    public void bindBrand(HomeNewNewCarsHolder holder, int position) {

        // The header is hidden first because holders are recycled; it becomes visible again only
        // for flagged rows.
        holder.initialText.setVisibility(View.GONE);

        final HomeMaster master = brands.get(position);
        if (master != null) {
            holder.nameText.setText(master.name);
            ImageLoader3.load(master.logoUrl).into(holder.logoView);

            if (master.showInitial) {
                holder.initialText.setVisibility(View.VISIBLE);
                holder.initialText.setText(master.initial);
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onBrandClick(master);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null brand list.
        return brands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindBrand((HomeNewNewCarsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public int getPositionForInitial(char initial) {

        // Stays -1 when no brand starts with the given letter.
        int position = -1;
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i) != null) {
                // The first character of the upper-cased initial is compared, so callers pass an
                // upper-case letter.
                if (brands.get(i).initial.toUpperCase().charAt(0) == initial) {
                    position = i;
                    // Returns the index plus one. For example, if the first "B" brand is at index
                    // 4, the result is 5.
                    return position + 1;
                }
            }
        }
        return position;
    }

    /**
     * May be null; clicks are then ignored.
     */
    private OnBrandClickListener listener;

    public OnBrandClickListener getListener() {
        return listener;
    }

    public void setListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public interface OnBrandClickListener {

        void onBrandClick(HomeMaster master);
    }

    public class HomeNewNewCarsHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView logoView;
        TextView initialText;
        RelativeLayout itemLayout;

        public HomeNewNewCarsHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_brand_name);
            logoView = (ImageView) itemView.findViewById(R.id.carmodel_brand_icon);
            initialText = (TextView) itemView.findViewById(R.id.carmodel_brand_i);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_brand_item);
        }
    }
}
