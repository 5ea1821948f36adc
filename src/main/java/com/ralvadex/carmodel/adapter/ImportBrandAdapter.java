/*
 * Shows a grid of brand tiles, each with a name and a logo, and opens the serial list for a brand
 * when its tile is tapped. The list is supplied through setBrands, which refreshes the whole
 * adapter; until then the adapter reports zero items. Each bind sets the tile's padding from its
 * position and attaches a click handler. That handler starts ImportSerialListActivity with the
 * brand's id and name, then records a click event that carries the 1-based position.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImportBrandBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.ImportSerialListActivity;

import java.util.List;

public class ImportBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImportBrandBean> brands;
    public ImportBrandAdapter(Context context){
        this.context = context;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged rebinds every visible tile; passing null
     * empties the grid because getItemCount treats null as zero.
     */
    public void setBrands(List<ImportBrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are not used, so every tile comes from this one layout.
        return new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_home_header_import_brand_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips the whole bind, so a recycled holder keeps whatever it showed last.
        final ImportBrandBean brand = brands.get(position);
        if(brand != null){
            ((BrandViewHolder)holder).nameView.setText(brand.getBrandName());
            ImageLoader3.load(brand.getLogoUrl()).into(((BrandViewHolder) holder).logoView);
            // the first five items get the larger top padding
            if(position < 5){
                ((BrandViewHolder) holder).brandItem.setPadding(0,(int)context.getResources().getDimension(R.dimen.y20),0,(int)context.getResources().getDimension(R.dimen.y10));
            }else{
                ((BrandViewHolder) holder).brandItem.setPadding(0,(int)context.getResources().getDimension(R.dimen.y10),0,(int)context.getResources().getDimension(R.dimen.y20));
            }
            ((BrandViewHolder) holder).brandItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String brandId = brand.getBrandId();
                    String brandName = brand.getBrandName();
                    context.startActivity(ImportSerialListActivity.createIntent(context,brandId,brandName));
                    // The event index is 1-based: the tile at position 0 is reported as 1, the
                    // tile at position 5 as 6.
                    EventorUtils2.trackCarClickIndexed(brandId,position + 1,"remenpinpai","brand");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null means nothing has been set yet, so nothing is bound.
        return brands == null ? 0 : brands.size();
    }
    /**
     * Looks up the name, logo and clickable container views once per created view, so binds do not
     * search the layout again.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView logoView;
        private LinearLayout brandItem;
        public BrandViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_grideview_item);
            logoView = (ImageView) itemView.findViewById(R.id.iv_image);
            brandItem = (LinearLayout) itemView.findViewById(R.id.carmodel_brand_item);
        }
    }
}
