/*
 * Shows a ranking in a RecyclerView whose rows carry a decline ratio, one row per
 * CarReducePriceSearchBean. onCreateViewHolder passes to inflateViewHolder, while binding happens
 * directly in onBindViewHolder. Each row shows rank (an icon for the first three, a number after),
 * name, dealer price and the getDealerCount value. It also shows the decline ratio with a "降幅"
 * prefix, the cover, a market tag for types 1 and 2, and a sale tag line joined from the entry's
 * tagged values. Tapping a row logs the csId and opens CarModelIntroduceActivity; setItems swaps
 * the list without a redraw.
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
import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.Iterator;
import java.util.List;

public class RankReducePriceAdapter extends RecyclerView.Adapter {
    private RankPopularityAdapter.OnPopularityItemClickListener clickListener;
    private Context context;
    private List<CarReducePriceSearchBean> items;
    /**
     * Icons for the first three rows, indexed by position 0 to 2. The position < 3 check below
     * keeps the index in range.
     */
    int[] rankIcons = {R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    interface OnReducePriceItemClickListener {
        void onReducePriceItemClick(int i);
    }

    /**
     * Finds the row views once per inflated row. The dealerCount and declineRatio views take the
     * place of the popularity and diff views of the other rank adapters.
     */
    class ReducePriceViewHolder extends RecyclerView.ViewHolder {
        TextView carName;
        TextView dealerCount;
        TextView declineRatio;
        TextView marketTag;
        TextView position;
        TextView price;
        ImageView picCover;
        TextView saleTag;
        ImageView topIcon;

        public ReducePriceViewHolder(View itemView) {
            super(itemView);
            this.picCover = (ImageView) itemView.findViewById(R.id.carmodel_item_pic_cover);
            this.carName = (TextView) itemView.findViewById(R.id.carmodel_item_car_name);
            this.price = (TextView) itemView.findViewById(R.id.carmodel_item_car_price);
            this.saleTag = (TextView) itemView.findViewById(R.id.carmodel_item_sale_car_tag);
            this.dealerCount = (TextView) itemView.findViewById(R.id.carmodel_item_reduce_price);
            this.topIcon = (ImageView) itemView.findViewById(R.id.carmodel_tv_rank_item_top);
            this.position = (TextView) itemView.findViewById(R.id.carmodel_tv_rank_item_position);
            this.marketTag = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
            this.declineRatio = (TextView) itemView.findViewById(R.id.carmodel_item_reduce_price_percent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RankReducePriceAdapter(Context context, List<CarReducePriceSearchBean> items) {
        this.context = context;
        this.items = items;
    }

    public ReducePriceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ReducePriceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.carmodel_item_rank_reduce_price_list, parent, false));
    }

    /**
     * Binding is done inline here. The holder is recycled, so the market tag visibility and the
     * rank text style are reset first.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReducePriceViewHolder holder = (ReducePriceViewHolder) viewHolder;
        String carName;
        String price;
        holder.marketTag.setVisibility(View.GONE);
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25.0f);
        holder.position.setTextColor(this.context.getResources().getColor(R.color.carmodel_c_222222));
        // The sale tag and click handler are also cleared here. A row with a null entry or no
        // usable tags then carries none from a previous row.
        holder.saleTag.setText("");
        holder.itemView.setOnClickListener(null);
        // For a null entry the row's name, price, image and tags are cleared and it gets no click handler.
        final CarReducePriceSearchBean data = this.items.get(position);
        if (data != null) {
            // Rows 0 to 2 show rankIcons[position] and hide the number.
            if (position < 3) {
                holder.position.setVisibility(View.GONE);
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.topIcon.setImageDrawable(this.context.getResources().getDrawable(this.rankIcons[position]));
            } else {
                // Positions are 0-based, so position 3 shows "4".
                holder.position.setText((position + 1) + "");
                holder.position.setVisibility(View.VISIBLE);
                holder.topIcon.setVisibility(View.GONE);
            }
            String showName = data.getCsShowName();
            TextView carNameView = holder.carName;
            if (showName == null) {
                showName = "";
            }
            carNameView.setText(showName);
            // A null dealer price is shown as an empty string.
            String dealerPrice = data.getDealerPrice();
            TextView priceView = holder.price;
            if (dealerPrice == null) {
                price = "";
            } else {
                price = dealerPrice;
            }
            priceView.setText(price);
            holder.dealerCount.setText(data.getDealerCount());
            // The ratio value is placed directly after the fixed label "降幅", with no space.
            holder.declineRatio.setText("降幅" + data.getDeclineRatio());
            // The image URL is loaded as given, with no part replaced.
            ImageLoader3.load(data.getImage()).into(holder.picCover);
            CarReducePriceSearchBean.CarMarketBean carMarketBean = data.getCarMarket();
            if (carMarketBean != null) {
                // Type 1 uses the carmodel_shape_market_tag_r background and type 2 the
                // carmodel_shape_market_tag_g one. Other types leave the tag hidden from the reset
                // at the top.
                switch (carMarketBean.getType()) {
                    case 1:
                        holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                        holder.marketTag.setText(carMarketBean.getValue());
                        holder.marketTag.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_g);
                        holder.marketTag.setText(carMarketBean.getValue());
                        holder.marketTag.setVisibility(View.VISIBLE);
                        break;
                }
            }
            List<CarReducePriceSearchBean.ModelTagsBean> saleTags = data.getModelTags();
            // A null tag list leaves the sale tag as cleared at the top.
            if (saleTags != null) {
                String capacityTags = "";
                String unitPriceTags = "";
                String bigTurnRate = "";
                String twoDayTurnRate = "";
                String twoWeekTurnRate = "";
                Iterator<CarReducePriceSearchBean.ModelTagsBean> it = saleTags.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CarReducePriceSearchBean.ModelTagsBean tagBean = it.next();
                    // a null tag is skipped
                    if (tagBean == null) {
                        continue;
                    }
                    // Ids 1, 2, 5 and 6 each fill their own slot, while 3 and 4 share one. A later
                    // tag with the same id overwrites the earlier value, and ids outside 1 to 6
                    // are ignored.
                    switch (tagBean.getId()) {
                        case 1:
                            twoDayTurnRate = tagBean.getValue();
                            break;
                        case 2:
                            bigTurnRate = tagBean.getValue();
                            break;
                        case 3:
                        case 4:
                            twoWeekTurnRate = tagBean.getValue();
                            break;
                        case 5:
                            capacityTags = tagBean.getValue();
                            break;
                        case 6:
                            unitPriceTags = tagBean.getValue();
                            break;
                    }
                }
                // The parts are joined in the fixed order 1, 6, 2, 3/4, 5 with "/" separators. For
                // example, {1:"A", 5:"D"} gives "A/D". Without id 1 no "/" leads, as in "D".
                SpannableStringBuilder saleTagsStr = new SpannableStringBuilder();
                // The id 1 value is appended unchecked. The length tests below add "/" only once
                // the builder holds text, so an empty id 1 value leaves no leading separator.
                saleTagsStr.append(twoDayTurnRate);
                if (!StringUtils.isEmpty(unitPriceTags)) {
                    saleTagsStr.append(saleTagsStr.length() > 0 ? "/" + unitPriceTags : unitPriceTags);
                }
                if (!StringUtils.isEmpty(bigTurnRate)) {
                    saleTagsStr.append(saleTagsStr.length() > 0 ? "/" + bigTurnRate : bigTurnRate);
                }
                if (!StringUtils.isEmpty(twoWeekTurnRate)) {
                    saleTagsStr.append(saleTagsStr.length() > 0 ? "/" + twoWeekTurnRate : twoWeekTurnRate);
                }
                if (!StringUtils.isEmpty(capacityTags)) {
                    saleTagsStr.append(saleTagsStr.length() > 0 ? "/" + capacityTags : capacityTags);
                }
                // Set only when the joined text is nonempty; otherwise the text cleared at the top
                // stays.
                if (!StringUtils.isEmpty(saleTagsStr)) {
                    holder.saleTag.setText(saleTagsStr);
                }
            }
            // Replaced on every bind, so a recycled row opens the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Logs the csId as text, then starts the introduction screen with that csId
                    // and the show name.
                    EventorUtils2.trackClickCid("car_model", data.getCsId() + "");
                    RankReducePriceAdapter.this.context.startActivity(CarModelIntroduceActivity.newIntent(RankReducePriceAdapter.this.context, data.getCsId() + "", data.getCsShowName()));
                }
            });
        } else {
            // The sale tag and click handler were cleared before the null check, so only text and
            // cover are emptied here.
            holder.carName.setText("");
            holder.price.setText("");
            holder.picCover.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is not reached while items is null.
        return this.items == null ? 0 : this.items.size();
    }

    public void setItems(List<CarReducePriceSearchBean> items) {
        // Only swaps the reference; nothing here asks the RecyclerView to redraw.
        this.items = items;
    }

    /**
     * Takes the listener type declared in RankPopularityAdapter and only stores it.
     */
    public void setItemClickListener(RankPopularityAdapter.OnPopularityItemClickListener listener) {
        this.clickListener = listener;
    }
}
