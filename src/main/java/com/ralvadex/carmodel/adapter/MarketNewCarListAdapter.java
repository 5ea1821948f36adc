/*
 * Renders a date-grouped RecyclerView list of newly launched cars, each row showing a cover image,
 * name, price, a launch-kind tag, a slash-joined spec line and a flow of feature tags.
 * markFirstItems walks the list in order and flags the first car of each calendar day so only that
 * row shows a date header; both the constructor and setCarList run it, and it expects the list to
 * be ordered by date. Binding reads the preSale flag and the inflater created in
 * onCreateViewHolder, which RecyclerView always calls before it binds a new holder. Taps open the
 * car introduction screen, and a separate link opens the related news article when one exists.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketNewCarListAdapter extends RecyclerView.Adapter<MarketNewCarListAdapter.MarketNewCarViewHolder> {

    /**
     * The beans are changed in place: markFirstItems sets the first flag and the date text on the
     * items themselves.
     */
    private List<MarketNewCarListBean.ListBean> carList;
    /**
     * Chooses the price label for every row; setPreSale does not notify, so a change shows on the
     * next bind.
     */
    private boolean preSale = false;
    private Context context;
    private LayoutInflater inflater;

    public MarketNewCarListAdapter(Context context, List<MarketNewCarListBean.ListBean> carList) {
        this.context = context;
        this.carList = carList;
        markFirstItems();
    }

    private void markFirstItems() {
        // Tracks the date of the current group so consecutive items with the same date fold under
        // one header.
        String data = "";
        //日期相同的list只在第一项显示
        for (MarketNewCarListBean.ListBean listBean : carList) {
            String mDate = listBean.getMMonth() + "月" + listBean.getMDay() + "日";
            // Only a change from the previous item starts a new group, so the dates 3月5日, 3月5日,
            // 3月6日 flag items 0 and 2, and a date that comes back after a different one gets a new
            // header.
            if (!data.equals(mDate)) {
                data = mDate;
                listBean.setFrist(true);
                listBean.setDataStr(mDate);
            }
        }
    }

    @Override
    public MarketNewCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creating the inflater here also makes it available to the tag adapter built inside
        // onBindViewHolder.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.carmodel_item_market_new_car_list, parent, false);
        return new MarketNewCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MarketNewCarViewHolder holder, int position) {
        // Holders are recycled, so the date header and launch tag are hidden first and shown again
        // only for items that need them; otherwise a reused row would keep the previous item's
        // header or tag.
        holder.titleLayout.setVisibility(View.GONE);
        holder.tagView.setVisibility(View.GONE);
        final MarketNewCarListBean.ListBean bean = carList.get(position);
        if (bean != null) {
            if (bean.isFrist()){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleLayout.getLayoutParams();
                // The margin is in pixels and is set on LinearLayout params, so the header's
                // parent must be a LinearLayout or the cast fails.
                params.topMargin = 24;
                holder.titleLayout.setLayoutParams(params);
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.dateView.setText(bean.getDataStr());
            }
            ImageLoader3.load(bean.getCoverImage()).into(holder.brandImage);
            String csName = bean.getCsName();
            holder.brandNameView.setText(csName == null ? "" : csName);
            // The label switches between presale price and guide price for all rows, based on the
            // adapter-wide preSale flag.
            holder.pricePrefixView.setText(preSale ? "预售价":"指导价");
            String refPrice = bean.getRefPrice();
            holder.brandPriceView.setText(refPrice == null ? "" : refPrice);

            //车型标识
            switch (bean.getCarTag()) {
                // Tags 3 and 4 (facelift, added trim) use carmodel_shape_market_tag_y, and tags 1
                // and 2 (all-new, new generation) use carmodel_shape_market_tag_r; any other value
                // leaves the tag hidden from the reset above.
                case 3://改款
                    holder.tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_y);
                    holder.tagView.setText("改款车型");
                    holder.tagView.setVisibility(View.VISIBLE);
                    break;
                case 4://新增
                    holder.tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_y);
                    holder.tagView.setText("新增车款");
                    holder.tagView.setVisibility(View.VISIBLE);
                    break;
                case 1://全新
                    holder.tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    holder.tagView.setText("全新车型");
                    holder.tagView.setVisibility(View.VISIBLE);
                    break;
                case 2://换代
                    holder.tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    holder.tagView.setText("换代车型");
                    holder.tagView.setVisibility(View.VISIBLE);
                    break;
            }

            // Each spec and tag field starts empty, so a tag id that is absent leaves its part out
            // of the joined text.
            String cbName = "";
            String pl = "";
            String statePl = "";
            String lb = "";
            String abb = "";
            String bct = "";
            String featureTag = "";
            String labelTag = "";
            List<String> tagList = new ArrayList<>();
            List<String> blueList = new ArrayList<>();
            //车型说明
            List<MarketNewCarListBean.ListBean.ModelTagsBean> modelTags = bean.getModelTags();
            // The bean's own cbName takes precedence; tag id 1 fills it only when it is empty.
            cbName = bean.cbName;
            String buzzWord = bean.buzzWord;
            if (modelTags != null) {
                for (MarketNewCarListBean.ListBean.ModelTagsBean subBean : modelTags) {
                    switch (subBean.getId()) {
                        case 1:
                            if (StringUtils.isEmpty(cbName)){
                                cbName = subBean.getValue();
                            }
                            break;
                        case 2:
                            pl = subBean.getValue();
                            break;
                        // Ids 3 and 4 share one slot, so when both are present the one later in
                        // the list wins.
                        case 3:
                        case 4:
                            statePl = subBean.getValue();
                            break;
                        case 5:
                            lb = subBean.getValue();
                            break;
                        case 6:
                            abb = subBean.getValue();
                            break;
                        case 7:
                            bct = subBean.getValue();
                            break;
                        case 8:
                            featureTag = subBean.getValue();
                            break;
                        case 9:
                            labelTag = subBean.getValue();
                            break;
                    }
                }
            }
            // Parts are joined in the order cbName, abb, pl, statePl, lb, with a slash only
            // between non-empty parts; an empty cbName with abb "SUV" and pl "1.5T" gives
            // "SUV/1.5T".
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(cbName);
            if (!StringUtils.isEmpty(abb)) {
                sb.append(sb.length() > 0 ? "/" + abb : abb);
            }
            if (!StringUtils.isEmpty(pl)) {
                sb.append(sb.length() > 0 ? "/" + pl : pl);
            }
            if (!StringUtils.isEmpty(statePl)) {
                sb.append(sb.length() > 0 ? "/" + statePl : statePl);
            }
            if (!StringUtils.isEmpty(lb)) {
                sb.append(sb.length() > 0 ? "/" + lb : lb);
            }
            // When the text is empty the view is cleared.
            if (!StringUtils.isEmpty(sb)) {
                holder.modelTagView.setText(sb);
            } else {
                holder.modelTagView.setText("");
            }

            //车型标识
            if (!StringUtils.isEmpty(bct)) {
                tagList.add(bct);
            }

            if (!StringUtils.isEmpty(featureTag)) {
                tagList.add(featureTag);
            }
            if (!StringUtils.isEmpty(labelTag)) {
                tagList.add(labelTag);
            }

            //buzzWord
            if (!StringUtils.isEmpty(buzzWord)) {
                // The buzz word also goes into blueList so the tag adapter gives it the _blue_bg
                // background and the carmodel_c_3377FF text colour.
                tagList.add(buzzWord);
                blueList.add(buzzWord);
            }

            // A new TagAdapter2 is set on every bind, so the flow layout shows only the current
            // item's tags.
            holder.modelTagsLayout.setAdapter(new TagAdapter2<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    final TextView tv = (TextView) inflater.inflate(R.layout.carmodel_layout_select_flow_tag, null, false);
                    tv.setText(s);

                    // Matching is by text, so any tag equal to the buzz word gets the blue styling
                    // too, not only the buzz-word entry.
                    if (blueList.contains(s)){
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }

                    // Tags containing 安全 (safety) or 国民 (national) get the same blue style,
                    // whichever field they came from.
                    if (s.contains("安全")){
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    } else if (s.contains("国民")){
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }

                    return tv;
                }
            });

            // The handler captures this bean, so each bind replaces the previous item's handler on
            // the recycled row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    EventorUtils2.trackClick("chexing");

                    context.startActivity(CarModelIntroduceActivity.newIntent(context,
                            bean.getCsId() + "", bean.getCsName()));
                }
            });

            // The news link shows only when newsId is present and not "0"; otherwise the link text
            // and icon are both hidden so a recycled row does not keep an old link.
            if (!StringUtils.isEmpty(bean.getNewsId()) && !"0".equals(bean.getNewsId())) {
                holder.baodaoView.setVisibility(View.VISIBLE);
                holder.baodaoImage.setVisibility(View.VISIBLE);
                holder.baodaoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String type = bean.getType();
                        if (StringUtils.isEmpty(type)){
                            // A missing type falls back to 20; type and newsId must both be
                            // numeric text, since Integer.parseInt throws NumberFormatException
                            // otherwise.
                            type = "20";
                        }

                        EventorUtils2.trackClick("baodaowenzhangzong");
                        CarModuleRouter.openNewsDetail(context, Integer.parseInt(type),0,Integer.parseInt(bean.getNewsId()),0);
                    }
                });
            } else {
                holder.baodaoView.setVisibility(View.GONE);
                holder.baodaoImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return carList == null ? 0 : carList.size();
    }

    /**
     * Replaces the data and recomputes the date headers but does not notify, so the caller must
     * refresh the view afterwards.
     */
    public void setCarList(List<MarketNewCarListBean.ListBean> carList) {
        this.carList = carList;
        markFirstItems();
    }

    public void setPreSale(boolean isPreSale){
        this.preSale = isPreSale;
    }

    public class MarketNewCarViewHolder extends RecyclerView.ViewHolder {

        private final ImageView brandImage;
        private final ImageView baodaoImage;
        private final TextView dateView;
        private final TextView brandNameView;
        private final TextView brandPriceView;
        private final TextView tagView;
        private final TextView baodaoView;
        private final TagFlowLayout modelTagsLayout;
        private final TextView modelTagView;
        private final TextView pricePrefixView;
        private final LinearLayout titleLayout;

        public MarketNewCarViewHolder(View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_newcar_ll_title);
            pricePrefixView = (TextView) itemView.findViewById(R.id.carmodel_textview_price_tip);
            dateView = (TextView) itemView.findViewById(R.id.carmodel_newcar_tv_date);
            brandImage = (ImageView) itemView.findViewById(R.id.carmodel_newcar_brandimage);
            brandNameView = (TextView) itemView.findViewById(R.id.carmodel_newcar_brandname);
            brandPriceView = (TextView) itemView.findViewById(R.id.carmodel_newcar_brandprice);
            tagView = (TextView) itemView.findViewById(R.id.carmodel_market_tag);
            modelTagView = (TextView) itemView.findViewById(R.id.carmodel_textview_modeltag);
            modelTagsLayout = (TagFlowLayout) itemView.findViewById(R.id.carmodel_market_newcar_modeltag);
            baodaoView = (TextView) itemView.findViewById(R.id.carmodel_baodao);
            baodaoImage = (ImageView) itemView.findViewById(R.id.carmodel_baodao_image);
        }
    }

    interface PositionCallback{
        void onPosition(int position);
    }
}
