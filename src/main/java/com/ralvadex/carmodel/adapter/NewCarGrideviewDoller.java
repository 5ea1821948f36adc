/*
 * Fills a RecyclerView grid of popular car brands, each cell showing a name and image and opening
 * that brand's series list when tapped. Until setMasterList supplies data the count is zero, so no
 * cell is bound; setMasterList replaces the list and notifies the view. Before it navigates, a tap
 * records one of two tracking events, depending on whether the brand carries an ad.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.SerialListActivity;

import java.util.List;

public class NewCarGrideviewDoller extends RecyclerView.Adapter {
    private Context context;
    private int displayMode;
    private List<NewCarHomePage.HotMasterBean> masterList;

    public NewCarGrideviewDoller(Context context, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
    }

    public void setMasterList(List<NewCarHomePage.HotMasterBean> masterList) {
        this.masterList = masterList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_ attributes are not applied and
        // RecyclerView gives the cell default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_home_grideview_item, null);
        return new GridItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which creates only GridItemHolder, so the
        // casts below always succeed.
        final NewCarHomePage.HotMasterBean master = masterList.get(position);
        ((GridItemHolder) holder).nameView.setText(master.getMasterName());
        ImageLoader3.load(master.getImage()).into(((GridItemHolder) holder).imageView);
        //handle click event
        ((GridItemHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad entries report the ad event with "1" for the first cell and "2" for any other
                // cell; ordinary brands report a plain click event.
                if(master.adBean != null){
                    if(position == 0){
                        EventorUtils2.trackClickWithPos("ad_pinpai","1");
                    }else{
                        EventorUtils2.trackClickWithPos("ad_pinpai","2");
                    }
                }else{
                    EventorUtils2.trackClick("pinpaitangdou");
                }
                int masterId = master.getMasterId();
                String bName = master.getMasterName();
                // The brand id is passed as a string, together with the brand name and the
                // constant 1.
                Intent intent = SerialListActivity.newIntent(context, String.valueOf(masterId),
                        bName, 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return masterList == null ? 0 : masterList.size();
    }

    class GridItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView imageView;
        private LinearLayout itemLayout;

        public GridItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_grideview_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_brand_item);
        }
    }

}
