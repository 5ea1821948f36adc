/*
 * Header grid of up to ten shortcut entries in five columns, which can sit over a background
 * image. setData takes a NewsTangDouModel, keeps its list for click handling, sizes and loads the
 * background, and hands the list to the adapter. bindData forwards to setData only for that model
 * type. Tapping a cell routes to that entry's URL scheme and records the click. The text color
 * starts dark and turns white only once the background has loaded and the model's isWhite flag is
 * 1.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TangDouAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsTangDouModel;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.drarono.root.image.ImageLoadListener;

import java.util.List;

public class HeaderTangdouView extends FrameLayout implements NewsItemView<INewsData> {
    private NoScrollGridView gridView;
    private TangDouAdapter adapter;
    /**
     * Shared by setData and the click listener. The grid position indexes into this list, so it
     * must match what the adapter shows.
     */
    private List<TangDouBean> tangDouList;
    private ImageView backgroundView;

    public HeaderTangdouView(Context context) {
        this(context, null);
    }

    public HeaderTangdouView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTangdouView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_itemivew_tangdou, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backgroundView = (ImageView) findViewById(R.id.itemTdBgIv);
        setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        gridView = (NoScrollGridView) findViewById(R.id.itemTdRecyclerView);
        // With five columns, five entries fill one row and ten fill two.
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An entry with an empty URL scheme routes nothing and tracks nothing.
                String url = tangDouList.get(position).getUrlschema();
                if (!TextUtils.isEmpty(url)) {
                    UrlRouter.of(url).go(getContext());
                    AnalyticsTracker2.trackClick(url);
                }
            }
        });
        adapter = new TangDouAdapter();
        gridView.setAdapter(adapter);
    }

    public void setData(final NewsTangDouModel model) {
        // The model must not be null, because its list is read right away.
        tangDouList = model.getTangDouBean();
        String tangdouBg = model.getTangdouBg();
        // With no background or no entries, the background is hidden and the text stays dark.
        if (TextUtils.isEmpty(tangdouBg) || CollectionUtils.isEmpty(tangDouList)) {
            if (adapter != null) {
                adapter.setColorRes(R.color.news_comm_color_222222);
            }
            backgroundView.setVisibility(GONE);
        } else if (!CollectionUtils.isEmpty(tangDouList)) {
            backgroundView.setVisibility(VISIBLE);
            if (adapter != null) {
                adapter.setColorRes(R.color.news_comm_color_222222);
            }
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Converts 182dp to pixels for the current density; at density 2.0 this gives 364px.
            int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 182f, getResources().getDisplayMetrics());
            // Five or fewer entries fit in one row, so the height is halved. The unsigned shift
            // equals division by two for this non-negative value, so 364px becomes 182px.
            if (tangDouList.size() <= 5) {
                imageHeight = imageHeight >>> 1;
            }
            //只显示两行
            if (tangDouList.size() > 10) {
                // Keeps only the first ten entries, which is two rows. The shortened list is
                // stored back, so clicks index the same list the adapter receives.
                tangDouList = tangDouList.subList(0, 10);
            }
            ImageLoader.load(tangdouBg, backgroundView, 0, screenWidth, imageHeight, new ImageLoadListener() {
                @Override
                public boolean onResourceReady(Drawable drawable) {
                    // Text turns white only when the image has actually loaded and isWhite equals
                    // 1; otherwise the dark color set above stays.
                    if (adapter != null && model.getIsWhite() == 1) {
                        adapter.setColorRes(R.color.news_comm_color_FFFFFF);
                    }
                    return false;
                }

                @Override
                public void onLoadCleared() {

                }
            });
        }

        // Passes the possibly shortened list to the adapter; a null list leaves the adapter's
        // earlier data in place.
        if (tangDouList != null && adapter != null) {
            adapter.setData(tangDouList);
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Data of any other type is ignored.
        if (data != null && (data instanceof NewsTangDouModel)) {
            setData((NewsTangDouModel) data);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
