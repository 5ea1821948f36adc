/*
 * Shows a titled, horizontally scrolling strip of used-car cards with a look-more link inside one
 * search-result row. The constructor builds the nested list and its MultiTypeAdapter once,
 * registering the inner UsedCarAdapter binder for UsedCarBean items. bindData stores the outer
 * bean, sets the title and passes its masterUsedCarList to the adapter. The inner binder reads the
 * stored bean's words for highlighting and reads the holder's listeners at click time, so the
 * listeners can be set before or after binding.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.UsedCarBean;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import carmodel.presenter.ImageLoader;

import java.util.Collections;

public class SearchUsedCarViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView usedCarList;
    private MultiTypeAdapter adapter;
    private TextView titleText;
    private TextView lookMoreText;
    private UsedCarBean usedCar;
    private LookMoreListener lookMoreListener;
    private ItemClickListener itemClickListener;

    public SearchUsedCarViewHolder(View itemView) {
        super(itemView);
        usedCarList = (RecyclerView) itemView.findViewById(R.id.ry_used_car);
        // Lays cards out horizontally with a 12dp spacing value. Nested scrolling is off, so the
        // strip takes no part in the outer list's nested scroll.
        usedCarList.addItemDecoration(new SpaceItemDecoration(0, 0, ResourceUtils.dpToPx(12.0F), 0));
        usedCarList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        usedCarList.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter();
        adapter.register(UsedCarBean.class, new UsedCarAdapter(itemView.getContext()));
        usedCarList.setAdapter(adapter);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        lookMoreText = (TextView) itemView.findViewById(R.id.tv_look_more);
        // The listener is read when the link is tapped. A later setLookMoreListener therefore
        // still takes effect, and with a null listener the tap does nothing.
        itemView.findViewById(R.id.tv_look_more).setOnClickListener(v -> {
            if (lookMoreListener != null) {
                lookMoreListener.onLookMore();
            }
        });

    }

    public void bindData(UsedCarBean usedCarBean) {
        // Scrolls back to the first card even when the bean is null, because a recycled row may
        // have been scrolled. With a null bean only the link is hidden; the title and cards keep
        // what the previous bind left.
        usedCarList.scrollToPosition(0);
        if (usedCarBean == null) {
            lookMoreText.setVisibility(View.GONE);
            return;
        }
        // Must be stored before notifyDataSetChanged, because onBindData reads usedCar.words for
        // every card it binds.
        usedCar = usedCarBean;
        this.titleText.setText(usedCarBean.title);
        lookMoreText.setVisibility(View.VISIBLE);
        // A null or empty list clears the adapter's current items.
        if (!CollectionUtils.isEmpty(usedCarBean.masterUsedCarList)) {
            adapter.setItems(usedCarBean.masterUsedCarList);
        } else {
            adapter.setItems(Collections.emptyList());
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }


    public interface LookMoreListener {
        void onLookMore();
    }

    public interface ItemClickListener {
        void onItemClick(UsedCarBean usedCarBean);
    }

    private class UsedCarAdapter extends MultiTypeItemBinder<UsedCarBean, BaseWrapperMultiTypeViewHolder> {

        private UsedCarAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_used_car_item;
        }

        /**
         * Sets the card width on every bind. On a 1080px screen, 1080 × 0.32 = 345.6, which the
         * int cast truncates to 345px.
         */
        @Override
        protected void onBindData(@NonNull BaseWrapperMultiTypeViewHolder baseWrapperMultiTypeViewHolder, @NonNull UsedCarBean usedCarBean) {
            // Each card takes about a third of the screen width
            baseWrapperMultiTypeViewHolder.itemView.getLayoutParams().width = (int) (ResourceUtils.getScreenWidth() * 0.32);
            ImageLoader.load(usedCarBean.coverUrl).rounded(ResourceUtils.dpToPx(8.0F)).into((ImageView) baseWrapperMultiTypeViewHolder.findView(R.id.search_used_car_cover));
            TextView name = (TextView) baseWrapperMultiTypeViewHolder.findView(R.id.search_used_car_name);

            // Joins year and series with one space; a null field is formatted as the text null.
            String fullName = String.format("%s %s", usedCarBean.carYear, usedCarBean.serialName);
            name.setText(KeywordHighlighter.highlight(fullName, SearchUsedCarViewHolder.this.usedCar.words));

            TextView price = (TextView) baseWrapperMultiTypeViewHolder.findView(R.id.search_used_car_price);
            // The financing price takes precedence over the display price, and both get the same
            // suffix; for example, financialPrice 12.5 gives 12.5 plus the suffix. The placeholder
            // stays only when both are null or empty.
            String priceStr = "暂无价格";
            if (!TextUtils.isEmpty(usedCarBean.financialPrice)) {
                priceStr = usedCarBean.financialPrice + "万";
            } else if (!TextUtils.isEmpty(usedCarBean.displayPrice)) {
                priceStr = usedCarBean.displayPrice + "万";
            }
            price.setText(priceStr);
            TextView mileage = (TextView) baseWrapperMultiTypeViewHolder.findView(R.id.search_used_car_mileage);
            // Joins licence date and mileage with a slash, exactly as given, with no unit added.
            mileage.setText(String.format("%s/%s", usedCarBean.licenseDate, usedCarBean.drivingMileage));
            baseWrapperMultiTypeViewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(usedCarBean);
                }
            });
        }
    }
}
