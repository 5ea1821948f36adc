/*
 * Binds car search results whose layout depends on each bean's type: 1 is a "more" cell with
 * nothing bound, 2 is a landscape row, and anything else is a compact card. For cards and rows it
 * fills price, name, image and a market tag. It also sets up one bottom button whose text, colours
 * and visibility follow the car's sale state. Button taps go to an OnCarTypeClickListener as a
 * remind or an inquire action.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.superadapter.ItemTypeSupport;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.utils.SearchNavigator;
import carmodel.presenter.ImageLoader;

public class SearchCarTypeAdapter extends SuperAdapter<SearchCarBean> {
    private OnCarTypeClickListener listener;

    public SearchCarTypeAdapter(Context context, ItemTypeSupport<SearchCarBean> itemTypeSupport) {
        super(context, null, itemTypeSupport);
    }

    /**
     * Maps bean type 1 to the "more" layout and 2 to the landscape layout, with every other type
     * using the compact item layout. The count of 3 matches those three layouts.
     */
    public SearchCarTypeAdapter(Context context) {
        super(context, null, new ItemTypeSupport<SearchCarBean>() {
            @Override
            public int getItemViewType(int position, SearchCarBean searchCarBean) {
                return searchCarBean.getType();
            }

            @Override
            public int getLayoutId(int viewType) {
                int layout;
                if (viewType == 1) {
                    layout = R.layout.search_car_type_more;
                } else if(viewType == 2) {
                    layout = R.layout.search_item_car_landscape;
                } else {
                    layout = R.layout.search_car_type_item;
                }
                return layout;
            }

            @Override
            public int getViewTypeCount() {
                return 3;
            }
        });
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, final int position, final SearchCarBean bean) {
        if(bean == null) {
            return;
        }
        if(viewType == 1) {
            return;
        }
        // Compact cards take 29.5% of the screen width, truncated to an int. On a 1080 px screen
        // that is 1080 × 0.295 = 318.6, so the card is 318 px wide.
        if (viewType == 0) {
            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (int) (ResourceUtils.getScreenWidth() * 0.295);
        }
        String price = bean.priceRange;
        holder.setText(R.id.tv_car_price, price);
        bindMarketTag((TextView) holder.getView(R.id.tv_car_tag), bean);
        TextView tvBottomEvent = (TextView) holder.getView(R.id.tv_bottom_event);
        // The button shows a remind label for cars waiting for sale and is hidden for stopped
        // ones. For cars on sale, and for any other state, it shows the inquire label, but only
        // when the price text is non-empty and lacks the "暂无" marker.
        if (bean.isWaitingSale()) {
            styleButton(tvBottomEvent, "上市提醒", getButtonTextColor(bean), getButtonBackground(bean), View.VISIBLE);
        } else if (bean.isOnSale()) {
            int visibility = (TextUtils.isEmpty(price) || price.contains("暂无") ? View.INVISIBLE : View.VISIBLE);
            styleButton(tvBottomEvent, SearchNavigator.getInquireButtonText(), getButtonTextColor(bean), getButtonBackground(bean), visibility);
        } else if (bean.isStopSelling()) {
            tvBottomEvent.setVisibility(View.INVISIBLE);
        } else {
            int visibility = (TextUtils.isEmpty(price) || price.contains("暂无") ? View.INVISIBLE : View.VISIBLE);
            styleButton(tvBottomEvent, SearchNavigator.getInquireButtonText(), getButtonTextColor(bean), getButtonBackground(bean), visibility);
        }

        // The image URL is a template: "{0}" is replaced with "6" before loading. An empty URL is
        // passed on as "".
        ImageLoader.load(TextUtils.isEmpty(bean.getImageUrl()) ? "" : bean.getImageUrl().replace("{0}", "6")).into((ImageView) holder.getView(R.id.iv_car));
        holder.setText(R.id.tv_car_type, bean.getSerialName());
        // Waiting-for-sale cars go to onRemindClick and all others to onInquireClick. This
        // includes stopped cars, whose button is invisible.
        tvBottomEvent.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }

            if (bean.isWaitingSale()) {
                listener.onRemindClick(bean, position);
            } else if (bean.isOnSale()) {
                listener.onInquireClick(bean, position);
            } else {
                listener.onInquireClick(bean, position);
            }
        });
    }

    /**
     * Waiting-for-sale cars get one style pair and all other states another. Within each pair,
     * type 0 cards use the first drawable and other types the second.
     */
    @DrawableRes
    private int getButtonBackground(SearchCarBean bean) {
        if (bean.isWaitingSale
                ()) {
            return bean.getType() == 0 ? R.drawable.search_corner_shangshitixing : R.drawable.search_100_corner_3377ff;
        } else {
            return bean.getType() == 0 ? R.drawable.search_corner_xundijia : R.drawable.search_corner_red_100;
        }
    }

    /**
     * Same split as the background. Other types always get white text, while type 0 cards get a
     * coloured text resource.
     */
    @ColorRes
    private int getButtonTextColor(SearchCarBean bean) {
        if (bean.isWaitingSale
                ()) {
            return bean.getType() == 0 ? R.color.search_c_3377FF : R.color.search_color_ffffff;
        } else {
            return bean.getType() == 0 ? R.color.search_c_FF4B3B : R.color.search_color_ffffff;
        }
    }

    private void styleButton(TextView tvBottomEvent, String text, @ColorRes int textColor, @DrawableRes int background, int visible) {
        tvBottomEvent.setText(text);
        tvBottomEvent.setTextColor(ResourceUtils.getColor(textColor));
        tvBottomEvent.setBackgroundResource(background);
        tvBottomEvent.setVisibility(visible);
    }

    /**
     * The stopped-selling label wins over any market value. A market value shows only for market
     * type 1 or 2, each with its own background. INVISIBLE rather than GONE keeps the tag's space
     * in the layout.
     */
    private void bindMarketTag(TextView tvTag, SearchCarBean carEntity) {
        if (carEntity.isStopSelling()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setBackgroundResource(R.drawable.search_corner_yitingshou);
            tvTag.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            tvTag.setText("已停售");
        } else if (carEntity.carMarket != null && !TextUtils.isEmpty(carEntity.carMarket.value)) {
            tvTag.setText(carEntity.carMarket.value);
            tvTag.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            if(carEntity.carMarket.type == 1) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.search_corner_quanxinchexing);
            } else if(carEntity.carMarket.type == 2) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.search_corner_jijiangshangshi);
            } else {
                tvTag.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTag.setVisibility(View.INVISIBLE);
        }


    }

    public void setListener(OnCarTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnCarTypeClickListener {
        void onRemindClick(SearchCarBean bean, int pos);

        void onInquireClick(SearchCarBean bean, int pos);
    }
}
