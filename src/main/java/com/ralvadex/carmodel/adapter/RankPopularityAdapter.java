/*
 * Shows a popularity ranking in a RecyclerView, one row per CarPopularSearchBean.
 * onCreateViewHolder passes to inflateViewHolder and onBindViewHolder passes to bindItem, which
 * fills each recycled CarModelRankViewHolder. Besides rank, name, price, popularity count and
 * cover, a row shows a market tag for market types 1 and 2. It also shows a sale tag line joined
 * from the entry's tagged values and a rank change with an up or down icon. Tapping a row logs a
 * click with the entry's csId and opens CarModelIntroduceActivity; setItems swaps the list without
 * a redraw.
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
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.bean.CarPopularSearchBean.CarMarketBean;
import com.ralvadex.carmodel.bean.CarPopularSearchBean.ModelTagsBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.Iterator;
import java.util.List;

public class RankPopularityAdapter extends RecyclerView.Adapter {
    private OnPopularityItemClickListener clickListener;
    private Context context;
    private List<CarPopularSearchBean> items;
    /**
     * Icons for the first three rows, indexed by position 0 to 2. The position < 3 check in
     * bindItem keeps the index in range.
     */
    int[] rankIcons = {R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    interface OnPopularityItemClickListener {
        void onPopularityItemClick(int i);
    }

    /**
     * Holds the row views, found once per inflated row. Unlike the holder in RankAppraiseAdapter,
     * it has no author count view.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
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

    public RankPopularityAdapter(Context context, List<CarPopularSearchBean> items) {
        this.context = context;
        this.items = items;
    }

    public CarModelRankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CarModelRankViewHolder(LayoutInflater.from(this.context).inflate(R.layout.carmodel_item_rank_popular_list, parent, false));
    }

    public void bindItem(CarModelRankViewHolder holder, int position) {
        String popularNumText;
        String price;
        String diffText;
        // A recycled holder may still show a market tag from an earlier row, so the tag is hidden
        // before data is read. It is shown again only for market types 1 and 2.
        holder.marketTag.setVisibility(View.GONE);
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25.0f);
        holder.position.setTextColor(this.context.getResources().getColor(R.color.carmodel_c_222222));
        final CarPopularSearchBean data = this.items.get(position);
        if (data != null) {
            // Rows 0 to 2 show rankIcons[position] instead of a number.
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
            String dealerPrice = data.getDealerPrice();
            TextView priceView = holder.price;
            if (dealerPrice == null) {
                price = "";
            } else {
                price = dealerPrice;
            }
            priceView.setText(price);
            // The count is turned into a string first, because TextView.setText with an int would
            // treat it as a resource id.
            String popularNum = String.valueOf(data.getPopularCount());
            TextView popularNumView = holder.popularNum;
            if (popularNum == null) {
                popularNumText = "";
            } else {
                popularNumText = popularNum;
            }
            popularNumView.setText(popularNumText);
            // Unlike the appraise adapter, the image URL is loaded as given, with no part
            // replaced.
            ImageLoader3.load(data.getImage()).into(holder.picCover);
            CarMarketBean carMarketBean = data.getCarMarket();
            if (carMarketBean != null) {
                // Type 1 uses the carmodel_shape_market_tag_r background and type 2 the
                // carmodel_shape_market_tag_g one. Any other type leaves the tag hidden from the
                // reset above.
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
            List<ModelTagsBean> saleTags = data.getModelTags();
            // Cleared first, so a row with a null tag list or only empty values shows no text from
            // a previous row.
            holder.saleTag.setText("");
            if (saleTags != null) {
                String capacityTags = "";
                String unitPriceTags = "";
                String bigTurnRate = "";
                String twoDayTurnRate = "";
                String twoWeekTurnRate = "";
                Iterator<ModelTagsBean> it = saleTags.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ModelTagsBean tagBean = it.next();
                    // a null tag is skipped
                    if (tagBean == null) {
                        continue;
                    }
                    // Each id fills one slot: 1, 2, 5 and 6 have their own, while 3 and 4 share
                    // one. A later tag with the same id overwrites the earlier value, and ids
                    // outside 1 to 6 are ignored. For example, {3:"X", 4:"Y"} keeps only "Y".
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
                // The parts are joined in the fixed id order 1, 6, 2, 3/4, 5 with "/" between
                // them, whatever the list order. For example, tags {2:"B", 1:"A", 6:"C"} give
                // "A/C/B". When id 1 is absent the same tags give "C/B", with no leading "/".
                SpannableStringBuilder saleTagsStr = new SpannableStringBuilder();
                // The id 1 value is appended with no emptiness check. The separator tests below
                // look at the builder length, so an empty id 1 value adds nothing and no stray "/"
                // follows.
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
                // If every part is empty, the text stays as cleared above.
                if (!StringUtils.isEmpty(saleTagsStr)) {
                    holder.saleTag.setText(saleTagsStr);
                }
            }
            // The view shows the size of diff followed by "名", and the sign picks color and icon.
            // For example, -3 shows "3名" with color carmodel_c_18BE6A and the down icon, and 5
            // shows "5名" with carmodel_c_FF4B3B and the up icon.
            int diff = data.getDiff();
            TextView diffView = holder.diff;
            StringBuilder sb = new StringBuilder();
            if (diff >= 0) {
                diffText = diff + "";
            } else {
                diffText = (diff * -1) + "";
            }
            diffView.setText(sb.append(diffText).append("名").toString());
            // A zero diff still gets the text "0名", but the final branch hides the view.
            if (diff > 0) {
                holder.diff.setVisibility(View.VISIBLE);
                holder.diff.setTextColor(this.context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                holder.diff.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_up), null, null, null);
            } else if (diff < 0) {
                holder.diff.setVisibility(View.VISIBLE);
                holder.diff.setTextColor(this.context.getResources().getColor(R.color.carmodel_c_18BE6A));
                holder.diff.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, null, null);
            } else {
                holder.diff.setVisibility(View.GONE);
            }
            // Replaced on every bind, so a recycled row opens the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The click is logged with the csId as text before the introduction screen is
                    // started with that csId and the show name.
                    EventorUtils2.trackClickCid("car_model", data.getCsId() + "");
                    RankPopularityAdapter.this.context.startActivity(CarModelIntroduceActivity.newIntent(RankPopularityAdapter.this.context, data.getCsId() + "", data.getCsShowName()));
                }
            });
        } else {
            // A null entry empties name, price, cover and sale tag and removes the click handler,
            // so tapping the row does nothing.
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

    public void setItems(List<CarPopularSearchBean> items) {
        // Only swaps the reference; nothing here asks the RecyclerView to redraw.
        this.items = items;
    }

    public void setItemClickListener(OnPopularityItemClickListener listener) {
        this.clickListener = listener;
    }
}
