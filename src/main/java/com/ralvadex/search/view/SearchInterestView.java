/*
 * Shows a horizontal strip of image items built from SearchPeopleBean entries, hidden until
 * setData gets a non-empty list. Each tap sends a statistics event, then opens the tapped entry's
 * urlschema through UrlRouter.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPeopleBean;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class SearchInterestView extends RelativeLayout {

    private InterestAdapter adapter;

    public SearchInterestView(Context context) {
        this(context, null);
    }

    public SearchInterestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = ResourceUtils.inflate(R.layout.search_view_people_scan, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recycleView = rootView.findViewById(R.id.search_rc_interest);
        recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        int space1 = ResourceUtils.dp2px(12.0F);
        int space2 = ResourceUtils.dp2px(16.0F);
        // The item decoration gets 12dp and 16dp, converted to pixels, as its third and fourth
        // spacings, with the first two zero.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, space1, space2);
        recycleView.addItemDecoration(spaceItemDecoration);
        adapter = new InterestAdapter(context);
        recycleView.setAdapter(adapter);
        // The event is sent on every tap, before the empty-list and null-item checks that can stop
        // navigation.
        adapter.setOnItemClickListener((view, viewType, position) -> {
            SearchStatistics.instance().event("kenengganxingqu").send();
            if (CollectionUtils.isEmpty(adapter.getData())) {
                return;
            }
            SearchPeopleBean peopleBean = adapter.getData().get(position);
            if (peopleBean == null) {
                return;
            }
            UrlRouter.open(peopleBean.urlschema)
                    .go(getContext());
        });
        // Children may draw outside their bounds, and the strip stays hidden until setData
        // supplies items.
        setClipChildren(false);
        setVisibility(GONE);
    }

    /**
     * A list that CollectionUtils reports as empty hides the view without clearing the adapter, so
     * the old items stay in it.
     */
    public void setData(List<SearchPeopleBean> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            setVisibility(GONE);
            return;
        }
        adapter.setData(datas);
        setVisibility(VISIBLE);
    }


    private class InterestAdapter extends SuperAdapter<SearchPeopleBean> {

        private InterestAdapter(Context context) {
            super(context, null, R.layout.search_item_interest);
        }

        @Override
        public void convert(SuperViewHolder holder, int viewType, int layoutPosition, SearchPeopleBean item) {

            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Each item is sized to 27.2% of the screen width, truncated; e.g. a 1080 px screen
            // gives 293 px, so fewer than four items fit across.
            layoutParams.width = (int) (ResourceUtils.screenWidth() * 0.272);

            // Only the cover image is bound; this adapter shows none of the item's other fields.
            ImageLoader.load(item.image)
                    .transform(ResourceUtils.dpToPixel(8.0F))
                    .into((ImageView) holder.getView(R.id.search_interest_cover));
        }
    }
}
