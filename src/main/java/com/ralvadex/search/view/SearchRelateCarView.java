/*
 * A vertical LinearLayout with a title above a horizontal RecyclerView of SearchRelateCarItemView
 * cards. setData supplies the car list, the keywords used for highlighting, and the title. Each
 * bind sizes the card and attaches two click handlers. The inquiry button records an enquiry event
 * and, when the car has an enquiry schema, routes to that schema with extra query parameters
 * appended. A tap on the card opens the serial page. The constructor casts its context to
 * Activity, so the context must be one.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.fragment.SearchAllFragment;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class SearchRelateCarView extends LinearLayout {

    private RecyclerView recyclerView;

    private RelateCarAdapter adapter;

    private Activity activity;
    private SparseBooleanArray checkedStates = new SparseBooleanArray(2);
    private String sourceId;
    private String pageId;
    private int sourcePosition;
    private String[] keywords;

    private LinearLayoutManager layoutManager;
    private TextView titleView;

    public SearchRelateCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchRelateCarView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // The Activity is kept for routing and navigation from the click handlers.
        activity = ((Activity) context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // With clipping off, children may draw outside their own bounds.
        setClipChildren(false);

        ResourceUtils.inflate(context, R.layout.search_relate_car, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.ry_relate_car);
        // The third spacing argument is 6% of screen width, truncated by the int cast: on a
        // 1080px-wide screen, 64.8 becomes 64.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, (int) (
                ResourceUtils.getScreenWidth() * 0.06), 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
        // HORIZONTAL resolves to LinearLayout's constant here, which has the same value as
        // LinearLayoutManager.HORIZONTAL.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RelateCarAdapter();
        recyclerView.setAdapter(adapter);

        titleView = (TextView) findViewById(R.id.tv_title);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void setData(List<SearchCarBean> searchCars, String[] keywords, String title) {
        // A null or empty list leaves the previous items and keywords in place, and only the title
        // changes. Scrolling back to 0 resets any horizontal offset left from earlier data.
        if (!CollectionUtils.isEmpty(searchCars)) {
            this.keywords = keywords;
            adapter.setItems(searchCars);
            recyclerView.scrollToPosition(0);
        }
        titleView.setText(title);

    }

    public void setTrackInfo(String pageId, String sourceId, int position) {
        sourcePosition = position;
        this.pageId = pageId;
        this.sourceId = sourceId;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private class RelateCarAdapter extends RecyclerView.Adapter<CarItemViewHolder> {
        private List<SearchCarBean> items;

        @Override
        public CarItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CarItemViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public CarItemViewHolder createHolder(ViewGroup parent, int viewType) {
            SearchRelateCarItemView view = new SearchRelateCarItemView(parent.getContext());
            return new CarItemViewHolder(view);
        }

        public void bindHolder(CarItemViewHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Each card's width is reset on every bind to 29.5% of screen width: 1080px gives 318
            // after truncation.
            layoutParams.width = (int) (ResourceUtils.getScreenWidth() * 0.295);
            holder.itemView.setLayoutParams(layoutParams);
            SearchCarBean searchCarBean = items.get(position);

            SearchRelateCarItemView itemView = (SearchRelateCarItemView) holder.itemView;
            itemView.bind(searchCarBean, keywords);

            // The listener is rebuilt on each bind and captures the current bean, so a recycled
            // card acts on its new item. getAdapterPosition is 0-based, unlike the +1 used in
            // SearchNewPrefectureView.
            itemView.setInquiryClick(v -> {
                SearchStatistics.trackEnquiry(sourceId, pageId, searchCarBean.getSerialId(),
                        holder.getAdapterPosition());
                // With no schema, the tap is only tracked.
                if (TextUtils.isEmpty(searchCarBean.enquirySchema)) {

                } else {
                    // The value is looked up with the simple class name of SearchAllFragment as
                    // its key.
                    String pTitle = SearchFragmentEvent
                            .getValueByKey(SearchAllFragment.class.getSimpleName());
                    // The parameters are joined with a leading '&' and are not encoded, so the
                    // schema is expected to already carry a query string.
                    Router.buildWithUri(searchCarBean.enquirySchema
                            + "&ptitle=" + pTitle + "&ctitle=xundijia"
                            + "&crgn=xiangguanchexing").go(activity);
                }
            });
            // The numeric serialId is turned into a string with String.valueOf before navigation.
            itemView.setOnClickListener(l -> {
                SearchNavigator.navigateToSerial(activity, String.valueOf(searchCarBean.serialId),
                        searchCarBean.serialName);
            });
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }

        public void setItems(List<SearchCarBean> items) {
            // Keeps the caller's list reference, not a copy, and rebinds every visible card.
            this.items = items;

            notifyDataSetChanged();
        }

        public List<SearchCarBean> getItems() {
            // Callers get a fresh empty list instead of null when there are no items.
            return CollectionUtils.isEmpty(items) ? new ArrayList<>() : items;
        }
    }

    private class CarItemViewHolder extends RecyclerView.ViewHolder {
        private CarItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
