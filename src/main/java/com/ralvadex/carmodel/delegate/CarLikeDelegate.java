/*
 * Binds a recommended-car list row (state type 10) from a LikeInfo. It fills the image, name,
 * dealer count, price range, market tag, spec summary, flow-layout tags, divider and ad label. A
 * row click sends a tracking call, reports the click to AdManager for ad rows, and posts an event
 * keyed by the serial id. buildSpecTags splits the model tags into two parts: a colored summary it
 * writes straight into a TextView, and a short list of strings that convert hands to a fresh
 * TagAdapter2 for the TagFlowLayout. Views are set to shown or hidden on every bind because
 * holders are reused.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.LikeInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.ssp.ad.AdManager;

import java.util.ArrayList;
import java.util.List;

public class CarLikeDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used to resolve colors and drawables and to inflate each flow-tag view.
     */
    private Context mContext;

    public CarLikeDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_adapter_filcar_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Claims only items whose state type is 10. The other delegates here use 1, 5, 11, 12, 17
        // and 23.
        return item.getStateType() == 10;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        // Items of another class are skipped, and the holder keeps whatever it showed before.
        if (null != item && item instanceof LikeInfo) {
            final LikeInfo info = (LikeInfo) item;
            ViewLinearLayout parent = (ViewLinearLayout) holder.getView(R.id.carmodel_rl_parent);
            // The background is forced to white on each bind.
            parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.carmodel_c_FFFFFF));
            // A new listener replaces the old one on each bind and captures this row's info.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClick("cainixihuangchexing");
                    // The ad click is reported only for ad rows, and before the navigation event
                    // is posted.
                    if (info.isAd) {
                        AdManager.getInstance().reportClick(info.likeAbBean);
                    }
                    // The event key joins a fixed prefix with the serial id. For serialId "123" it
                    // posts "openSummarizeActivity123".
                    EventDispatcher.getInstance().postEvent("openSummarizeActivity" + info.serialId);
                }
            });
            // This shared item layout has match-count and advert areas that this row never uses,
            // so they are always hidden.
            holder.getView(R.id.matches_number).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_ll_advert).setVisibility(View.GONE);
            //车型图片
            ImageLoader3.load(info.image).into((ImageView) holder.getView(R.id.iv_car_image));
            //车型名称
            ((TextView) holder.getView(R.id.tv_car_name)).setText(StringUtils.isEmpty(info.serialName) ? "" : info.serialName);
            //在售车款数量
            final String dealerCount = info.dealerCount;
            TextView tv_count = (TextView) holder.getView(R.id.tv_on_sale);
            // An empty dealer count hides the view instead of showing a blank line.
            if (!StringUtils.isEmpty(dealerCount)) {
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText(dealerCount);
            } else {
                tv_count.setVisibility(View.GONE);
            }
            //车型价格
            ((TextView) holder.getView(R.id.tv_car_price)).setText(StringUtils.isEmpty(info.referPriceRange) ? "" : info.referPriceRange);
            //action tags
            SummarizeBeen carMarket = info.carMarket;
            TextView tv_tag_go_public_serial_latest = (TextView) holder.getView(R.id.tv_tag_go_public_serial_latest);
            // Only types "1" and "2" show the tag. With no carMarket or another type, the view
            // is hidden.
            tv_tag_go_public_serial_latest.setVisibility(View.GONE);
            if (carMarket != null) {
                // This is a switch on a String, so a null type throws NullPointerException. Types
                // "1" and "2" differ only in their background drawable.
                switch (carMarket.type) {
                    case "1":
                        tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                        tv_tag_go_public_serial_latest.setText(carMarket.value);
                        tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_y);
                        tv_tag_go_public_serial_latest.setText(carMarket.value);
                        tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                        break;
                }
            }
            //车型标签
            final List<SummarizeBeen> modelTags = info.modelTags;
            // As a side effect, this writes the summary text into tv_car_type_list. The returned
            // seat, size and brand strings feed the flow layout.
            List<String> tags = buildSpecTags(modelTags, (TextView) holder.getView(R.id.tv_car_type_list));
            final TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag);
            // A new adapter is built on each bind, so tags from a previous row never carry over.
            final TagAdapter2 tagAdapter = new TagAdapter2<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) View.inflate(mContext, R.layout.carmodel_layout_select_flow_tag, null);
                    tv.setText(t);
                    // Only tags that contain "安全" get the blue background and text color. Every
                    // tag view is freshly inflated, so other tags keep the layout defaults without
                    // being reset.
                    if (t.contains("安全")) {
                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(mContext.getResources().getColor(R.color.carmodel_c_3377FF));
                    }
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            // INVISIBLE keeps the divider's space for the last item, so row heights stay the same.
            if (info.isEnd) {
                holder.getView(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.divider).setVisibility(View.VISIBLE);
            }
            // Ad rows pass the ad bean to the parent layout and show the label. Other rows hide
            // the label with INVISIBLE, which keeps its space.
            if (info.isAd) {
                parent.setAdBean(info.likeAbBean);
                holder.getView(R.id.carmodel_textview_news).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_textview_news).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Splits modelTags by numeric id. Ids up to 6 are joined with "/" into a colored summary set
     * on tv_car_size. Ids 7, 8 and 9 become the seat, size and brand tags, returned in that order.
     * For null or empty input it returns an empty list and clears the text view.
     */
    private List<String> buildSpecTags(List<SummarizeBeen> modelTags, TextView tv_car_size) {
        int orangeColor = mContext.getResources().getColor(R.color.carmodel_c_FF_0ECCB0);
        int yellowColor = mContext.getResources().getColor(R.color.carmodel_c_FF_C09603);
        List<String> tags = new ArrayList<String>();
        String seat = "";
        String size = "";
        String brand = "";
        // The text is cleared first so a reused view does not keep the previous row's summary.
        tv_car_size.setText("");
        if (!CollectionUtils.isEmpty(modelTags)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < modelTags.size(); i++) {
                SummarizeBeen summarizeBeen1 = modelTags.get(i);
                String name = summarizeBeen1.value;
                String id = summarizeBeen1.id;
                String icon = summarizeBeen1.type;
                // Integer.parseInt runs only when the name is non-empty, because &&
                // short-circuits. A null or non-numeric id then throws NumberFormatException. Ids
                // of 0 or below also count as "up to 6".
                if (!TextUtils.isEmpty(name) && Integer.parseInt(id) <= 6) {
                    // The first collected name has no leading slash, and later names get one.
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(name);
                    } else {
                        builder.append("/" + name);
                    }

                    // The span covers only the name just appended, not its slash. Example: builder
                    // "A", then append "/BC", so the length is 4 and the span is 4-2 to 4, which
                    // colors "BC".
                    if ("3".equals(id) || "4".equals(id)) {
                        builder.setSpan(new ForegroundColorSpan(orangeColor), builder.length() - name.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if ("5".equals(id)) {
                        builder.setSpan(new ForegroundColorSpan(yellowColor), builder.length() - name.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Ids 7, 8 and 9 are read even when the value is empty. A later entry with the
                // same id overwrites an earlier one, so the last one wins.
                if ("7".equals(id)) {
                    seat = summarizeBeen1.value;
                }

                if ("8".equals(id)) {
                    size = summarizeBeen1.value;
                }
                if ("9".equals(id)) {
                    brand = summarizeBeen1.value;
                }
            }
            // The text is set only when something was collected. Otherwise it stays cleared.
            if (!TextUtils.isEmpty(builder)) {
                tv_car_size.setText(builder);
            }
        }
        // Empty values are dropped, so the list holds 0 to 3 items, always in the order seat,
        // size, brand.
        if (!StringUtils.isEmpty(seat)) {
            tags.add(seat);
        }
        if (!StringUtils.isEmpty(size)) {
            tags.add(size);
        }
        if (!StringUtils.isEmpty(brand)) {
            tags.add(brand);
        }
        return tags;
    }


}
