/*
 * Shows a ranked list in a RecyclerView, one row per AppraiseRankBean in the given list.
 * onCreateViewHolder passes to inflateViewHolder, which inflates the row layout into a
 * CarModelRankViewHolder. onBindViewHolder passes each holder and position to bindItem. bindItem
 * marks the first three positions with an icon from rankIcons and later ones with a 1-based
 * number, and fills name, price, rating, author count, cover and sale tag. It also makes a tap
 * send a click event and open CarModelIntroduceActivity. The list is held by reference and can be
 * swapped with setItems.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.EventTracker;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean.AppraiseRankBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class RankAppraiseAdapter extends RecyclerView.Adapter {
    private OnAppraiseItemClickListener clickListener;
    private Context context;
    private List<AppraiseRankBean> items;
    /**
     * Icons for the first three rows, indexed by position 0 to 2. bindItem reads it only when
     * position is below 3, so the index stays in range.
     */
    int[] rankIcons = {R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    interface OnAppraiseItemClickListener {
        void onAppraiseItemClick(int i);
    }

    /**
     * Finds each row view once when the row is inflated, so binding a recycled row does not search
     * the view hierarchy again.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        TextView authorCount;
        TextView carName;
        TextView diff;
        TextView marketTag;
        TextView popularNum;
        TextView position;
        TextView price;
        ImageView picCover;
        TextView saleTag;
        ImageView topIcon;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            this.picCover = (ImageView) itemView.findViewById(R.id.carmodel_item_pic_cover);
            this.carName = (TextView) itemView.findViewById(R.id.carmodel_item_car_name);
            this.price = (TextView) itemView.findViewById(R.id.carmodel_item_car_price);
            this.saleTag = (TextView) itemView.findViewById(R.id.carmodel_item_sale_car_tag);
            this.popularNum = (TextView) itemView.findViewById(R.id.carmodel_item_popular_num);
            this.authorCount = (TextView) itemView.findViewById(R.id.carmodel_author_count);
            this.topIcon = (ImageView) itemView.findViewById(R.id.carmodel_tv_rank_item_top);
            this.position = (TextView) itemView.findViewById(R.id.carmodel_tv_rank_item_position);
            this.marketTag = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
            this.diff = (TextView) itemView.findViewById(R.id.carmodel_tv_diff);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((CarModelRankViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public RankAppraiseAdapter(Context context, List<AppraiseRankBean> items) {
        this.context = context;
        this.items = items;
    }

    public CarModelRankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the layout params from the row XML apply.
        return new CarModelRankViewHolder(LayoutInflater.from(this.context).inflate(R.layout.carmodel_item_rank_appraise_list, parent, false));
    }

    /**
     * The holder is recycled, so the shared styling is reset before the row's data is read.
     */
    public void bindItem(final CarModelRankViewHolder holder, final int position) {
        String authorCountText;
        holder.marketTag.setVisibility(View.GONE);
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25.0f);
        holder.position.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_222222));
        // For a null entry the row's name, price, image and tags are cleared and it gets no click
        // handler.
        final AppraiseRankBean data = this.items.get(position);
        if (data != null) {
            // Rows 0 to 2 swap the number for an icon. For example, position 1 hides the number
            // text and shows rankIcons[1].
            if (position < 3) {
                holder.position.setVisibility(View.GONE);
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.topIcon.setImageDrawable(CommonUtils.getResources().getDrawable(this.rankIcons[position]));
            } else {
                // Positions are 0-based, so position 3 shows "4".
                holder.position.setText((position + 1) + "");
                holder.position.setVisibility(View.VISIBLE);
                holder.topIcon.setVisibility(View.GONE);
            }
            String serialName = data.serialName;
            TextView carNameView = holder.carName;
            // A null name, price or rating is shown as an empty string.
            if (serialName == null) {
                serialName = "";
            }
            carNameView.setText(serialName);
            String refPrice = data.referPriceRange;
            TextView priceView = holder.price;
            if (refPrice == null) {
                refPrice = "";
            }
            priceView.setText(refPrice);
            String rating = data.rating;
            TextView popularNumView = holder.popularNum;
            if (rating == null) {
                rating = "";
            }
            popularNumView.setText(rating);
            TextView authorCountView = holder.authorCount;
            // An author count that StringUtils.isEmpty reports as empty is shown as an empty
            // string.
            if (StringUtils.isEmpty(data.authorCount)) {
                authorCountText = "";
            } else {
                authorCountText = data.authorCount;
            }
            authorCountView.setText(authorCountText);
            String cover = data.thumbImg;
            // A nonempty cover URL has its "_{0}" part replaced with "_4" before loading, so
            // "x_{0}.jpg" loads as "x_4.jpg". An empty one is passed to ImageLoader3 unchanged.
            ImageLoader3.load(StringUtils.isEmpty(cover) ? cover : cover.replace("_{0}", "_4")).into(holder.picCover);
            String saleTab = data.modelTags;
            if (!StringUtils.isEmpty(saleTab)) {
                holder.saleTag.setText(saleTab);
            } else {
                holder.saleTag.setText("");
            }
            // The click listener is replaced on every bind, so a recycled row opens the entry it
            // currently shows, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The serialId is turned into text by concatenation, both for the event here
                    // and for the intent below.
                    new EventTracker.Builder().setType(Eventor.Type.CLICK).setPageType("dianpingbang").setCategory("car_model").setSerialId(data.serialId + "").setSource("car_model").build().send();
                    // Opens CarModelIntroduceActivity with the serialId as a string, the serial
                    // name, the fixed source "CarModel_Appraise" and an empty last argument.
                    RankAppraiseAdapter.this.context.startActivity(CarModelIntroduceActivity.newIntent(RankAppraiseAdapter.this.context, data.serialId + "", data.serialName, "CarModel_Appraise", ""));
                }
            });
        } else {
            holder.carName.setText("");
            holder.price.setText("");
            holder.picCover.setImageDrawable(null);
            holder.saleTag.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindItem is not reached while items is null.
        return this.items == null ? 0 : this.items.size();
    }

    public void setItems(List<AppraiseRankBean> items) {
        // Only swaps the reference; nothing here asks the RecyclerView to redraw.
        this.items = items;
    }

    public void setItemClickListener(OnAppraiseItemClickListener listener) {
        this.clickListener = listener;
    }
}
