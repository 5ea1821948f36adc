/*
 * Binds a list of CarSaleSearchBean entries to RecyclerView rows as a ranked sales list.
 * onCreateViewHolder inflates one row layout through createItemViewHolder. onBindViewHolder passes
 * each holder and its position to bindItem. bindItem resets the recycled row, then fills the rank
 * badge or number, name, dealer price, sale count, cover image, market tag, a slash-joined tag
 * line and an up/down rank change. It also sets a click that logs an event and opens the model
 * introduction screen. getItemCount and bindItem read the same list, which setData can replace.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class RankSalesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarSaleSearchBean> data;
    private OnPositionClickListener listener;
    /**
     * Rank badges for positions 0 to 2, read only when position is below 3, so the array must keep
     * at least three entries.
     */
    int[] topIcons = {R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe to cast because onCreateViewHolder only creates CarModelRankViewHolder.
        bindItem((CarModelRankViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    interface OnPositionClickListener {
        void onPositionClick(int pos);
    }

    /**
     * Holds the sales row's child views, looked up once per inflated row. A missing id would leave
     * its field null and make bindItem fail.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        TextView carName;
        TextView carPrice;
        ImageView coverImage;
        TextView saleTag;
        TextView saleNum;
        ImageView topIcon;
        TextView position;
        TextView marketTag;
        TextView diffText;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_item_pic_cover);
            carName = (TextView) itemView.findViewById(R.id.carmodel_item_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.carmodel_item_car_price);
            saleTag = (TextView) itemView.findViewById(R.id.carmodel_item_sale_car_tag);
            saleNum = (TextView) itemView.findViewById(R.id.carmodel_item_sale_num);
            topIcon = (ImageView) itemView.findViewById(R.id.carmodel_tv_rank_item_top);
            position = (TextView) itemView.findViewById(R.id.carmodel_tv_rank_item_position);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
            diffText = (TextView) itemView.findViewById(R.id.carmodel_tv_diff);
        }
    }

    public RankSalesAdapter(Context context, List<CarSaleSearchBean> data) {
        this.context = context;
        this.data = data;
    }

    public CarModelRankViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row shares one layout. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_rank_sales_list, parent, false);
        return new CarModelRankViewHolder(view);
    }

    /**
     * Holders are recycled, so optional views are hidden and the position text is restyled before
     * item data is applied. A null item keeps that reset state, with name, price and rank change
     * cleared and no click listener.
     */
    public void bindItem(CarModelRankViewHolder holder, final int position) {
        holder.topIcon.setVisibility(View.INVISIBLE);
        holder.marketTag.setVisibility(View.GONE);
        holder.saleTag.setText("");
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25f);
        holder.position.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
        // position must be below getItemCount since there is no bounds check. A null entry leaves
        // the row in its reset state.
        final CarSaleSearchBean item = data.get(position);
        if (null == item) {
            holder.carName.setText("");
            holder.carPrice.setText("");
            holder.diffText.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }

        // The first three positions get a badge. Later positions print the one-based rank, so
        // position 7 shows "8". Both views' visibility is set in each branch to undo a recycled
        // holder's previous state.
        if (position < 3) {
            holder.position.setVisibility(View.GONE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topIcon.setImageDrawable(context.getResources().getDrawable(topIcons[position]));

        } else {
            holder.position.setText(String.valueOf(position + 1));
            holder.position.setVisibility(View.VISIBLE);
            holder.topIcon.setVisibility(View.GONE);
        }
        String csShowName = item.getCsShowName();
        holder.carName.setText(null == csShowName ? "" : csShowName);
        String dealerPrice = item.getDealerPrice();
        holder.carPrice.setText(null == dealerPrice ? "" : dealerPrice);
        holder.saleNum.setText(String.valueOf(item.getTotalSaleCount()));
        ImageLoader3.load(item.getImage()).into(holder.coverImage);

        CarSaleSearchBean.CarMarketBean carMarket = item.getCarMarket();
        // Types 1 and 2 each pick a background and show the tag. Other types leave it hidden from
        // the reset.
        if (carMarket != null) {
            switch (carMarket.getType()) {
                case 1:
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    holder.marketTag.setText(carMarket.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_g);
                    holder.marketTag.setText(carMarket.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // One value is kept per slot, and a later entry with the same id overwrites it. Ids 3 and
        // 4 share a slot, null entries are skipped, and unknown ids are ignored.
        List<CarSaleSearchBean.ModelTagsBean> modelTags = item.getModelTags();
        if (modelTags != null) {
            String tag1Value = "";
            String tag2Value = "";
            String tag6Value = "";
            String tag3Or4Value = "";
            String tag5Value = "";
            for (CarSaleSearchBean.ModelTagsBean tag : modelTags) {
                if (tag != null) {
                    switch (tag.getId()) {
                        case 1: {
                            tag1Value = tag.getValue();
                            break;
                        }

                        case 2: {
                            tag2Value = tag.getValue();
                            break;
                        }
                        case 3:
                        case 4: {
                            tag3Or4Value = tag.getValue();
                            break;
                        }
                        case 5: {
                            tag5Value = tag.getValue();
                            break;
                        }
                        case 6: {
                            tag6Value = tag.getValue();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // Non-empty slots are joined in the order 1, 6, 2, 3/4, 5, with a slash only between
            // parts. For example, tag 1 "A", tag 6 "D" and tag 5 "C" give "A/D/C".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(tag1Value);
            if (!StringUtils.isEmpty(tag6Value)) {
                builder.append(builder.length() > 0 ? "/" + tag6Value : tag6Value);
            }
            if (!StringUtils.isEmpty(tag2Value)) {
                builder.append(builder.length() > 0 ? "/" + tag2Value : tag2Value);
            }
            if (!StringUtils.isEmpty(tag3Or4Value)) {
                builder.append(builder.length() > 0 ? "/" + tag3Or4Value : tag3Or4Value);
            }
            if (!StringUtils.isEmpty(tag5Value)) {
                builder.append(builder.length() > 0 ? "/" + tag5Value : tag5Value);
            }

            // An empty result leaves the sale tag with the empty text set during the reset.
            if (!StringUtils.isEmpty(builder)) {
                holder.saleTag.setText(builder);
            }
        }

        // The text shows the magnitude with a fixed suffix, and the sign picks the styling. A diff
        // of 2 shows "2" with the up colour and arrow. A diff of -3 shows "3" with the down colour
        // and arrow. A diff of 0 hides the view, so the text set here is not seen.
        int diff = item.getDiff();
        holder.diffText.setText(Math.abs(diff) + "名");

        if (diff > 0) {
            holder.diffText.setVisibility(View.VISIBLE);
            holder.diffText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
            holder.diffText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, null, null);
        } else if (diff < 0) {
            holder.diffText.setVisibility(View.VISIBLE);
            holder.diffText.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
            holder.diffText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, null, null);

        } else {
            holder.diffText.setVisibility(View.GONE);
        }

        // The listener captures this row's item until a rebind replaces it. csId is converted to a
        // string for both the click event and the intent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickCid("car_model", item.getCsId() + "");
                context.startActivity(CarModelIntroduceActivity.newIntent(context, item.getCsId() + "", item.getCsShowName()));
            }
        });
    }


    @Override
    public int getItemCount() {

        // A null list is reported as zero rows, so bindItem never indexes a null list.
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces only the list reference. RecyclerView is not told of the change from here.
     */
    public void setData(List<CarSaleSearchBean> data) {
        this.data = data;
    }

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.listener = listener;
    }
}
