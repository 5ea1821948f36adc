/*
 * Binds brand rows, each with a logo and name, and an optional group letter that shows above the
 * first brand of each group. Taps are recorded with a 1-based position and then passed to an
 * OnBrandClickListener. getPositionForInitial maps a letter to a row position so callers can jump
 * to a group. The list handed to the constructor must not be null, because getItemCount reads its
 * size directly. setBrands does not refresh the adapter by itself.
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
import com.ralvadex.carmodel.bean.ImportBrandBean;
import com.ralvadex.carmodel.utils.EventorUtils2;

import java.util.List;

public class ImportBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImportBrandBean> brands;
    /**
     * Created once so that each onCreateViewHolder reuses it.
     */
    private LayoutInflater inflater;
    private OnBrandClickListener listener;

    public ImportBrandListAdapter(Context context,List<ImportBrandBean> data) {
        inflater = LayoutInflater.from(context);
        brands = data;
        this.context = context;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged (or a narrower notify)
     * for the rows to update.
     */
    public void setBrands(List<ImportBrandBean> brands) {
        this.brands = brands;
    }

    @Override
    public HomeNewNewCarsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row get its layout params from the
        // RecyclerView.
        return new HomeNewNewCarsHolder(inflater.inflate(R.layout.carmodel_home_import_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeNewNewCarsHolder typeHolder = (HomeNewNewCarsHolder) holder;
        // The letter header is hidden first because holders are recycled; without this a header
        // from an earlier row would stay visible on a row that should not show one.
        typeHolder.initialView.setVisibility(View.GONE);
        final ImportBrandBean brand = brands.get(position);
        if (brand != null) {
            typeHolder.nameView.setText(brand.getBrandName());
            ImageLoader3.load(brand.getLogoUrl()).into(typeHolder.logoView);

            if(brand.showInitial){
                typeHolder.initialView.setVisibility(View.VISIBLE);
                // A null group shows an empty header instead of the text of a previous row.
                typeHolder.initialView.setText(brand.group == null ? "" : brand.group);
            }

            typeHolder.brandItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is neither tracked nor forwarded; with one, the
                    // click is recorded before the listener runs.
                    if (listener != null) {
                        EventorUtils2.trackCarClickIndexed(brand.getBrandId(), position + 1,"","brand");
                        listener.onBrandClick(brand);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, unlike the other adapters here, which treat null as zero.
        return brands.size();
    }

    public class HomeNewNewCarsHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        TextView initialView;
        RelativeLayout brandItem;

        public HomeNewNewCarsHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.carmodel_brand_name);
            logoView = (ImageView) view.findViewById(R.id.carmodel_brand_icon);
            initialView = (TextView) view.findViewById(R.id.carmodel_brand_i);
            brandItem = (RelativeLayout) view.findViewById(R.id.carmodel_brand_item);
        }
    }

    // index plus one of the first brand whose group starts with the initial, or -1
    public int getPositionForInitial(char initial) {
        // Only the first character of each group is uppercased, so callers must pass an uppercase
        // initial: with groups "a", "a", "b" and initial 'B', the match is at index 2 and 3 is
        // returned.
        for (int i = 0; i < brands.size(); i++) {
            ImportBrandBean bean = brands.get(i);
            if(bean != null){
                if(brands.get(i).group.toUpperCase().charAt(0) == initial){
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Receives the bound brand of the tapped row.
     */
    public interface OnBrandClickListener{
        void onBrandClick(ImportBrandBean brand);
    }

    public OnBrandClickListener getListener() {
        return listener;
    }

    public void setListener(OnBrandClickListener listener) {
        this.listener = listener;
    }
}
