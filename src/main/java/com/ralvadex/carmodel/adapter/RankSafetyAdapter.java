/*
 * Binds a list of CarSafetySearchBean entries to RecyclerView rows as a ranked safety list.
 * RecyclerView calls onCreateViewHolder, which inflates one row layout through
 * createItemViewHolder. It then calls onBindViewHolder, which passes each holder and its adapter
 * position to bindItem. bindItem first resets the recycled row, then fills the rank badge or
 * number, name, price, crash-test points, star rating, market tag and a slash-joined tag line. It
 * also sets a click that logs an event and opens the model introduction screen. The list reference
 * is shared by bindItem and getItemCount, and setData can swap it.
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
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class RankSafetyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarSafetySearchBean> data;
    private OnPositionClickListener listener;
    /**
     * Rank badges for the first three rows, indexed directly by adapter position 0 to 2. bindItem
     * reads this array only when position is below 3, so it must keep at least three entries.
     */
    int[] topIcons = {R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};

    /**
     * The cast holds because onCreateViewHolder only ever creates CarModelRankViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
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
     * Caches the row's child views once per inflated row, so bindItem does no view lookups. Each
     * field comes from an id in the safety row layout. If an id were absent, findViewById would
     * return null and bindItem would fail when it calls that field.
     */
    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        TextView carName;
        TextView carPrice;
        ImageView coverImage;
        TextView marketTag;
        TextView saleTag;
        TextView score;
        RatingBar scoreStar;
        ImageView starPlus;
        TextView position;
        ImageView topIcon;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_item_pic_cover);
            carName = (TextView) itemView.findViewById(R.id.carmodel_item_car_name);
            carPrice = (TextView) itemView.findViewById(R.id.carmodel_item_car_price);
            saleTag = (TextView) itemView.findViewById(R.id.carmodel_item_sale_car_tag);
            score = (TextView) itemView.findViewById(R.id.carmodel_tv_rank_item_score);
            topIcon = (ImageView) itemView.findViewById(R.id.carmodel_tv_rank_item_top);
            position = (TextView) itemView.findViewById(R.id.carmodel_tv_rank_item_position);
            scoreStar = (RatingBar) itemView.findViewById(R.id.carmodel_rb_rank_score_star);
            starPlus = (ImageView) itemView.findViewById(R.id.carmodel_iv_rank_star_plus);
            marketTag = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
        }
    }

    public RankSafetyAdapter(Context context, List<CarSafetySearchBean> data) {
        this.context = context;
        this.data = data;
    }

    public CarModelRankViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row gets the same layout. attachToRoot is false because
        // RecyclerView attaches the row itself, while parent still supplies the layout parameters
        // for the row root.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_rank_safety_list, parent, false);
        return new CarModelRankViewHolder(view);
    }

    /**
     * Holders are recycled, so each optional view is hidden and the position text is restyled
     * before any item data is applied. A null item keeps that reset state, with name, price and image
     * cleared and no click listener.
     */
    public void bindItem(CarModelRankViewHolder holder, final int position) {
        holder.topIcon.setVisibility(View.INVISIBLE);
        holder.starPlus.setVisibility(View.GONE);
        holder.marketTag.setVisibility(View.GONE);
        holder.scoreStar.setStar(0f);
        holder.saleTag.setText("");
        holder.position.setTypeface(null, Typeface.NORMAL);
        holder.position.setTextSize(25f);
        holder.position.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
        // Indexes the current list without a bounds check, so position must be below getItemCount.
        // A null entry in the list is allowed and is handled just below.
        final CarSafetySearchBean item = data.get(position);
        if (null == item) {
            holder.carName.setText("");
            holder.carPrice.setText("");
            holder.coverImage.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            return;
        }

        // Positions 0, 1 and 2 show a badge instead of a number. From position 3 on, the one-based
        // rank is printed, so position 4 shows "5". Both branches set the visibility of both views
        // because a recycled holder may still carry the other state.
        if (position < 3) {
            holder.position.setVisibility(View.GONE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topIcon.setImageDrawable(context.getResources().getDrawable(topIcons[position]));

        } else {
            holder.position.setText(String.valueOf(position + 1));
            holder.position.setVisibility(View.VISIBLE);
            holder.topIcon.setVisibility(View.GONE);
        }
        String serialName = item.getSerialName();
        holder.carName.setText(null == serialName ? "" : serialName);
        String priceRange = item.getPriceRange();
        holder.carPrice.setText(null == priceRange ? "" : priceRange);

        // Missing crash-test points display as "0.0", which is the String.valueOf form of 0f,
        // instead of staying blank.
        String score = item.getNcapPoints();
        if (score == null) {
            score = String.valueOf(0f);
        }
        holder.score.setText(score);

        ImageLoader3.load(item.getImageUrl()).into(holder.coverImage);

        // A null label leaves the stars at the 0 set during the reset. Each known label maps to 1
        // to 5 stars. The plus label gives 5 stars and also shows the plus icon. An unrecognised
        // label falls to default and sets 0 stars.
        String star = item.getStarLevel();
        if (star != null) {
            float sores = 0f;
            boolean isStarPlus = false;
            switch (star) {
                case "一星": {
                    sores = 1f;
                    break;
                }
                case "二星": {
                    sores = 2f;
                    break;
                }
                case "三星": {
                    sores = 3f;
                    break;
                }
                case "四星": {
                    sores = 4f;
                    break;
                }
                case "五星": {
                    sores = 5f;
                    break;
                }
                case "五星+": {
                    sores = 5f;
                    isStarPlus = true;
                    break;
                }
                default: {
                    break;
                }
            }
            if (isStarPlus) {
                holder.starPlus.setVisibility(View.VISIBLE);
            }
            holder.scoreStar.setStar(sores);
            holder.scoreStar.setClickable(false);

        }

        CarSafetySearchBean.CarMarketBean market = item.getCarMarket();
        // Only types 1 and 2 show the tag, each with its own background drawable. Any other type
        // leaves the tag hidden, as set during the reset.
        if (market != null) {
            switch (market.getType()) {
                case 1:
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    holder.marketTag.setText(market.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_g);
                    holder.marketTag.setText(market.getValue());
                    holder.marketTag.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Collects at most one value per tag slot. A later entry with the same id overwrites an
        // earlier one. Ids 3 and 4 share one slot, so whichever of them comes last wins. Ids
        // outside 1 to 6 are ignored.
        List<CarSafetySearchBean.ModelTagsBean> modelTags = item.getModelTags();
        if (modelTags != null) {
            String tag1Value = "";
            String tag2Value = "";
            String tag6Value = "";
            String tag3Or4Value = "";
            String tag5Value = "";

            for (CarSafetySearchBean.ModelTagsBean bean : modelTags) {
                if (bean != null) {
                    switch (bean.getId()) {
                        case 1: {
                            tag1Value = bean.getValue();
                            break;
                        }
                        case 2: {
                            tag2Value = bean.getValue();
                            break;
                        }
                        case 3:
                        case 4: {
                            tag3Or4Value = bean.getValue();
                            break;
                        }
                        case 5: {
                            tag5Value = bean.getValue();
                            break;
                        }
                        case 6: {
                            tag6Value = bean.getValue();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                } else {
                    // A null entry is skipped.
                    continue;
                }

            }

            // Joins the non-empty slots in the fixed order 1, 6, 2, 3/4, 5, with a slash only
            // between parts. For example, tag 1 empty, tag 2 "B" and tag 5 "C" give "B/C".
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

        // The listener captures this row's item, and rebinding the holder replaces it. The serial
        // id is converted to a string for both the click event and the intent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickCid("car_model", item.getSerialId() + "");
                context.startActivity(CarModelIntroduceActivity.newIntent(context, item.getSerialId() + "", item.getSerialName()));
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so RecyclerView requests no rows and bindItem is never
        // reached with a null list.
        return data == null ? 0 : data.size();
    }

    /**
     * Swaps only the list reference. Nothing here tells RecyclerView that the contents changed.
     */
    public void setData(List<CarSafetySearchBean> data) {
        this.data = data;
    }

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.listener = listener;
    }
}
