/*
 * Base LinearLayout that builds, entirely in code, a padded horizontal RecyclerView with splitter
 * dividers and a TabHeaderItemViewAdapter for subclasses to fill. Both constructors without a
 * style delegate to the three-argument one, which calls initView. recyclerView and adapter are
 * therefore already set when a subclass constructor returns from super, so subclasses can add
 * listeners and bind items.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabHeaderItemViewAdapter;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class TabHeaderItemView extends LinearLayout {


    /**
     * Protected so subclasses can attach touch listeners to it.
     */
    protected RecyclerView recyclerView;
    /**
     * Subclasses compare against and replace this adapter's items in their bindData.
     */
    protected TabHeaderItemViewAdapter adapter;

    public TabHeaderItemView(Context context) {
        this(context, null);
    }

    public TabHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        recyclerView = new RecyclerView(context);
        int paddingTop = ResourceUtils.dp(16.0F);
        // Only the outer layout's top edge is padded, 16dp above the strip.
        setPadding(0, paddingTop, 0, 0);
        // The strip's width fills this layout and its height is fixed at 76dp, whatever its items
        // measure.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.dp(76.0F));
        // With clipToPadding off, items scroll through the 20dp left and 10dp right padding
        // instead of being cut off at it, while the first and last items still rest inside that
        // padding.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(ResourceUtils.dp(20.0F), 0, ResourceUtils.dp(10.0F), 0);
        recyclerView.setLayoutParams(layoutParams);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_item_splite_10));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabHeaderItemViewAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }
}
