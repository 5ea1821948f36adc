/*
 * A FrameLayout that shows a block of brand cars in a vertical list, each row filled from a
 * SearchPrefectureBean.SearchPrefectureSecondary. The inner binder fills each row's image and text
 * fields and wires two click targets. Both targets report a statistics event built from the pageId
 * and sourceId stored by setTrackInfo, plus a tag from getCtrgn. A row tap then also opens the
 * serial page. The tracking fields are read only when a click happens, so setTrackInfo can be
 * called before or after rows are bound.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPrefectureBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.search.multitypeview.MultiTypeItemBinder;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.StringTruncateUtils;
import carmodel.presenter.ImageLoader;

public class SearchNewPrefectureView extends FrameLayout {

    private View rootView;

    private String sourceId;
    private String pageId;

    private ImageView coverView;
    private MultiTypeAdapter adapter;
    private int sourcePosition;

    public SearchNewPrefectureView(@NonNull Context context) {
        this(context, null);
    }

    public SearchNewPrefectureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which is why the findViewById calls below can resolve them on this.
        ResourceUtils.inflate(context, R.layout.search_view_prefecture, this, true);
        rootView = findViewById(R.id.rootView);
        coverView = findViewById(R.id.iv_prefecture_cover);

        RecyclerView recyclerView = findViewById(R.id.rv_prefecture);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take nested scroll events from an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter();
        // Items of this bean class placed in the adapter are bound by PrefectureItemBinder.
        adapter.register(SearchPrefectureBean.SearchPrefectureSecondary.class, new PrefectureItemBinder(getContext()));
        recyclerView.setAdapter(adapter);
        // The whole block starts hidden.
        rootView.setVisibility(GONE);
    }


    /**
     * Only stores the values; the click listeners read pageId and sourceId when they fire.
     */
    public void setTrackInfo(String pageId, String sourceId, int position) {
        this.sourcePosition = position;
        this.pageId = pageId;
        this.sourceId = sourceId;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @NonNull
    private String getCtrgn() {
        // Picks one of two fixed tags from the current adapter size when a click fires: exactly 1
        // item gives the first tag, while 0, 2 or 5 items give the second.
        return adapter.getItemCount() == 1 ? "pinpaizhuanqudanche" : "pinpaizhuanquduoche";
    }

    /**
     * An inner (non-static) class, so its listeners can read the outer sourceId, pageId and
     * adapter.
     */
    private class PrefectureItemBinder extends
            MultiTypeItemBinder<SearchPrefectureBean.SearchPrefectureSecondary, BaseWrapperMultiTypeViewHolder> {

        private PrefectureItemBinder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_item_new_prefecture;
        }

        @Override
        protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder,
                @NonNull SearchPrefectureBean.SearchPrefectureSecondary item) {
            View itemView = holder.itemView;
            ImageLoader.load(item.img_android)
                    .into((ImageView) holder.findView(R.id.iv_car_cover));
            TextView carName = (TextView) holder.findView(R.id.tv_car_name);
            carName.setText(item.txt_android);

            TextView carPrice = (TextView) holder.findView(R.id.tv_car_price);
            carPrice.setText(item.price_android);

            TextView carMs = (TextView) holder.findView(R.id.tv_car_ms);
            carMs.setText(item.ms_android);

            // Tracking runs before navigation. The reported position is getLayoutPosition() + 1,
            // so it is 1-based: the third row reports 3.
            itemView.setOnClickListener(v -> {
                SearchStatistics.trackClick(sourceId, pageId, item.serialid_android,
                        DTypeEnum.getValueByKey(10002),"pinpaichexing",
                        holder.getLayoutPosition() + 1, getCtrgn());
                // The cast requires this view's context to be an Activity. The id and name pass
                // through StringTruncateUtils here, while the tracking call above uses the raw id.
                SearchNavigator.navigateToSerial((Activity) getContext(),
                        StringTruncateUtils.truncate(item.serialid_android),
                        StringTruncateUtils.truncate(item.txt_android));
            });

            // The ask-price button only records an event, with its own fixed label, and does not
            // navigate.
            holder.setOnClickListener(R.id.tv_ask_price, v ->
                    SearchStatistics.trackClick(sourceId, pageId, item.serialid_android,
                            DTypeEnum.getValueByKey(10002),"xundijia",
                            holder.getLayoutPosition() + 1, getCtrgn())
            );
        }
    }

}
