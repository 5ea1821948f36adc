/*
 * Fills a grid with popular brands ("masters") followed by one trailing "more" cell. Nothing
 * appears until setMasters supplies a list, which also refreshes the grid. listType decides where
 * the "more" cell leads, which click events are tracked and which serialFrom value is passed on.
 * Tapping a brand opens SerialListActivity for that brand; tapping the "more" cell opens
 * BrandListActivity.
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
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.BrandListActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;

import java.util.List;

public class CarModelGrideviewDoller extends RecyclerView.Adapter {
    private List<HomeHeaderBean.HotMasterBean> masters;
    private Context context;
    /**
     * Expected values are 1 to 6, grouped in pairs for the "more" cell; other values make the
     * "more" cell only track the click.
     */
    private int listType;

    public CarModelGrideviewDoller(Context context,int type) {
        this.context = context;
        this.listType = type;
    }

    /**
     * Replaces the list reference and refreshes the whole grid; a null list makes the grid empty.
     */
    public void setMasters(List<HomeHeaderBean.HotMasterBean> masters){
        this.masters = masters;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout params from the item XML are not applied
        // against the RecyclerView.
        return new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_home_newcar_grideview_item,null));
    }


    /**
     * A position equal to masters.size() is the extra "more" cell; every lower position maps to a
     * brand at the same index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //最后一个是更多品牌按钮
        if(position==masters.size()){
            ((BrandViewHolder)holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClick("maidapaigengduo");
                    // Maps pairs of list types to a brand list type: 1 or 2 gives NO, 3 or 4 gives
                    // NE, 5 or 6 gives GB. For example, listType 4 with six brands shows seven
                    // cells, and cell 6 opens the NE list.
                    switch (listType){
                        case 1:
                        case 2:
                            context.startActivity(BrandListActivity.createIntent(context,BrandListActivity.Type.NO));
                            break;
                        case 3:
                        case 4:
                            context.startActivity(BrandListActivity.createIntent(context,BrandListActivity.Type.NE));
                            break;
                        case 5:
                        case 6:
                            context.startActivity(BrandListActivity.createIntent(context,BrandListActivity.Type.GB));
                            break;
                    }
                }
            });
            ((BrandViewHolder) holder).logoView.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_morepinpai));
            ((BrandViewHolder) holder).nameView.setText("更多");
        }else{
            final HomeHeaderBean.HotMasterBean master = masters.get(position);
            ((BrandViewHolder) holder).nameView.setText(master.getMasterName());
            // The logo is loaded by ImageLoader3 from the brand's image value, while the name is
            // set directly.
            ImageLoader3.load(master.getImage()).into(((BrandViewHolder) holder).logoView);
            ((BrandViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults to 1; only listType 3 changes it, to 2. Types 2, 4 and 6 track
                    // nothing and keep 1.
                    int serialFrom =1;
                    switch (listType){
                        case 1:
                            EventorUtils2.trackClick("pinpai");
                            serialFrom = 1;
                            break;
                        case 3:
                            EventorUtils2.trackClick("remenpinpai");
                            EventorUtils2.trackClick("rukoupinpai");
                            serialFrom = 2;
                            break;
                        case 5:
                            EventorUtils2.trackClick("haohuaremenpinp");
                            serialFrom = 1;
                            break;
                    }

                    int masterId = master.getMasterId();
                    String masterName = master.getMasterName();
                    // The brand id is sent as a string, together with the name and serialFrom, to
                    // SerialListActivity.
                    context.startActivity(SerialListActivity.newIntent(context, String.valueOf(masterId), masterName,serialFrom));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Adds one cell for the "more" button, so three brands give four cells; with no list set,
        // the count is 0 and no "more" cell appears either.
        return masters==null?0:masters.size()+1;
    }

    /**
     * Holds the name, logo and clickable container of one grid cell; the click listener is set on
     * the container rather than on the item view.
     */
    class  BrandViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private ImageView logoView;
        private LinearLayout itemLayout;
        public BrandViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_grideview_item);
            logoView = (ImageView) itemView.findViewById(R.id.iv_image);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.carmodel_brand_item);
        }
    }
}
